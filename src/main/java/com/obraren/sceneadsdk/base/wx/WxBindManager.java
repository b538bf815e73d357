package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

public class WxBindManager {

    private static WxBindManager sInstance;

    private final WxBindNetController mNetController;

    private boolean mIsWxBind;

    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }

        return sInstance;
    }

    public WxBindManager(Context context) {
        mNetController = new WxBindNetController(context);
        mIsWxBind = false;
    }

    public void bindWeChatInfoToAccount(WxUserInfo info, final com.android.volley.Response.Listener<WxBindResult> listener) {
        if (info == null) {
            if (listener != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringCipher.decode(""));
                result.setSuccess(false);
                listener.onResponse(result);
            }
            return;
        }
        if (mIsWxBind) {
            if (listener != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringCipher.decode(""));
                result.setSuccess(false);
                listener.onResponse(result);
            }
            return;
        }
        mNetController.bindWx(info.getIconUrl(),
                info.getNickName(),
                info.getOpenId(),
                info.getUnionId(), response -> {
                    LogUtils.logi(null, StringCipher.decode("") + response);
                    WxBindResult result = JSON.parseObject(response.toString(), WxBindResult.class);
                    if (result != null && result.getCode() == 0) {
                        result.setSuccess(true);
                        mIsWxBind = true;
                    }
                    if (listener != null) {
                        listener.onResponse(result);
                    }
                }, error -> {
                    if (listener != null) {
                        WxBindResult result = new WxBindResult();
                        result.setSuccess(false);
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            result.setCode(networkResponse.statusCode);
                        }
                        if (result.getCode() == 0) {
                            result.setCode(-1);
                        }
                        result.setMsg(error.getMessage());
                        listener.onResponse(result);
                    }
                    LogUtils.loge(null, StringCipher.decode("") + error.getMessage());
                });
    }

    public boolean isWxBind() {
        return mIsWxBind;
    }
}
