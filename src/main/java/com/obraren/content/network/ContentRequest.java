package com.obraren.content.network;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.AbstractNetRequest;
import com.obraren.sceneadsdk.base.net.SecurityNetRequest;

import org.json.JSONObject;

/** One request of the content SDK: its answer is read as T and goes to the success listener. */
public final class ContentRequest<T> {

    private final AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder;
    private final Class<T> type;
    private Response.Listener<T> success;
    private Response.ErrorListener fail;

    ContentRequest(AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder,
                   String url, JSONObject body, Class<T> type) {
        this.builder = builder.Url(url).Json(body);
        this.type = type;
    }

    public ContentRequest<T> success(Response.Listener<T> listener) {
        success = listener;
        return this;
    }

    public ContentRequest<T> fail(Response.ErrorListener listener) {
        fail = listener;
        return this;
    }

    /** Sends the request (with the signed-in user's headers, as the SDK's requests carry them). */
    public void requestAfterLogin() {
        builder.Success(response -> {
            T data;
            try {
                data = JSON.parseObject(response.toString(), type);
            } catch (RuntimeException e) {
                if (fail != null) {
                    fail.onErrorResponse(new VolleyError(e.getMessage()));
                }
                return;
            }
            if (success != null) {
                success.onResponse(data);
            }
        }).Fail(error -> {
            if (fail != null) {
                fail.onErrorResponse(error);
            }
        }).build().request();
    }
}
