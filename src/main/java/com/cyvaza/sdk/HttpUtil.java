package com.cyvaza.sdk;

import android.net.Uri;
import android.text.TextUtils;

import com.cyvaza.gamesdk.R;
import com.google.gson.Gson;

import net.app.BaseApp;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The game SDK's requests, run on the calling (background) thread: the parameters go as a JSON
 * body, and the answer's text is read as the callback's result type. When the setting
 * {@code game_sdk_server} is set, it takes the place of the address's scheme and host.
 */
public final class HttpUtil {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpUtil() {
    }

    public static <R, T> void request(String url, Map<String, Object> params, HttpCallback<R, T> callback) {
        Gson gson = new Gson();
        HttpResponse response;
        Request request = new Request.Builder().url(target(url))
                .post(RequestBody.create(gson.toJson(params), JSON)).build();
        try (Response answer = CLIENT.newCall(request).execute()) {
            response = new HttpResponse(answer.code(), answer.body() == null ? "" : answer.body().string());
        } catch (IOException e) {
            response = new HttpResponse(-1, "");
        }
        R result = null;
        if (response.getHttpStatus() >= 200 && response.getHttpStatus() < 300) {
            try {
                result = gson.fromJson(response.getText(), resultType(callback));
            } catch (RuntimeException e) {
                result = null;
            }
        }
        callback.onResponse(response, result);
    }

    static String target(String url) {
        String server = BaseApp.get().getString(R.string.game_sdk_server);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(server);
        return uri.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }

    /** The R of the HttpCallback&lt;R, T&gt; that the callback's class implements. */
    private static Type resultType(HttpCallback<?, ?> callback) {
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
