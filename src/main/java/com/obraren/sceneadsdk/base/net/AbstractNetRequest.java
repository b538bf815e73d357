/*
 * Base for Volley network requests configured through a fluent builder. The builder collects the
 * URL, a JSON object or array body, listeners, method, success code, retry policy, context and
 * queue. A subclass's build() hands the builder to the constructor, which copies every field.
 * request() then builds a header string and a parameter JSON, asks the subclass for a concrete
 * Volley Request through createRequest, and adds it to the queue. T is the concrete request type
 * and U is the type delivered to the success listener.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.encode.EncodeUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {
    protected static final String TAG = StringCipher.decode("");

    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    @NonNull
    protected String mRequestUrl;
    protected Response.Listener<U> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    protected int mSuccessCode;

    protected AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Each setter returns the builder typed with T and U so that calls chain. Each concrete
     * request type supplies its own build().
     */
    public static abstract class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {
        protected JSONObject mRequestData;
        protected JSONArray mRequestArray;
        protected String mRequestUrl;
        protected Response.Listener<U> mListener;
        protected Response.ErrorListener mErrorListener;
        /**
         * Method defaults to POST unless Method() is called. mSuccessCode stays 0 and the body
         * fields stay null unless they are set.
         */
        protected int mMethod = com.android.volley.Request.Method.POST;
        protected int mSuccessCode;
        protected Context mContext;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        protected RequestQueue mRequestQueue;

        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            this.mContext = context;
            this.mRequestQueue = requestQueue;
        }

        public AbstractNetRequestBuilder<T, U> SuccessCode(int successCode) {
            this.mSuccessCode = successCode;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Json(JSONObject requestData) {
            this.mRequestData = requestData;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray requestArray) {
            this.mRequestArray = requestArray;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> listener) {
            this.mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener error) {
            this.mErrorListener = error;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Url(String url) {
            this.mRequestUrl = url;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Method(int method) {
            this.mMethod = method;
            return this;
        }

        public abstract T build();

        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.mDefaultRetryPolicy = retryPolicy;
            return this;
        }
    }

    /**
     * Final, so every subclass goes through the same header and body preparation. A JSONException
     * while building the header is only printed, so the request is not enqueued and neither
     * listener is ever called.
     */
    public final void request() {
        try {
            Request<?> request = createRequest(transformHearer(false), transformJson());
            this.mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the common header JSON from NetSeverUtils and adds the current time. It then
     * adds a value computed by EncodeUtils from the head as it stands, so the timestamp is already
     * included in that computation. isOldIs chooses which of the two EncodeUtils routines runs,
     * and request() always passes false.
     */
    protected String transformHearer(boolean isOldIs) throws JSONException {
        JSONObject head = NetSeverUtils.getPheadJson(this.mContext);
        head.put(StringCipher.decode(""), TimeCompat.currentTimeMillis());
        head.put(StringCipher.decode(""), isOldIs ? EncodeUtils.OO00O00(head) : EncodeUtils.oooOO0(head));
        // Runs after both puts, so it receives the completed head before it is serialized.
        SecureVerifier.SecureVerifyAdHead(head);
        return head.toString();
    }

    protected JSONObject transformJson() {
        // A non-empty array takes precedence over the object. A null or empty array falls back to
        // mRequestData, which may itself be null.
        return mRequestArray != null && mRequestArray.length() > 0 ? NetSeverUtils.getParamJsonArray(mRequestArray) : NetSeverUtils.getParamJsonObject(mRequestData);
    }

    /**
     * Subclasses turn the serialized header and the parameter JSON into a Volley request, and each
     * decides how it uses them.
     */
    protected abstract Request<?> createRequest(String header, JSONObject data);
}
