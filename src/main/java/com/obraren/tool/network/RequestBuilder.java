package com.obraren.tool.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the app's server: the parameters go as a JSON body; the server answers
 * {"code": 0, "msg": "...", "data": ...}, a code other than 0 being a failure. {@code data} is
 * converted to the type that the {@link IResponse} declares and handed over on the main thread
 * ({@link #send}), or on the caller's thread once the request has run there ({@link #execute}).
 * An address that is not absolute is a path on the app's server.
 */
public final class RequestBuilder {

    static final String CODE_NETWORK = "-1";
    static final String CODE_PARSE = "-2";
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final JSONObject params = new JSONObject();

    private RequestBuilder(String url) {
        this.url = url;
    }

    public static <T> RequestBuilder build(String url) {
        return new RequestBuilder(url);
    }

    public RequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    private Request.Builder request() {
        Request.Builder request = new Request.Builder().url(NetUrlHelper.getFullUrl(url))
                .post(RequestBody.create(params.toJSONString(), JSON_TYPE));
        String token = NetworkConfig.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        return request;
    }

    public <T> void send(IResponse<T> response) {
        Request.Builder request;
        try {
            request = request();
        } catch (IllegalArgumentException e) {
            fail(response, CODE_NETWORK, e.getMessage(), MAIN::post);
            return;
        }
        NetworkInitializer.client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(response, CODE_NETWORK, e.getMessage(), MAIN::post);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response httpResponse) throws IOException {
                String body = httpResponse.body() == null ? "" : httpResponse.body().string();
                if (!httpResponse.isSuccessful()) {
                    fail(response, String.valueOf(httpResponse.code()), httpResponse.message(), MAIN::post);
                    return;
                }
                deliver(response, body, MAIN::post);
            }
        });
    }

    /** Runs the request on this thread; {@link Executed#enqueue} hands its answer over. */
    Executed execute() {
        try (Response httpResponse = NetworkInitializer.client().newCall(request().build()).execute()) {
            String body = httpResponse.body() == null ? "" : httpResponse.body().string();
            if (!httpResponse.isSuccessful()) {
                return new Executed(null, String.valueOf(httpResponse.code()), httpResponse.message());
            }
            return new Executed(body, null, null);
        } catch (IOException | IllegalArgumentException e) {
            return new Executed(null, CODE_NETWORK, e.getMessage());
        }
    }

    /** A request that has run: its answer, or why it failed. */
    public static final class Executed {
        private final String body;
        private final String code;
        private final String message;

        Executed(String body, String code, String message) {
            this.body = body;
            this.code = code;
            this.message = message;
        }

        /** Hands the answer to the callback, on this thread. */
        public <T> void enqueue(IResponse<T> response) {
            if (body == null) {
                fail(response, code, message, Runnable::run);
            } else {
                deliver(response, body, Runnable::run);
            }
        }
    }

    private static <T> void deliver(IResponse<T> response, String body, Executor thread) {
        T data;
        try {
            JSONObject envelope = JSON.parseObject(body);
            String code = envelope.getString("code");
            if (code != null && !"0".equals(code)) {
                fail(response, code, envelope.getString("msg"), thread);
                return;
            }
            data = convert(envelope.getString("data"), dataType(response));
        } catch (RuntimeException e) {
            fail(response, CODE_PARSE, e.getMessage(), thread);
            return;
        }
        if (response != null) {
            thread.execute(() -> response.onSuccess(data));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(String data, Type type) {
        if (data == null) {
            return null;
        }
        if (type == null || type == Object.class) {
            return (T) JSON.parse(data);
        }
        if (type == String.class) {
            return (T) data;
        }
        return JSON.parseObject(data, type);
    }

    /** The T of the IResponse&lt;T&gt; that the callback's class implements, if it names one. */
    private static Type dataType(IResponse<?> response) {
        for (Class<?> c = response == null ? null : response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
        }
        return null;
    }

    private static void fail(IResponse<?> response, String code, String message, Executor thread) {
        if (response != null) {
            thread.execute(() -> response.onFailure(code, message));
        }
    }
}
