package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import org.json.JSONObject;

/** Base of the SDK's request groups: one function name on the server, the SDK's secure requests. */
public abstract class BaseNetController {

    protected final Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getUrl(String path) {
        return getUrl(getFunName(), path);
    }

    protected String getUrl(String funName, String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), funName, path);
    }

    protected AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder() {
        return SecurityNetRequest.requestBuilder(mContext);
    }
}
