package com.obraren.sceneadsdk.bussiness;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

class SceneConfigController extends BaseNetController {

    SceneConfigController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    @Override
    protected String getUrl(String key) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(),
                StringCipher.decode(""), key);
    }

    void requestConfig(final Response.Listener<MatrixConfig> callback) {
        String url = getUrl(StringCipher.decode(""));

        requestBuilder().Url(url).Method(Request.Method.POST).Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MatrixConfig config = parseConfig(response);
                if (callback != null) {
                    callback.onResponse(config);
                }
            }
        }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(null, error);

                MatrixConfig config = parseConfig(null);
                if (callback != null) {
                    callback.onResponse(config);
                }
            }
        }).build().request();
    }

    static MatrixConfig parseConfig(@Nullable JSONObject jsonObject) {
        MatrixConfig config;
        if (jsonObject != null) {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(StringCipher.decode(""));
                mmkv.putString(StringCipher.decode(""), jsonObject.toString());
            } catch (Exception ignored) {
            }

            config = MatrixConfig.parse(jsonObject);
        } else {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(StringCipher.decode(""));
                String json = mmkv.getString(StringCipher.decode(""), StringCipher.decode(""));

                config = MatrixConfig.parse(new JSONObject(json));
            } catch (Exception ignored) {
                //配置读取失败
                config = new MatrixConfig();
            }
        }
        return config;
    }
}
