/*
 * Stores files under the external storage root, each addressed by a file name and a directory
 * relative to that root. writeFile creates the directory, then the file, then copies a stream into
 * it. openInputStream and fileExists build the same root/dir/name path. The static helpers check
 * the storage permissions and take a file name from a URL, and getContentType maps names to MIME
 * types.
 */
package com.bx.xmsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileStorage {

    public String storageRoot;

    public static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns false as soon as either permission in PERMISSIONS is denied, and true only when both
     * are granted.
     */
    public static boolean hasStoragePermissions(Context context) {
        for (String permission : PERMISSIONS) {
            if (isPermissionDenied(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionDenied(Context context, String permissionName) {
        return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_DENIED;
    }

    public static String getFileName(String url) {
        String str = "";
        if (TextUtils.isEmpty(url)) {
            return str;
        }
        String[] split = url.split("\\?");
        if (split.length <= 0) {
            return str;
        }
        String[] split2 = split[0].split("\\/");
        return split2.length > 1 ? split2[split2.length - 1] : str;
    }

    public FileStorage() {
        storageRoot = Environment.getExternalStorageDirectory() + File.separator;
    }

    /**
     * Matches the extension of the name str case-sensitively, so "A.PNG" falls through to the
     * platform file-name map, which gives null for an unknown type.
     */
    public String getContentType(String str, String str2) {
        File file = new File(storageRoot + str2 + File.separator + str);
        if (str.endsWith(".json")) {
            return "application/json";
        }
        if (str.endsWith(".css")) {
            return "text/css";
        }
        if (str.endsWith(".js")) {
            return "application/x-javascript";
        }
        if (str.endsWith(".html") || str.endsWith(".htm")) {
            return "text/html";
        }
        if (str.endsWith(".gif")) {
            return "image/gif";
        }
        if (str.endsWith(".png")) {
            return "image/png";
        }
        if (str.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (str.endsWith(".ico")) {
            return "image/vnd.microsoft.icon";
        }
        if (str.endsWith(".webp")) {
            return "image/webp";
        }
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    public File writeFile(String str, String str2, InputStream inputStream) {
        OutputStream fileOutputStream = null;
        File file = null;
        try {
            // The directory is made first so that createFile has a parent to create the file in.
            createDir(str2);
            file = createFile(str, str2);
            // FileOutputStream truncates an existing file, so writing to the same name replaces
            // its content; the input stream is left open for the caller.
            fileOutputStream = new FileOutputStream(file);
            byte[] buff = new byte[4096];
            int c;
            while ((c = inputStream.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, c);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            System.out.println("写数据异常：" + e);
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        return file;
    }

    public InputStream openInputStream(String str, String str2) {
        // Returns null when the file is missing or cannot be opened; the caller must close any
        // stream it gets.
        if (fileExists(str, str2)) {
            File file = new File(storageRoot + str2 + File.separator + str);
            try {
                return new FileInputStream(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean fileExists(String str, String str2) {
        return new File(storageRoot + str2 + File.separator + str).exists();
    }

    /**
     * The directory is relative to storageRoot; missing parents are made too. An existing directory
     * is returned unchanged.
     */
    public File createDir(String str) {
        File file = new File(storageRoot + str);
        file.mkdirs();
        return file;
    }

    public File createFile(String str, String str2) throws IOException {
        File file = new File(storageRoot + str2 + File.separator + str);
        // createNewFile does nothing when the file exists, so an existing file is returned as is.
        file.createNewFile();
        return file;
    }
}
