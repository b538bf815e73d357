package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

public class WxBindNetController extends BaseNetController {

    private static final String API_BIND = StringCipher.decode("");

    protected WxBindNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    public void bindWx(String headPicUrl, String nickName, String wxOpenId, String wxUniqId, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decode(""), headPicUrl);
            json.put(StringCipher.decode(""), nickName);
            json.put(StringCipher.decode(""), wxOpenId);
            json.put(StringCipher.decode(""), wxUniqId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder()
                .Url(getUrl(API_BIND))
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    @Override
    protected String getUrl(String path, String source) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), path, source);
    }
}
