package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

/** The SDK's plain (unencoded) JSON request, the sibling of {@link SecurityNetRequest}. */
public final class NetRequest extends AbstractNetRequest<NetRequest, JSONObject> {

    private NetRequest(AbstractNetRequestBuilder<NetRequest, JSONObject> builder) {
        super(builder);
    }

    public static AbstractNetRequestBuilder<NetRequest, JSONObject> newBuilder(Context context) {
        return new Builder(context, NetWorker.getRequestQueue(context));
    }

    /** The name {@link SecurityNetRequest} gives its builder; some callers use it here too. */
    public static AbstractNetRequestBuilder<NetRequest, JSONObject> requestBuilder(Context context) {
        return newBuilder(context);
    }

    @Override
    protected Request<?> createRequest(String header, JSONObject data) {
        Request<JSONObject> request = new QuavafenJsonObjectRequest(mMethod, mRequestUrl, data, header,
                mListener, mErrorListener, mSuccessCode);
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(30000, 1, 1.0F));
        return request;
    }

    private static final class Builder extends AbstractNetRequestBuilder<NetRequest, JSONObject> {

        Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public NetRequest build() {
            if (mRequestUrl == null) {
                throw new IllegalArgumentException("url is required");
            }
            return new NetRequest(this);
        }
    }
}
