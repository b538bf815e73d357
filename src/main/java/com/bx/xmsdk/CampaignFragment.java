package com.bx.xmsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.bx.xmsdk.bean.CyvaZaBean;
import com.bx.xmsdk.bean.NFAdBean;
import com.bx.xmsdk.bean.ResponsBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.sdk.H5GameService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.GameInfoCache;

/**
 * The campaign page: a web page of the SDK server whose commands ({@code xmsdk.postMessage(method,
 * params, callback)}) {@link JsBridgeHandler} runs here: pages, ads, campaign data, links, sharing,
 * withdrawal and the mini-games. Answers go back to the page's callback functions.
 */
public class CampaignFragment extends BaseFragment {

    static final String BRIDGE_NAME = "xmsdk";

    public IJsBridge jsBridge;
    private WebView webView;
    private ViewGroup bannerContainer;
    private ViewGroup nativeContainer;
    private JsBridgeHandler handler;
    private AdWorker bannerAd;
    private AdWorker nativeAd;
    private String interceptCallback;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        webView = view.findViewById(R.id.campaign_web);
        bannerContainer = view.findViewById(R.id.campaign_banner);
        nativeContainer = view.findViewById(R.id.campaign_native);
        XMSdk.init(inflater.getContext());
        H5GameBridge.campaignFragment = this;
        PageBridge bridge = new PageBridge();
        jsBridge = bridge;
        handler = new JsBridgeHandler(this, bridge);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        FileStorage storage = new FileStorage();
        webView.setWebViewClient(new WebViewClient() {
            /** A file that {@link ResourceManager} stored answers for its address; the rest goes to the network. */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                String name = FileStorage.getFileName(url);
                InputStream stored = name.isEmpty() ? null : storage.openInputStream(name, ApiConstants.RESOURCE_DIR);
                return stored == null ? null
                        : new WebResourceResponse(storage.getContentType(name, ApiConstants.RESOURCE_DIR), "UTF-8", stored);
            }
        });
        webView.addJavascriptInterface(bridge, BRIDGE_NAME);
        tryInit();
        return view;
    }

    @Override
    public void firstInit() {
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (interceptCallback != null) {
            jsBridge.invokeCallback(interceptCallback, "back");
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        destroyAd(bannerAd);
        destroyAd(nativeAd);
        if (H5GameBridge.campaignFragment == this) {
            H5GameBridge.campaignFragment = null;
        }
        super.onDestroyView();
    }

    /** The page's bridge: commands in, callbacks out. */
    final class PageBridge implements IJsBridge {

        @JavascriptInterface
        public void postMessage(String method, String params, String callback) {
            Message message = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("method", method);
            data.putString("params", params);
            data.putString("callback", callback);
            message.setData(data);
            handler.sendMessage(message);
        }

        @Override
        public void invokeCallback(String callback, String data) {
            if (webView == null || callback == null || callback.isEmpty()) {
                return;
            }
            String script = "javascript:" + callback + "(" + JSONObject.quote(data == null ? "" : data) + ")";
            webView.post(() -> webView.loadUrl(script));
        }
    }

    private static JsonObject json(String params) {
        return JsonParser.parseString(params).getAsJsonObject();
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void answer(String callback, int code) {
        jsBridge.invokeCallback(callback, "{\"code\":" + code + "}");
    }

    private Map<String, Object> campaignParams(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("appKey", DeviceInfo.getAppKey());
        params.put("consumerId", DeviceInfo.getConsumerId());
        return params;
    }

    private HttpCallback dataTo(String callback) {
        return new HttpCallback() {
            @Override
            public void onSuccess(ResponsBean result) {
                jsBridge.invokeCallback(callback, result.data);
            }

            @Override
            public void onFailure(String code, String desc) {
                jsBridge.invokeCallback(callback, "");
            }
        };
    }

    /** Loads and shows a reward ad of the position; done hears whether the reward was earned. */
    private void rewardAd(String position, Consumer<Boolean> done) {
        Activity activity = requireActivity();
        AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(activity, new SceneAdRequest(position), null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                worker[0].show(activity);
            }

            @Override
            public void onAdFailed(String message) {
                done.accept(false);
            }

            @Override
            public void onAdShowFailed() {
                done.accept(false);
            }

            @Override
            public void onRewardFinish() {
                done.accept(true);
            }
        });
        worker[0].load();
    }

    /** Loads an ad of the position into the container and shows it there. */
    private AdWorker adInto(ViewGroup container, String position, String callback) {
        Activity activity = requireActivity();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(activity, new SceneAdRequest(position), params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
                worker[0].show(activity);
                answer(callback, 1);
            }

            @Override
            public void onAdFailed(String message) {
                answer(callback, -1);
            }
        });
        worker[0].load();
        return worker[0];
    }

    private static void destroyAd(AdWorker worker) {
        if (worker != null) {
            worker.destroy();
        }
    }

    public void openPage(String id, String callback) {
        webView.loadUrl(HttpClient.fullUrl(ApiConstants.CAMPAIGN_PAGE_URL + Uri.encode(id)));
    }

    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void goBackPreWebView() {
        goBack();
    }

    public void showAd(String params, String callback) {
        rewardAd(text(json(params), "positionId"), rewarded -> answer(callback, rewarded ? 1 : -1));
    }

    /** Shows the server's ad for the running game; its reward or failure settles the game's ad. */
    public void showAdPage(String adJson, String extra) {
        NFAdBean ad = JsonUtils2.getInstance().fromJson2(adJson, NFAdBean.class);
        String placeId = H5GameBridge.gameBean == null ? "" : H5GameBridge.gameBean.placeId;
        rewardAd(ad.positionId, rewarded -> H5GameBridge.reportSimpleAdEvent(placeId, rewarded ? 6 : 8));
    }

    public void mediaWithdraw(String params) {
        Map<String, Object> body = campaignParams(text(json(params), "id"));
        body.put("amount", text(json(params), "amount"));
        HttpClient.post(ApiConstants.WITHDRAW_URL, body, new HttpCallback() {
            @Override
            public void onSuccess(ResponsBean result) {
                Context context = getContext();
                if (context != null && result.desc != null) {
                    Toast.makeText(context, result.desc, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void getActivityData(String id, String callback) {
        HttpClient.get(ApiConstants.ACTIVITY_DATA_URL, campaignParams(id), dataTo(callback));
    }

    public void updateActivityData(String id, String callback) {
        HttpClient.post(ApiConstants.UPDATE_ACTIVITY_DATA_URL, campaignParams(id), dataTo(callback));
    }

    public void openDeepLink(String params, String callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text(json(params), "url")));
        boolean opens = intent.resolveActivity(requireContext().getPackageManager()) != null;
        if (opens) {
            startActivity(intent);
        }
        answer(callback, opens ? 1 : -1);
    }

    public void clickShareIcon(String params, String callback) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text(json(params), "content"));
        startActivity(Intent.createChooser(share, null));
        answer(callback, 1);
    }

    public void showBanner(String params, String callback) {
        destroyAd(bannerAd);
        bannerAd = adInto(bannerContainer, text(json(params), "positionId"), callback);
    }

    public void hideBanner(String params, String callback) {
        destroyAd(bannerAd);
        bannerAd = null;
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
        answer(callback, 1);
    }

    public void showNativeAd(String params, String callback) {
        destroyAd(nativeAd);
        nativeAd = adInto(nativeContainer, text(json(params), "positionId"), callback);
    }

    /** Opens a mini-game: the game SDK is set up over this page's platform and the game starts. */
    public void openCyvaZa(String params, String callback) {
        JsonObject json = json(params);
        CyvaZaBean game = JsonUtils2.getInstance().fromJson2(params, CyvaZaBean.class);
        game.callBack = callback;
        H5GameBridge.gameBean = game;
        H5GameBridge.adBean = null;
        H5GameBridge.campaignFragment = this;
        Context context = requireContext();
        H5GameService.saveGameConfig(context, new H5GameConfig(new H5GameBridge(), false));
        H5GameService.saveAppUser(context, new AppUserInfo(game.userId, text(json, "nickName"), text(json, "headImgUrl")));
        int mode = json.has("mode") ? json.get("mode").getAsInt() : 1;
        String openGameId = text(json, "openGameId");
        GameInfoCache.put(new GameInfo(game.gameId, text(json, "name"), text(json, "iconUrl"), mode, openGameId));
        H5GameService.startGame(requireActivity(), mode, game.gameId, openGameId);
    }

    /** From now on the back key goes to the page's callback. */
    public void openIntercept(String callback) {
        interceptCallback = callback;
    }
}
