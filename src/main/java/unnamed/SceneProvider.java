package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.keep.NotificationConfig;

public interface SceneProvider extends IProvider {

    /**
     * 获取当前渠道
     */
     String getChannel();
    /**
     * 获取当前网络模式
     */
     int getNetMode();

    /**
     * 是否禁止获取AndroidID
     */
     boolean isDisableAndroidId();

    /**
     * 获取oaid
     */
     String getOaid();

    /**
     * 获取产品id
     */
     String getPrdId();

    /**
     * 获取公司名
     */
    String getCompanyName();

    /**
     * 获取服务类
     */
    Class<?> getServiceClass();

    /**
     * 获取SecretKey
     */
    String getSecretKey();

    /**
     * 获取ThemeId
     */
    int getThemeId();

    /**
     * 获取LayoutId
     */
    int getLayoutId();

    /**
     * 获取ProcessName
     */
    String getProcessName();

    /**
     * 获取appChannelId
     */
    String getAppChannelId();

    /**
     * @return 获取umeng key
     */
     String getUmengKey();

    /**
     * @return 获取appKey
     */
    String getAppKey();

    /**
     * @return 获取Activity Class的集合
     */
     List<Class<?>> getActivityClasses();

    /**
     * @return 获取服务端url
     */
     String getServerUrl();

    /**
     * @return 获取隐私政策url
     */
     String getPrivacyUrl();

    /**
     * @return 获取用户协议url
     */
     String getUserAgreementUrl();

    /**
     * @return 获取广告appId
     */
     String getAdAppId();

    /**
     * @return 获取通知配置
     */
     NotificationConfig getNotificationConfig();

    /**
     * @return 开屏广告id
     */
    String getSplashAdId();

    /**
     * @return banner广告id
     */
    String getBannerAdId();

    /**
     * @return 激励视频广告id
     */
   String getRewardAdId();

    /**
     * @return 信息流广告id
     */
     String getFeedAdId();

    /**
     * @return 插屏广告id
     */
     String getInterstitialAdId();
    

    /**
     * @return 设备名字
     */
     String getDeviceName();

    /**
     * @return 获取app版本Code
     */
     int getAppVersionCode();

    /**
     * @return 获取主界面Activity Class
     */
     Class<?> getMainActivityClass();

    /**
     * @return 获取log等级
     */
     int getLogLevel();

    /**
     * @return 获取构建类型
     */
    String getBuildFlavor();
    
    /**
     * @return 获取package的后缀
     */
    String getPackageSuffix();
}
