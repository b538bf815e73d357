/*
 * Bridge for app-install offers between a web page and the app. The page sends a task list and
 * action messages as JSON. handleTaskList turns the list into DownloadTaskParams for the
 * OfferController, and handleAction sends each action to refresh, remove, download, open or show
 * details. Download and open first go through PermissionRequestActivity, and its answer either
 * proceeds through the controller or reports the denial to the page. The controller replies
 * through call, which turns its arguments into a JavaScript call on the DWebView taken from the
 * base module's webViewReference.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.obraren.sceneadsdk.adcore.web.JsUtils;
import com.obraren.sceneadsdk.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.obraren.sceneadsdk.base.common.ModuleConfig;
import com.obraren.sceneadsdk.base.common.SceneBaseModule;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 处理网页中与应用任务相关的调用
 */
public class OfferWebBridge extends SceneBaseModule implements OfferCallback {

    private OfferController controller;

    public OfferWebBridge(Context context, WebView webView, ModuleConfig moduleConfig) {
        super(context, webView, moduleConfig);
        // Passes this bridge in as the OfferCallback, so results from the controller come back
        // through call.
        controller = new OfferController(context, this);
    }

    /**
     * 处理任务列表
     */
    public void handleTaskList(JSONObject msg) {
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));

        if (msg == null) {
            return;
        }

        // A missing list returns without touching the controller, and null entries are skipped.
        // optString returns an empty string for an absent field, so a task can have an empty
        // package name, app name or URL.
        JSONArray taskList = msg.optJSONArray(StringCipher.decode(""));
        if (taskList == null) {
            return;
        }

        List<DownloadTaskParams> tasks = new ArrayList<>(taskList.length());
        for (int i = 0; i < taskList.length(); i++) {
            JSONObject task = taskList.optJSONObject(i);
            if (task == null) {
                continue;
            }

            DownloadTaskParams taskParams = new DownloadTaskParams();
            taskParams.setPackageName(task.optString(StringCipher.decode("")));
            taskParams.setAppName(task.optString(StringCipher.decode("")));
            taskParams.setDownloadUrl(task.optString(StringCipher.decode("")));

            tasks.add(taskParams);
        }

        // The controller always gets the whole rebuilt list at once, even when that list is empty.
        controller.setTasks(tasks);
    }

    @Override
    public void call(Object... args) {
        // Only the first argument is logged, cast to String, but every argument is passed into the
        // JavaScript call.
        String msg = args.length == 0 ? StringCipher.decode("") : (String) args[0];
        LogUtils.logd(StringCipher.decode(""), msg);

        // The cast assumes the module was built with a DWebView. If the reference has been
        // cleared, the message is dropped without an error.
        DWebView webView = (DWebView) webViewReference.get();
        if (webView == null) {
            return;
        }

        JsUtils.callJs(webView, JsUtils.buildJs(StringCipher.decode(""), args));
    }

    /**
     * 处理行为
     *
     * @param msg 消息内容
     */
    public void handleAction(JSONObject msg) {
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));

        if (msg == null) {
            return;
        }

        String action = msg.optString(StringCipher.decode(""));
        if (action == null) {
            return;
        }

        // Actions are compared in order against decoded names. The first match runs, and an action
        // that matches nothing is ignored.
        if (StringCipher.decode("").equals(action)) {
            controller.refreshStatus();
        } else if (StringCipher.decode("").equals(action)) {
            // Remove, open and detail need a non-empty package name, and install needs both a URL
            // and a package name. Otherwise the message is dropped without any reply to the page.
            String packageName = msg.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(packageName)) {
                controller.removeApp(packageName);
            }
        } else if (StringCipher.decode("").equals(action)) {
            String url = msg.optString(StringCipher.decode(""));
            String packageNameInstall = msg.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(packageNameInstall) && !TextUtils.isEmpty(url)) {
                // The permission prompt answers later. The lambda captures the URL and package
                // name and calls startDownloadWithPermission once the user has chosen.
                PermissionRequestActivity.request(mContext, new String[]{StringCipher.decode("")}, (allow, alwaysReject) -> startDownloadWithPermission(url, packageNameInstall, allow, alwaysReject));
            }
        } else if (StringCipher.decode("").equals(action)) {
            String packageNameOpen = msg.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(packageNameOpen)) {
                PermissionRequestActivity.request(mContext, new String[]{StringCipher.decode("")},
                        (allow, alwaysReject) -> openAppWithPermission(packageNameOpen, allow, alwaysReject));
            }
        } else if (StringCipher.decode("").equals(action)) {
            String packageName2 = msg.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(packageName2)) {
                controller.openDetail(packageName2);
            }
        }
    }

    /**
     * 获得权限后下载，否则通知网页
     */
    private void startDownloadWithPermission(String url, String packageName, Boolean allow, Boolean showRequestPermission) {
        // allow is unboxed here, so the callback must pass a non-null value. On denial the page is
        // sent one of two messages, chosen by the second flag.
        if (allow) {
            controller.downloadApp(url, packageName);
        } else {
            call(showRequestPermission ? StringCipher.decode("") : StringCipher.decode(""));
        }
    }

    /**
     * Works like startDownloadWithPermission, except that a grant opens the app instead of
     * downloading it.
     */
    private void openAppWithPermission(String packageName, Boolean allow, Boolean showRequestPermission) {
        if (allow) {
            controller.openApp(packageName);
        } else {
            call(showRequestPermission ? StringCipher.decode("") : StringCipher.decode(""));
        }
    }


    @Override
    public void destroy() {
        // The null check and reset mean a second destroy does not release the controller twice.
        // The base module is torn down last.
        if (controller != null) {
            controller.release();
            controller = null;
        }
        super.destroy();
    }
}
