/*
 * Sends a JSON request through OkHttp and reports the result through Volley listener types on the
 * main thread. request builds a header object from NetSeverUtils.getPheadJson, adds a timestamp
 * and a signature computed over it, and sends the whole object as one header value. A non-null
 * payload is wrapped in a new object, encoded with EncodeUtils.encode and POSTed, while a null
 * payload sends no body. The reply body is decoded and parsed, and its integer result code chooses
 * between the success listener and a QuavafenServerError. A missing body or any exception while
 * handling the reply becomes a ParseError, and printError or printSuccess log details only when
 * logging is enabled.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import unnamed.ThreadHelper;
import com.obraren.sceneadsdk.encode.EncodeUtils;
import com.obraren.step_obraren.StringCipher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {

    protected static final String TAG = StringCipher.decrypt("");

    /**
     * Built lazily by newOkHttpClient and reused by every request, so all calls share its
     * connection pool and event listener factory.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * The first call builds the client with a 30-second connect timeout, retry on connection
     * failure and NetworkOkhttpListener events; later calls return that same instance.
     */
    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Logs the method, URL, payload, header string and exception message; it runs inside the
     * main-thread task, just before the listener is told.
     */
    private static void printError(@NonNull Call call, String hearerStr, JSONObject dataObject, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.method());
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.url());
            LogUtils.logv(TAG, StringCipher.decrypt("") + (dataObject == null ? "" : dataObject.toString()));
            LogUtils.logv(TAG, StringCipher.decrypt("") + hearerStr);
            LogUtils.logv(TAG, StringCipher.decrypt("") + e.getMessage());
            LogUtils.logv(TAG, StringCipher.decrypt(""));
        }
    }

    private static void printSuccess(@NonNull Call call, String hearerStr, JSONObject dataObject, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            LogUtils.logv(TAG, StringCipher.decrypt(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.method());
            LogUtils.logv(TAG, StringCipher.decrypt("") + request.url());
            LogUtils.logv(TAG, StringCipher.decrypt("") + (dataObject == null ? "" : dataObject.toString()));
            LogUtils.logv(TAG, StringCipher.decrypt("") + hearerStr);
            LogUtils.logv(TAG, StringCipher.decrypt("") + response);
            LogUtils.logv(TAG, StringCipher.decrypt(""));
        }
    }

    public static void request(Context context,
                               String url,
                               JSONObject dataObject,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        JSONObject jSONObject = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp goes in before signing, so the signature computed on the next line
            // covers it.
            jSONObject.put(StringCipher.decrypt(""), System.currentTimeMillis());
            String sign = EncodeUtils.oooOO0(jSONObject);
            // The signature is added after it was computed, so it is not part of its own input.
            jSONObject.put(StringCipher.decrypt(""), sign);
        } catch (JSONException e) {
        }
        final String hearerStr = jSONObject.toString();

        Headers.Builder headersbuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the value, which OkHttp's ordinary add
        // would reject with an exception.
        headersbuilder.addUnsafeNonAscii(StringCipher.decrypt(""), hearerStr);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headersbuilder.build());
        // Without a payload no body is set, and the Request.Builder default method GET is used.
        if (dataObject != null) {
            JSONObject object = new JSONObject();
            try {
                // The payload is nested under a single key of an outer object rather than sent as
                // the top-level object.
                object.put(StringCipher.decrypt(""), dataObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaType type = MediaType.parse(StringCipher.decrypt(""));
            String content = object.toString();
            // The encoded text is what goes on the wire; onResponse reverses the same scheme with
            // EncodeUtils.decode.
            content = EncodeUtils.encode(content);
            builder.post(RequestBody.create(type, content));
        }
        Request request = builder.build();

        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which is why
        // each listener call is posted to the main thread.
        OkhttpNetRequest.newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // With no error listener the failure is neither logged nor reported.
                final Response.ErrorListener listener = errorListener;
                if (listener != null) {
                    ThreadHelper.postMain(() -> {
                        printError(call, hearerStr, dataObject, e);
                        listener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body in one go; a decode or JSON parse
                        // failure jumps to the catch below and becomes a ParseError.
                        String responseJSONStr = EncodeUtils.decode(body.string());
                        JSONObject object = new JSONObject(responseJSONStr);
                        // optInt yields 0 when the field is absent, so a reply without a result
                        // code takes the success branch.
                        int IRet = object.optInt(StringCipher.decrypt(""));
                        if (IRet == 0) {
                            final Response.Listener<JSONObject> successListener = listener;
                            if (successListener != null) {
                                ThreadHelper.postMain(() -> {
                                    printSuccess(call, hearerStr, dataObject, object);
                                    // The listener gets only the nested object, which
                                    // optJSONObject returns as null when that field is absent or
                                    // not an object.
                                    successListener.onResponse(object.optJSONObject(StringCipher.decrypt("")));
                                });
                            }
                        } else {
                            String errMsg = object.optString(StringCipher.decrypt(""));
                            // Non-zero codes are carried to the caller in the error object
                            // together with the server message, which optString reports as an
                            // empty string when missing.
                            QuavafenServerError error = new QuavafenServerError();
                            error.setErrorCode(IRet);
                            error.setMessage(errMsg);
                            final Response.ErrorListener listener = errorListener;
                            if (listener != null) {
                                ThreadHelper.postMain(() -> {
                                    // The success logger is used here because the reply did parse;
                                    // only the listener call marks it as an error.
                                    printSuccess(call, hearerStr, dataObject, object);
                                    listener.onErrorResponse(error);
                                });
                            }
                        }
                    } else {
                        NullPointerException e = new NullPointerException(StringCipher.decrypt(""));
                        final VolleyError error = new ParseError(e);
                        // Copies the trace of the locally created exception so the reported error
                        // points at this branch.
                        error.setStackTrace(e.getStackTrace());

                        final Response.ErrorListener listener = errorListener;
                        if (listener != null) {
                            ThreadHelper.postMain(() -> {
                                printError(call, hearerStr, dataObject, e);
                                listener.onErrorResponse(error);
                            });
                        }
                    }
                } catch (Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    final Response.ErrorListener listener = errorListener;
                    if (listener != null) {
                        ThreadHelper.postMain(() -> {
                            printError(call, hearerStr, dataObject, e);
                            listener.onErrorResponse(error);
                        });
                    }
                }
            }
        });
    }
}
