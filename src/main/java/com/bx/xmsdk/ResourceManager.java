/*
 * Keeps downloaded resource files in step with the server's version. update requests version info
 * and saves the version and file list in static fields. It starts a ResourceLoadThread when the
 * locally stored version is missing or older. The thread downloads each listed file into the
 * resource directory and then records latestVersion in the preference store. Without storage
 * permission, nothing is requested.
 */
package com.bx.xmsdk;

import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源管理器,先加载网络请求资源,请求到版本信息,根据版本判断是否需要开启线程去加载资源
 */
public class ResourceManager {
    /**
     * update's callback writes this before starting the thread, and the thread stores this value
     * once its loop ends.
     */
    public static Integer latestVersion = 0;//最近版本号
    public static List<String> files = new ArrayList<>();//最近资源文件名

    public static void update() {
        if (FileStorage.hasStoragePermissions(XMSdk.getContext())) {
            HttpClient.request(ApiConstants.VERSION_URL, ApiConstants.VERSION_PATH, null, new HttpCallback() {
                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                }

                @Override
                public void onSuccess(ResponsBean result) {
                    super.onSuccess(result);
                    // Only a response code of "0" is parsed; any other code leaves the fields
                    // unchanged.
                    if ("0".equals(result.code)) {
                        try {
                            String dataStr = result.data;
                            VersionInfo info = new Gson().fromJson(dataStr, VersionInfo.class);
                            latestVersion = info.getVersion();
                            files = info.getFiles();
                            PreferenceStore preferenceStore = PreferenceStore.getDefault(XMSdk.getContext());
                            int localVersion = preferenceStore.getLocalVersion("");
                            // A stored version of 0 or less means there are no resources yet.
                            // Example: with latest 3 and local 2 the files are downloaded; with
                            // latest 3 and local 3 the download is skipped.
                            if (localVersion <= 0) {
                                Logger.i("LoadSourceManager", "无资源文件");
                                Thread t = new ResourceLoadThread();
                                t.start();
                            } else {
                                if (latestVersion > localVersion) {
                                    Logger.i("LoadSourceManager", "当前资源文件版本过低");
                                    Thread t = new ResourceLoadThread();
                                    t.start();
                                } else {
                                    Logger.i("LoadSourceManager", "当前资源文件已是最新,无需下载");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Logger.d("LoadSourceManager", "无文件读写权限");
        }
    }

    public static class ResourceLoadThread extends Thread {
        @Override
        public void run() {
            try {
                Logger.i("LoadSourceManager", "开始加载资源文件");
                // A file that returns -1 is only logged and the loop goes on, so the version is
                // still stored even when some files failed.
                for (int i = 0; i < files.size(); i++) {
                    ResourceFileLoader fl = new ResourceFileLoader();
                    String file = files.get(i);
                    int r = fl.load(file, ApiConstants.RESOURCE_DIR, FileStorage.getFileName(file));
                    if (-1 == r) {
                        Logger.i("LoadSourceManager", "资源文件:" + file + "加载失败");
                    }
                }
                Logger.i("LoadSourceManager", "资源文件加载完成");
                //资源文件加载完成,存储版本号
                PreferenceStore preferenceStore = PreferenceStore.getDefault(XMSdk.getContext());
                preferenceStore.putInt2("", latestVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gson fills version and files from the fields of the same names in the data JSON.
     */
    public class VersionInfo {
        public Integer version;
        public List<String> files;

        public List<String> getFiles() {
            return files;
        }

        public Integer getVersion() {
            return version;
        }
    }
}
