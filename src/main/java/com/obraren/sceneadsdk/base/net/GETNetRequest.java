/*
 * Concrete request that fetches a URL with GET and delivers the raw response body as a String.
 * requestBuilder supplies a builder bound to a queue from NetWorker, and build() rejects a missing
 * URL. createRequest wraps the caller's listeners in lambdas. When logging is enabled, these
 * lambdas write the method, URL, body, header and the response or error message, and then they
 * forward to the caller's listener. The StringRequest is built from the URL alone, so the header
 * and data passed in by request() appear only in those log lines.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    /**
     * Callers pass only a context. The queue is obtained from NetWorker for that context rather
     * than supplied by the caller.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(
            Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    protected Request<?> createRequest(final String header, final JSONObject data) {
        // Success wrapper. It logs the request details and the response, using empty text for
        // null, and then forwards to mListener if one was set. With no listener the response is
        // dropped.
        Response.Listener<String> listener = response -> {
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + this.mMethod);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + this.mRequestUrl);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + header);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (response != null ? response : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
            }
            if (mListener != null) {
                mListener.onResponse(response);
            }
        };
        // Error wrapper that mirrors the success one. It logs error1's message in place of a body,
        // using empty text for a null error, and forwards to mErrorListener if one was set.
        Response.ErrorListener error = (VolleyError error1) -> {
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + this.mMethod);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + this.mRequestUrl);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + header);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (error1 != null ? error1.getMessage() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
            }

            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error1);
            }
        };

        // The method is fixed to GET here, and only the URL and the two wrappers are passed to
        // StringRequest.
        return new StringRequest(com.android.volley.Request.Method.GET, this.mRequestUrl, listener, error);
    }

    private static class GETNetBuilder extends
            AbstractNetRequest.AbstractNetRequestBuilder<GETNetRequest, String> {
        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // A null URL fails at build time with IllegalArgumentException. An empty string is not
            // rejected here.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringCipher.decode(""));
            }
            return new GETNetRequest(this);
        }

    }
}
