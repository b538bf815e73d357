/*
 * Turns command messages from the web page into calls on the hosting fragment. Each Message
 * carries a bundle with method, params and callback strings; handleMessage reads them and dispatch
 * picks the command by name. Most commands check that the fragment is a CampaignFragment and hand
 * params and callback to the matching method there. openPage, getActivityData and
 * updataActivityData first parse params as JSON and may decrypt the id it holds. Exceptions raised
 * during dispatch are logged rather than rethrown.
 */
package com.bx.xmsdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.ref.SoftReference;

import unnamed.AesCipherUtils;

public class JsBridgeHandler extends Handler {


    /**
     * The fragment every command acts on; it is set once in the constructor.
     */
    public Fragment fragment;

    public JsBridgeHandler(Fragment fragment, IJsBridge iJsBridge) {
        SoftReference<Fragment> fragmentWeakReference = new SoftReference<>(fragment);
        SoftReference<IJsBridge> iJsBridgeWeakReference = new SoftReference<>(iJsBridge);
        this.fragment = fragmentWeakReference.get();
        IJsBridge iJsBridge1 = iJsBridgeWeakReference.get();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message without a method key makes the string switch throw NullPointerException, which
        // the catch below logs.
        Bundle data = msg.getData();
        String method = data.getString("method");
        String params = data.getString("params");
        String callback = data.getString("callback");
        try {
            dispatch(method, params, callback);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * 指令分发通道
     *
     * @param method   标志 SDK api
     * @param params   内容
     * @param callback 回调
     */
    public final void dispatch(String method, String params, String callback) {
        Logger.i("H5", method, params, callback);
        // Command names must match exactly, including the spelling updataActivityData, which maps
        // to updateActivityData; any other name is ignored.
        switch (method) {
            case "openPage":
                openPage(params, callback);
                break;
            case "goBack":
                goBack();
                break;
            case "showAd":
                showAd(params, callback);
                break;
            case "mediaWithdraw":
                mediaWithdraw(params);
                break;
            case "getActivityData":
                getActivityData(params, callback);
                break;
            case "updataActivityData":
                updateActivityData(params, callback);
                break;
            case "goBackPreWebView":
                goBackPreWebView();
                break;
            case "openDeepLink":
                openDeepLink(params, callback);
                break;
            case "clickShareIcon":
                clickShareIcon(params, callback);
                break;
            case "showBanner":
                showBanner(params, callback);
                break;
            case "showNativeAd":
                showNativeAd(params, callback);
                break;
            case "skipWebCallback":
                skipWebCallback(params, callback);
                break;
            case "openCyvaZa":
                openCyvaZa(params, callback);
                break;
            case "openIntercept":
                // Only the callback is passed on; any params sent with this command are not used.
                openIntercept(callback);
                break;
            case "hideBanner":
                hideBanner(params, callback);
                break;

            default:
                break;
        }
    }

    public final void getActivityData(String params, String callback) {  //获取活动数据
        // Returns quietly when the host is not a CampaignFragment, so the command is dropped and
        // the callback is never called.
        if (!hasCampaignFragment()) {
            return;
        }
        // params must be a JSON object holding isAes and id; for example {"isAes":false,"id":"42"}
        // forwards "42" unchanged. A missing field makes get return null and the call throw.
        JsonObject jsonObject = new JsonParser().parse(params).getAsJsonObject();
        boolean isAes = jsonObject.get("isAes").getAsBoolean();
        String id = jsonObject.get("id").getAsString();
        // When isAes is true, the id is decrypted by AesCipherUtils with the fixed key string
        // before it reaches the fragment.
        String decryId = isAes ? AesCipherUtils.decryptAes(id, "YOUR_AES_KEY_16B") : id;
        ((CampaignFragment) fragment).getActivityData(decryId, callback);

    }

    public final void goBackPreWebView() { //前端主动控制webview的返回
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).goBackPreWebView();

    }

    public final void openDeepLink(String params, String callback) { //打开第三方客户端
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).openDeepLink(params, callback);

    }

    public final void clickShareIcon(String params, String callback) { //拉起分享
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).clickShareIcon(params, callback);

    }

    public final void showBanner(String params, String callback) { //展示banner广告
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).showBanner(params, callback);

    }

    public final void showNativeAd(String params, String callback) { //展示原生广告
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).showNativeAd(params, callback);

    }

    public final void skipWebCallback(String params, String callback) {
        // Has its own try/catch, so bad params are logged here and never reach handleMessage.
        try {
            // Unlike most commands, this one works with any fragment, not only a CampaignFragment.
            if (TextUtils.isEmpty(params) || fragment == null) {
                Logger.e("数据为空");
                return;
            }
            JsonObject jsonObject = new JsonParser().parse(params).getAsJsonObject();
            // params must hold a url field, which WebJumpHelper receives together with the
            // fragment and the callback.
            final String url = jsonObject.get("url").getAsString();
            WebJumpHelper.skipWebCallback(fragment, url, callback);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public final void openCyvaZa(String params, String callback) { //打开游戏页面
        ((CampaignFragment) fragment).openCyvaZa(params, callback);
    }

    /**
     * True only when fragment is a CampaignFragment, which makes the casts in the guarded commands
     * valid.
     */
    public boolean hasCampaignFragment() {
        return fragment != null && fragment instanceof CampaignFragment;
    }

    public final void openIntercept(String callback) {
        ((CampaignFragment) fragment).openIntercept(callback);

    }

    public final void hideBanner(String params, String callback) { //隐藏banner广告
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).hideBanner(params, callback);
    }

    public final void showAd(String params, String callback) {   //展示广告
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).showAd(params, callback);

    }

    public final void goBack() { //控制webview返回
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).goBack();

    }

    public final void openPage(String params, String callback) { //打开新页面
        if (!hasCampaignFragment()) {
            return;
        }
        // Uses the same isAes and id handling as getActivityData; only the resulting id reaches
        // openPage, and the rest of params is dropped.
        JsonObject jsonObject = new JsonParser().parse(params).getAsJsonObject();
        boolean isAes = jsonObject.get("isAes").getAsBoolean();
        String id = jsonObject.get("id").getAsString();
        String decryId = isAes ? AesCipherUtils.decryptAes(id, "YOUR_AES_KEY_16B") : id;
        ((CampaignFragment) fragment).openPage(decryId, callback);

    }

    /**
     * Forwards params untouched and has no callback, since dispatch passes none for this command.
     */
    public final void mediaWithdraw(String params) { //提现
        if (!hasCampaignFragment()) {
            return;
        }
        ((CampaignFragment) fragment).mediaWithdraw(params);

    }

    public final void updateActivityData(String params, String callback) {  //修改活动数据
        if (!hasCampaignFragment()) {
            return;
        }
        // Uses the same parsing and optional decryption as getActivityData, and sends the
        // resulting id to updateActivityData.
        JsonObject jsonObject = new JsonParser().parse(params).getAsJsonObject();
        boolean isAes = jsonObject.get("isAes").getAsBoolean();
        String id = jsonObject.get("id").getAsString();
        String descryId = isAes ? AesCipherUtils.decryptAes(id, "YOUR_AES_KEY_16B") : id;
        ((CampaignFragment) fragment).updateActivityData(descryId, callback);

    }

}
