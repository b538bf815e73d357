package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.baiducore.R;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAd<NativeResponse> {


    /**
     * 百度原生广告对象
     */
    public BaiduNativeAd(Context context, NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
        this.context = context;
    }

    private final Context context;

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        Method doRegisterMethod = null;
        try {
            doRegisterMethod = NativeAd.class.getDeclaredMethod(StringCipher.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // the base class handles registration itself when it declares the list variant
        if (doRegisterMethod != null) {
            return;
        }
        LogUtils.logw(null, StringCipher.decode(""));
        List<View> views = new ArrayList<>();
        views.add(clickView);
        this.doRegister(container, views);
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public int getAdTag() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getAdTagUrl() {
        LogUtils.logi(null, StringCipher.decode("") + this.mNativeAdObj.getBaiduLogoUrl());
        return this.mNativeAdObj.getBaiduLogoUrl();
    }

    protected XNativeView nativeView;

    @Override
    public View getAdvancedView() {
        if (TextUtils.isEmpty(mNativeAdObj.getVideoUrl()) || mNativeAdObj.getDuration() <= 0) {
            LogUtils.logi(null, StringCipher.decode(""));
            return null;
        }
        if (this.nativeView == null) {
            nativeView = new XNativeView(this.context);
            this.nativeView.setShowProgress(true);
            this.nativeView.setProgressBarColor(Color.GRAY);// 进度条的常规颜色
            this.nativeView.setProgressBackgroundColor(Color.BLACK);// 进度条的背景颜色
            this.nativeView.setProgressHeightInDp(1);// 进度条高度, 单位：dp
            this.nativeView.setNativeItem(this.mNativeAdObj);// 设置视频原生广告数据
            this.nativeView.render();// 开始渲染视频
        }
        return this.nativeView;
    }

    @Override
    public String getBtnText() {
        int resId = this.isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SceneAdSdk.getApplication().getResources().getString(resId);
    }

    @Override

    public String getDescription() {
        return this.mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return this.mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        if (this.mImageUrlList == null) {
            this.mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(this.mNativeAdObj.getImageUrl())) {
                this.mImageUrlList.add(this.mNativeAdObj.getImageUrl());
            } else if (this.mNativeAdObj.getMultiPicUrls() != null && this.mNativeAdObj.getMultiPicUrls().size() > 0) {
                this.mImageUrlList.addAll(this.mNativeAdObj.getMultiPicUrls());
            }
        }
        return this.mImageUrlList;
    }

    @Override
    public String getSource() {
        return this.mNativeAdObj.getBrandName();
    }

    @Override
    public String getSourceType() {
        return StringCipher.decode("");
    }

    @Override
    public String getTitle() {
        return this.mNativeAdObj.getTitle();
    }

    @Override
    public boolean isIsApp() {
        return this.mNativeAdObj.getAdActionType() == 2;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        if (this.mNativeAdObj == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        if (container == null) {
            View clickView = clickViews.get(0);
            if (clickView instanceof ViewGroup) {
                container = (ViewGroup) clickView;
            } else if (clickView.getParent() != null) {
                container = (ViewGroup) clickView.getParent();
            } else {
                container = null;
            }
        }
        final View exposureView = container;
        this.mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                LogUtils.logw(null, StringCipher.decode(""));
                mNativeAdObj.recordImpression(exposureView);
                notifyAdShow();
            }

            @Override
            public void onADStatusChanged() {
                LogUtils.logw(null, StringCipher.decode(""));
            }

            @Override
            public void onADExposureFailed(int reason) {

            }

            @Override
            public void onAdClick() {
                LogUtils.logw(null, StringCipher.decode(""));
                notifyAdClick();
            }

            @Override
            public void onAdUnionClick() {
                LogUtils.logw(null, StringCipher.decode(""));
            }
        });

    }

}
