package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's plain JSON request (the shape of {@link SecurityNetRequest}'s request, without its body
 * encoding): the header string goes in a request header; an answer whose status is the success
 * code hands its data object on, else a {@link QuavafenServerError}.
 */
public class QuavafenJsonObjectRequest extends JsonRequest<JSONObject> {

    private final String mHeaderStr;
    private final int mSuccessCode;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, headerStr, listener, errorListener, 0);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                     int successCode) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
        mHeaderStr = headerStr;
        mSuccessCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (!TextUtils.isEmpty(mHeaderStr)) {
            headers.put(StringCipher.decrypt(""), mHeaderStr);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
            int status = json.optInt(StringCipher.decrypt(""));
            if (status != mSuccessCode) {
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(status);
                error.setMessage(json.optString(StringCipher.decrypt("")));
                return Response.error(error);
            }
            JSONObject data = json.optJSONObject(StringCipher.decrypt(""));
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
