package com.bx.xmsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's requests to its server. The answer {"code", "desc", "data"} becomes a
 * {@link ResponsBean} (data as JSON text, or the text itself) and goes to the callback on the main
 * thread. An address that is not absolute is a path under the setting {@code xmsdk_server_url}.
 */
public final class HttpClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return XMSdk.getContext().getString(com.quavafen.stepaward.R.string.xmsdk_server_url) + url;
    }

    public static void post(String url, Map<String, Object> params, HttpCallback callback) {
        String body = new Gson().toJson(params);
        send(url, new Request.Builder().url(fullUrl(url)).post(RequestBody.create(body, JSON)), callback);
    }

    public static void get(String url, Map<String, Object> params, HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(fullUrl(url));
        if (parsed == null) {
            MAIN.post(() -> callback.onError(url, "bad address"));
            return;
        }
        HttpUrl.Builder address = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                address.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        send(url, new Request.Builder().url(address.build()), callback);
    }

    /** Posts the parameters (none when null) to the path under the base address. */
    public static void request(String baseUrl, String path, Map<String, Object> params, HttpCallback callback) {
        post(baseUrl + path, params == null ? java.util.Collections.emptyMap() : params, callback);
    }

    private static void send(String url, Request.Builder request, HttpCallback callback) {
        if (!TextUtils.isEmpty(ApiConstants.COOKIE)) {
            request.header("Cookie", ApiConstants.COOKIE);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callback.onError(url, e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    MAIN.post(() -> callback.onError(url, "HTTP " + response.code()));
                    return;
                }
                String cookie = response.header("Set-Cookie");
                if (cookie != null) {
                    ApiConstants.COOKIE = cookie;
                }
                ResponsBean result = parse(text);
                result.mCallback = callback;
                MAIN.post(() -> callback.onSuccess(result));
            }
        });
    }

    static ResponsBean parse(String text) {
        ResponsBean result = new ResponsBean();
        result.responsStr = text;
        try {
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            result.code = text(answer.get("code"));
            result.desc = text(answer.get("desc"));
            result.data = text(answer.get("data"));
        } catch (RuntimeException e) {
            result.mException = e;
        }
        return result;
    }

    private static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
