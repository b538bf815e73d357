package com.obraren.tool.network;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Sets up the HTTP client that the tool's requests use. */
public final class NetworkInitializer {

    private static volatile OkHttpClient client;

    private NetworkInitializer() {
    }

    public static void init(Application application) {
        client();
    }

    public static RequestBuilder newRequest(String url) {
        return RequestBuilder.build(url);
    }

    /** Runs the request on the calling thread (a background one); the result's enqueue hands its answer over. */
    public static RequestBuilder.Executed execute(RequestBuilder request) {
        return request.execute();
    }

    static OkHttpClient client() {
        if (client == null) {
            synchronized (NetworkInitializer.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
