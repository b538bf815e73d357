package com.obraren.sceneadsdk.base.wx;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.web.CompletionHandlerWrapper;
import com.obraren.step_obraren.StringCipher;

public class DefaultWxLoginListener implements IWxLoginResultCallback {

    private final CompletionHandlerWrapper mCompletionHandler;


    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        mCompletionHandler = completionHandler;
    }

    @Override
    public void onLoginFail(String error) {
        LogUtils.loge(null, StringCipher.decode("") + error);
        if (mCompletionHandler != null) {
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg(error);
            result.setData(null);
            mCompletionHandler.complete(JSON.toJSONString(result));
        }
    }

    @Override
    public void onLoginSuccess(WxUserInfo wxUserInfo) {
        if (ModuleService.getService(IModuleSceneAdService.class).getWxLoginCallback() == null) {
            return;
        }

        if (wxUserInfo == null) {
            return;
        }

        WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, result -> {
            if (mCompletionHandler != null) {
                mCompletionHandler.complete(JSON.toJSONString(result));
            }
        });
    }
}
