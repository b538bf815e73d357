/*
 * Builds Volley requests whose JSON body is encoded with EncodeUtils and whose reply is decoded
 * and unwrapped. A caller gets a SecurityBuilder from requestBuilder, which fills in defaults and
 * builds a SecurityNetRequest. createRequest then wraps the caller's listeners in logging lambdas
 * and creates a SecurityJsonObjectRequest. That inner request sends the encoded body with one
 * header built from the tag string, decodes the reply in parseNetworkResponse, and in
 * deliverResponse compares a status field with the success code. On a match it passes one field
 * onward; otherwise it raises a QuavafenServerError.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密网络请求接口
 */
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // Takes the queue from NetWorker for this context, so every request built here goes
        // through that shared queue.
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    protected Request<?> createRequest(final String tag, JSONObject requestData) {
        // Success wrapper: when logging is on, it logs method, URL, request data, tag and
        // response, then forwards to mListener if one was set.
        Response.Listener<JSONObject> finalSuccessListener = response -> {
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mMethod);
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mRequestUrl);
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + tag);
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (response != null ? response.toString() : ""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            }
            if (mListener != null) {
                mListener.onResponse(response);
            }
        };
        // Error wrapper with the same logging; the VolleyError goes on to mErrorListener if one
        // was set.
        Response.ErrorListener finaleErrorListener = e -> {
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mMethod);
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mRequestUrl);
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + tag);
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (e != null ? e.getMessage() : ""));
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            }
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(e);
            }
        };

        // The tag is passed in as the header string that the inner request sends, and requestData,
        // not mRequestData, becomes the body.
        Request<String> request = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestData, tag, finalSuccessListener, finaleErrorListener, mSuccessCode);
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // 默认retry policy：超时时间30秒，重传1次，退避倍数1.0
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        }
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mMethod);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mRequestUrl);
            // The log shows mRequestArray when present, otherwise mRequestData, but only
            // requestData is actually sent.
            if (mRequestArray != null) {
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + mRequestArray.toString());
            } else {
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
            }
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + tag);
            LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt(""));
        }
        return request;
    }


    private static class SecurityBuilder extends AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            // Matches STATUS_SUCCESS, so a reply is successful when its status field is 0.
            this.mSuccessCode = 0;//默认成功code为0
        }

        @Override
        public SecurityNetRequest build() {
            //处理请求数据
            if (mRequestData == null) {
                // A null body becomes an empty object, because SecurityJsonObjectRequest calls
                // toString on it.
                mRequestData = new JSONObject();
            }

            // A missing URL fails at build time with IllegalArgumentException, before any request
            // is created.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringCipher.decrypt(""));
            }

            return new SecurityNetRequest(this);
        }
    }

    /**
     * Typed as String so that parseNetworkResponse can hand decoded text to deliverResponse. The
     * constructor's listener then turns the final string into a JSONObject for the caller.
     */
    private static class SecurityJsonObjectRequest extends JsonRequest<String> {

        public static final int STATUS_SUCCESS = 0;

        private String mHeaderStr;

        private int mSuccessCode = STATUS_SUCCESS;


        public SecurityJsonObjectRequest(int method, String url, final JSONObject jsonRequest, String headerStr,
                                         final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int mSuccessCode) {
            // The body is the encoded text of jsonRequest; it is computed once for super and again
            // for the log.
            super(method, url, EncodeUtils.encode(jsonRequest.toString()),
                    (Response.Listener<String>) s -> {
                        if (listener != null) {
                            try {
                                // The delivered string must parse as a JSONObject; otherwise the
                                // JSONException reaches errorListener wrapped in a VolleyError.
                                listener.onResponse(new JSONObject(s));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    }, errorListener);
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decrypt(""), StringCipher.decrypt("") + EncodeUtils.encode(jsonRequest.toString()));
            }
            this.mSuccessCode = mSuccessCode;
            mHeaderStr = headerStr;
            try {
                // If headerStr parses as JSON and has the named key, that key is dropped and the
                // string rewritten. Text that is not JSON is kept unchanged.
                JSONObject headerJson = new JSONObject(headerStr);
                if (headerJson.has(StringCipher.decrypt(""))) {
                    headerJson.remove(StringCipher.decrypt(""));
                    mHeaderStr = headerJson.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public String getBodyContentType() {
            return StringCipher.decrypt("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string replaces the default headers with a single entry carrying
            // that string; an empty one falls back to Volley's defaults.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(StringCipher.decrypt(""), mHeaderStr);
                return params;
            } else {
                return super.getHeaders();
            }
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // Bytes are read with the platform default charset before EncodeUtils.decode. Any
                // exception, including a decode failure, becomes a ParseError.
                String jsonString = new String(response.data);
                jsonString = EncodeUtils.decode(jsonString);
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(String s) {
            LogUtils.logi(StringCipher.decrypt(""), StringCipher.decrypt("") + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                // optInt returns 0 when the status field is missing or not numeric. With the
                // default success code 0, a reply that has no status therefore counts as success.
                int status = jsonObject.optInt(StringCipher.decrypt(""));

                if (status == mSuccessCode) {
                    // Only one field of the reply reaches the listener, as a string. If it is
                    // missing, optString gives "", which then fails JSON parsing in the
                    // constructor's listener and arrives as an error.
                    super.deliverResponse(jsonObject.optString(StringCipher.decrypt("")));
                } else {
                    String msg = jsonObject.optString(StringCipher.decrypt(""));
                    // On a non-success status, the status code and message field reach the error
                    // listener inside a QuavafenServerError.
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(status);
                    error.setMessage(msg);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copies the original exception's stack trace onto the ParseError so the trace
                // points at where parsing failed.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }

    }


}
