package com.bx.xmsdk;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads one resource file into storage, on the calling (background) thread. */
public class ResourceFileLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** 0 when the file was written, -1 when it could not be had. */
    public int load(String url, String dir, String fileName) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(HttpClient.fullUrl(url)).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return -1;
            }
            try (InputStream in = response.body().byteStream()) {
                return new FileStorage().writeFile(fileName, dir, in).length() > 0 ? 0 : -1;
            }
        } catch (Exception e) {
            Logger.e("ResourceFileLoader", url + ": " + e.getMessage());
            return -1;
        }
    }
}
