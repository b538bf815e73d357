/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the SDK's uploads; a failed post throws. */
public final class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public byte[] post(String url, byte[] body, Map<String, String> headers) throws IOException {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(body, MediaType.get("application/json")));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body() == null ? new byte[0] : response.body().bytes();
        }
    }
}
