/*
 * Sends a JSON request through QuavafenJsonObjectRequest but GZIP-compresses the outgoing body and
 * adds one extra header. Parsing and delivery of the response are left entirely to the superclass.
 * Volley calls getBody and getHeaders while it sends the request.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.FileUtil;
import com.obraren.step_obraren.StringCipher;

import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求数据压缩的class
 *
 * @see AbstractNetRequest
 */
public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, headerStr, listener, errorListener);
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int mSuccessCode) {
        super(method, url, jsonRequest, headerStr, listener, errorListener, mSuccessCode);
    }

    @Override
    public byte[] getBody() {
        // Compression runs on whatever the superclass serialises, so any change to the body format
        // there also reaches this request.
        byte[] bytes = super.getBody();
        return FileUtil.getGZIPBytes(bytes);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Adds the entry to the map the superclass returns instead of building a new one, so that
        // map must be modifiable.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringCipher.decrypt(""), StringCipher.decrypt(""));
        return headers;
    }

}
