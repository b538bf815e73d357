package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告回调接口。
 */
public interface HdAdListener {
    /**
     * 广告数据回调。
     */
    void onAdLoaded(HdAdData data);
    /**
     * 失败回调。
     */
    void onFail(String code);
    /**
     * 广告点击事件回调。
     */
    void onAdClick();

    /**
     * 广告关闭事件回调。
     */
    void onClose();
  
}
