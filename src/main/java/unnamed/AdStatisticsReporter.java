package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.sceneadsdk.adcore.ad.controller.AdCacheController;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigManager;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.AdEventBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.AdInfoBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyFactory;
import com.obraren.step_obraren.StringCipher;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告SDK统计 统一上报管理类
 */
public class AdStatisticsReporter {

    public static String TAG = StringCipher.decode("");
    private final Map<String, Object> commonParams;

    /**
     * 错误码信息
     */
    private static final Map<Integer, String> CODE_MESSAGES = new HashMap<>();

    static {
        CODE_MESSAGES.put(200, "");
        CODE_MESSAGES.put(310001, StringCipher.decode(""));
        CODE_MESSAGES.put(40021, StringCipher.decode(""));
        CODE_MESSAGES.put(40006, StringCipher.decode(""));
        CODE_MESSAGES.put(40004, StringCipher.decode(""));
        CODE_MESSAGES.put(40003, StringCipher.decode(""));
        CODE_MESSAGES.put(20001, StringCipher.decode(""));
        CODE_MESSAGES.put(6000, StringCipher.decode(""));
        CODE_MESSAGES.put(5004, StringCipher.decode(""));
    }

    /**
     * 上报 广告展示，结果码为 200 与其他结果码分别上报为不同事件
     */
    public static void reportAdImpression(StatisticsAdBean bean, int resultCode, String resultMessage) {
        if (bean == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), resultCode);
            jsonObject.put(StringCipher.decode(""), resultMessage);
            jsonObject.put(StringCipher.decode(""), bean.getImpressionType());
            jsonObject.put(StringCipher.decode(""), bean.getImpressionOrder());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }

            jsonObject.put(StringCipher.decode(""), bean.getAdImpressionTake());

            if (bean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getAdPoolCachePlacementEcpm());
            }

            jsonObject.put(StringCipher.decode(""), bean.getTodayImpTimes());
            jsonObject.put(StringCipher.decode(""), bean.getTotalImpTimes());

            if (resultCode == 200) {
                AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
            } else {
                AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 广告源事件，仅包含基础字段
     */
    public static void reportAdSourceEvent(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        AdStatisticsReporter.fillBaseFields(bean, jsonObject);

        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    public static void reportAdRequestResult(StatisticsAdBean bean, int loadState) {
        if (bean == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());
            jsonObject.put(StringCipher.decode(""), loadState);

            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void fillBaseFields(StatisticsAdBean bean, JSONObject jsonObject) {
        AdStatisticsReporter.fillPositionFields(bean, jsonObject);

        try {
            jsonObject.put(StringCipher.decode(""), bean.getSourceId());
            jsonObject.put(StringCipher.decode(""), bean.getPlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getMediation());
            jsonObject.put(StringCipher.decode(""), bean.getMediationId());
            jsonObject.put(StringCipher.decode(""), bean.getStgId());
            jsonObject.put(StringCipher.decode(""), bean.getStgName());
            jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
            jsonObject.put(StringCipher.decode(""), bean.getAdModule());
            jsonObject.put(StringCipher.decode(""), bean.getAdModuleName());
            jsonObject.put(StringCipher.decode(""), bean.getStgType());

            long stratifyBestWaitTimeMs = bean.getStratifyBestWaiting();
            if (stratifyBestWaitTimeMs != -1) {
                jsonObject.put(StringCipher.decode(""), stratifyBestWaitTimeMs);
            }

            if (!TextUtils.isEmpty(bean.getAderIds())) {
                jsonObject.put(StringCipher.decode(""), bean.getAderIds());
            }

            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdDesc());
            }
            if (!TextUtils.isEmpty(bean.getAdIcon())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdIcon());
            }
            if (!TextUtils.isEmpty(bean.getAdImage())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdImage());
            }

            if (bean.getPromotionPrdEcpm() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getPromotionPrdEcpm());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpm());
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpmReveal());
            jsonObject.put(StringCipher.decode(""), bean.getAdType());
            String adStyleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(StringCipher.decode(""), adStyleName);
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdStyle());
            jsonObject.put(StringCipher.decode(""), bean.getAdMode());
            jsonObject.put(StringCipher.decode(""), bean.getPriority());
            jsonObject.put(StringCipher.decode(""), bean.getWeight());
            jsonObject.put(StringCipher.decode(""), bean.getSessionId());
            if(!TextUtils.isEmpty(bean.getAdSdkVersionName())){
                jsonObject.put(StringCipher.decode(""), bean.getAdSdkVersionCode());
                jsonObject.put(StringCipher.decode(""), bean.getAdSdkVersionName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportRewardUnitRequest(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRewardCloseTake());
            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 填充广告位相关字段
     */
    private static void fillPositionFields(StatisticsAdBean bean, JSONObject jsonObject) {
        try {
            jsonObject.put(StringCipher.decode(""), bean.getPositionId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosDbId());
            String vAdPosId = bean.getVAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
                jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
            } else {
                jsonObject.put(StringCipher.decode(""), vAdPosId);
                jsonObject.put(StringCipher.decode(""), bean.getVAdPosName());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
            jsonObject.put(StringCipher.decode(""), bean.getAdPositionType());
            jsonObject.put(StringCipher.decode(""), bean.getAdPositionTypeName());
            jsonObject.put(StringCipher.decode(""), bean.getShowLimit());
            jsonObject.put(StringCipher.decode(""), bean.getEcpmLimit());
            jsonObject.put(StringCipher.decode(""), AdConfigManager.getInstance().getConfigSource());
            jsonObject.put(StringCipher.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());

            jsonObject.put(StringCipher.decode(""), bean.getLoadMode());

            if (!TextUtils.isEmpty(bean.getCsjRequestId())) {
                jsonObject.put(StringCipher.decode(""), bean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                jsonObject.put(StringCipher.decode(""), bean.getPlacementRequestId());
            }

            IUserService userService = ModuleService.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    jsonObject.put(StringCipher.decode(""), currentIp);
                    jsonObject.put(StringCipher.decode(""), currentCity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告信息
     */
    public static void reportAdInfo(AdInfoBean bean){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getSessionId());
            jsonObject.put(StringCipher.decode(""), bean.getAdSourceType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEvent(StringCipher.decode(""), jsonObject);
    }

    private static class SingletonHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    private static AdStatisticsReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void reportWinCache(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getImpressionType());
            jsonObject.put(StringCipher.decode(""), bean.getImpressionOrder());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }

            jsonObject.put(StringCipher.decode(""), bean.getAdImpressionTake());

            if (bean.getWinAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getWinAdPoolCachePlacementEcpm());
            }

            getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断请求状态码与信息是否在允许上传的列表中
     *
     * @param state  请求状态码
     * @param source 请求信息
     * @return true 允许上传
     */
    private static boolean isSourceAllowed(int state, String source) {
        if (CODE_MESSAGES.containsKey(state)) {
            String allowResult = CODE_MESSAGES.get(state);

            if (TextUtils.isEmpty(allowResult)) {
                return true;
            }
            if (allowResult != null) {
                if (!allowResult.contains(StringCipher.decode(""))) {
                    return allowResult.equals(source);
                } else {
                    String[] allowSources = allowResult.split(StringCipher.decode(""));
                    for (String allowSource : allowSources) {
                        if (allowSource.equals(source)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 上报广告策略情况
     *
     * @param bean StatisticsAdBean
     */
    public static void reportStrategyResult(StatisticsAdBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillPositionFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getStgType());
            jsonObject.put(StringCipher.decode(""), bean.getStgId());
            jsonObject.put(StringCipher.decode(""), bean.getStgName());
            jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
            jsonObject.put(StringCipher.decode(""), bean.getAdModule());
            jsonObject.put(StringCipher.decode(""), bean.getAdModuleName());
            jsonObject.put(StringCipher.decode(""), bean.getConfigResultCode());
            jsonObject.put(StringCipher.decode(""), bean.getConfigResultMessage());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

            jsonObject.put(StringCipher.decode(""), bean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    public static void reportRewardAdResult(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRewardTake());

            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportAdFilled(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        AdStatisticsReporter.fillBaseFields(bean, jsonObject);

        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    public static void reportAdSourceLoaded(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        AdStatisticsReporter.fillBaseFields(bean, jsonObject);

        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    /**
     * 上报 广告SDK事件
     */
    public static void reportAdSdkEvent(AdInfoBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdInfoFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());
            jsonObject.put(StringCipher.decode(""), bean.getAdSdkVersionCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatisticsReporter.getInstance().sendEvent(StringCipher.decode(""), jsonObject);
    }

    public static void reportAdShowEvent(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        AdStatisticsReporter.fillBaseFields(bean, jsonObject);

        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    /**
     * 上报 Event 广告事件
     *
     * @param adEventBean 广告事件bean
     */
    public static void reportBeanEvent(AdEventBean adEventBean) {
        String jsonString = JSON.toJSONString(adEventBean, new EventBeanSerializer(adEventBean.getClass()));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);

            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 广告请求结果
     *
     * @param bean            StatisticsAdBean
     * @param errorType       请求状态码
     * @param errorStatusCode 请求信息
     */
    public static void reportAdRequest(StatisticsAdBean bean, int errorType, String errorStatusCode) {
        if (bean == null) {
            return;
        }
        boolean uploadDisabled = !bean.isSourceRequestUpload();

        if (uploadDisabled) {
            // 不允许上传直接返回
            if (SceneAdSdk.isDebug()) {
                try {
                    JSONObject innerJsonObject = new JSONObject();
                    AdStatisticsReporter.fillBaseFields(bean, innerJsonObject);

                    innerJsonObject.put(StringCipher.decode(""), errorType);
                    innerJsonObject.put(StringCipher.decode(""), errorStatusCode);
                    innerJsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                    innerJsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                    innerJsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

                    JSONObject color = new JSONObject();
                    color.put(StringCipher.decode(""), StringCipher.decode(""));
                    color.put(StringCipher.decode(""), innerJsonObject);
                    LogUtils.logd(TAG, JsonUtils.formatJson(color.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        if (!bean.getStgType().equals(StringCipher.decode("")) || isSourceAllowed(errorType, errorStatusCode)) {
            JSONObject jsonObject = new JSONObject();
            try {
                AdStatisticsReporter.fillBaseFields(bean, jsonObject);

                jsonObject.put(StringCipher.decode(""), errorType);
                jsonObject.put(StringCipher.decode(""), errorStatusCode);
                jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

                AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (SceneAdSdk.isDebug()) {
                try {
                    JSONObject innerJsonObject = new JSONObject();
                    AdStatisticsReporter.fillBaseFields(bean, innerJsonObject);

                    innerJsonObject.put(StringCipher.decode(""), errorType);
                    innerJsonObject.put(StringCipher.decode(""), errorStatusCode);
                    innerJsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                    innerJsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                    innerJsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

                    JSONObject color = new JSONObject();
                    color.put(StringCipher.decode(""), StringCipher.decode(""));
                    color.put(StringCipher.decode(""), innerJsonObject);
                    LogUtils.logd(TAG, JsonUtils.formatJson(color.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 合并公共参数，生成事件上报内容
     *
     * @param eventName  事件名称
     * @param jsonObject 事件参数
     */
    private JSONObject buildEventPayload(String eventName, JSONObject jsonObject) throws JSONException {
        JSONObject jsonObjectMergeCommon = new JSONObject(commonParams);
        String channel = ApkChannelUtils.getChannel(SceneAdSdk.getApplication());
        jsonObjectMergeCommon.put(StringCipher.decode(""), channel);
        ISdkConfigService sdkConfigService = ModuleService.getService(ISdkConfigService.class);
        jsonObjectMergeCommon.put(StringCipher.decode(""), sdkConfigService.getCity());
        jsonObjectMergeCommon.put(StringCipher.decode(""), new Timestamp(System.currentTimeMillis()).toString());

        StatisticsDataAUtils.mergeJSONObject(jsonObject, jsonObjectMergeCommon);

        jsonObjectMergeCommon.put(StringCipher.decode(""), channel.equals(StringCipher.decode("")) ? true : false);
        jsonObjectMergeCommon.put(StringCipher.decode(""), channel);
        jsonObjectMergeCommon.put(StringCipher.decode(""), true);
        if (SceneAdSdk.isDebug()) {
            JSONObject colorSet = new JSONObject();
            if (eventName.startsWith(StringCipher.decode(""))) {
                colorSet.put(eventName, jsonObject);
            } else {
                colorSet.put(eventName, jsonObjectMergeCommon);
            }
            LogUtils.logd(TAG, JsonUtils.formatJson(colorSet.toString()));
        }
        return jsonObjectMergeCommon;
    }

    /**
     * 上报 广告点击
     */
    public static void reportAdClick(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdClickTake());

            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 广告配置信息
     *
     * @param bean StatisticsAdBean
     */
    public static void reportAdConfig(StatisticsAdBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getSessionId());
            jsonObject.put(StringCipher.decode(""), AdConfigManager.getInstance().getConfigSource());
            jsonObject.put(StringCipher.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    public static String generateSessionId() {
        return SceneUtil.newSessionId();
    }

    private AdStatisticsReporter() {
        commonParams = buildCommonParams();
    }

    private Map<String, Object> buildCommonParams() {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCipher.decode(""), StringCipher.decode(""));
        map.put(StringCipher.decode(""), StringCipher.decode(""));
        map.put(StringCipher.decode(""), Build.VERSION.RELEASE == null ? StringCipher.decode("") : Build.VERSION.RELEASE);
        map.put(StringCipher.decode(""), Build.VERSION.RELEASE == null ? StringCipher.decode("") : Build.VERSION.RELEASE);
        map.put(StringCipher.decode(""), StatisticsDataAUtils.getManufacturer());
        map.put(StringCipher.decode(""), StatisticsDataAUtils.getManufacturer());
        map.put(StringCipher.decode(""), Build.BRAND);
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            map.put(StringCipher.decode(""), StringCipher.decode(""));
            map.put(StringCipher.decode(""), StringCipher.decode(""));
        } else {
            map.put(StringCipher.decode(""), model.trim());
            map.put(StringCipher.decode(""), model.trim());
        }
        try {
            PackageInfo packageInfo = SceneAdSdk.getApplication().getPackageManager()
                    .getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            map.put(StringCipher.decode(""), packageInfo.versionName);
            map.put(StringCipher.decode(""), packageInfo.versionCode);
            map.put(StringCipher.decode(""), packageInfo.versionName);
        } catch (Exception ex) {
            // nothing do.
        }

        // 屏幕宽度
        DisplayMetrics dm = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) SceneAdSdk.getApplication().getSystemService(StringCipher.decode(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point screenSize = new Point();
                defaultDisplay.getRealSize(screenSize);
                screenWidth = screenSize.x;
                screenHeight = screenSize.y;
            }
            map.put(StringCipher.decode(""), StatisticsDataAUtils.getNaturalWidth(rotation, screenWidth, screenHeight));
            map.put(StringCipher.decode(""), StatisticsDataAUtils.getNaturalHeight(rotation, screenWidth, screenHeight));
            map.put(StringCipher.decode(""), StatisticsDataAUtils.getNaturalWidth(rotation, screenWidth, screenHeight));
            map.put(StringCipher.decode(""), StatisticsDataAUtils.getNaturalHeight(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            map.put(StringCipher.decode(""), screenWidth);
            map.put(StringCipher.decode(""), screenHeight);
            map.put(StringCipher.decode(""), screenWidth);
            map.put(StringCipher.decode(""), screenHeight);
        }

        String androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            map.put(StringCipher.decode(""), androidId);
            map.put(StringCipher.decode(""), androidId);
        }

        map.put(StringCipher.decode(""), SceneAdSdk.getPrdid());
        map.put(StringCipher.decode(""), 21301);
        map.put(StringCipher.decode(""), StringCipher.decode(""));

        map.put(StringCipher.decode(""), StringCipher.decode(""));
        map.put(StringCipher.decode(""), StringCipher.decode(""));
        return Collections.unmodifiableMap(map);
    }

    /**
     * 上报 广告sdk额外信息
     *
     * @param bean AdInfoBean
     */
    public static void reportAdDetailEvent(AdInfoBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillAdInfoFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getAdFillCount());
            jsonObject.put(StringCipher.decode(""), bean.getCode());
            jsonObject.put(StringCipher.decode(""), bean.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendEvent(StringCipher.decode(""), jsonObject);
    }

    public static void reportCacheEvent(StatisticsAdBean bean, long cacheTakeTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillPositionFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getSourceId());
            jsonObject.put(StringCipher.decode(""), bean.getPlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getStgId());
            jsonObject.put(StringCipher.decode(""), bean.getStgName());
            jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
            jsonObject.put(StringCipher.decode(""), bean.getAdModule());
            jsonObject.put(StringCipher.decode(""), bean.getAdModuleName());
            jsonObject.put(StringCipher.decode(""), bean.getStgType());

            jsonObject.put(StringCipher.decode(""), bean.getAdEcpm());
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpmReveal());

            jsonObject.put(StringCipher.decode(""), bean.getFillCount());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());

            jsonObject.put(StringCipher.decode(""), bean.getPriority());
            jsonObject.put(StringCipher.decode(""), bean.getWeight());

            jsonObject.put(StringCipher.decode(""), bean.getStratifyBestWaiting());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), cacheTakeTime);

            jsonObject.put(StringCipher.decode(""), bean.getSessionId());
            jsonObject.put(StringCipher.decode(""), bean.getCachePlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getCacheSourceId());
            if (bean.getCachePlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getCachePlacementEcpm());
            }
            jsonObject.put(StringCipher.decode(""), bean.getCachePlacementPriority());

            jsonObject.put(StringCipher.decode(""), bean.getCurrentPlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getCurrentSourceId());
            if (bean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringCipher.decode(""), bean.getCurrentPlacementPriority());

            if (bean.getCacheTake() > 0L) {
                jsonObject.put(StringCipher.decode(""), bean.getCacheTake());
            }

            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 广告关闭
     */
    public static void reportAdCloseDuration(StatisticsAdBean bean) {
        if (bean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            AdStatisticsReporter.fillBaseFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdCloseTake());

            AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报 广告配置请求
     */
    public static void reportConfigRequest(StatisticsAdBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());
            jsonObject.put(StringCipher.decode(""), bean.getConfigResultCode());
            jsonObject.put(StringCipher.decode(""), AdConfigManager.getInstance().getConfigSource());
            jsonObject.put(StringCipher.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatisticsReporter.getInstance().sendEventAndUpload(StringCipher.decode(""), jsonObject);
    }

    private static void fillAdInfoFields(AdInfoBean bean, JSONObject jsonObject) throws JSONException {
        jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
        jsonObject.put(StringCipher.decode(""), bean.getSessionId());
        jsonObject.put(StringCipher.decode(""), bean.getAdSourceType());
        jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
        jsonObject.put(StringCipher.decode(""), bean.getAdPositionType());
        jsonObject.put(StringCipher.decode(""), bean.getAdPositionTypeName());
        if (TextUtils.isEmpty(bean.getVAdPosId())) {
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
        } else {
            jsonObject.put(StringCipher.decode(""), bean.getVAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getVAdPosName());
        }
        jsonObject.put(StringCipher.decode(""), bean.getStgId());
        jsonObject.put(StringCipher.decode(""), bean.getStgName());
        jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
        jsonObject.put(StringCipher.decode(""), bean.getAdSdkVersion());
    }

    public static void reportEvent(String eventCode, JSONObject jsonObject) {
        AdStatisticsReporter.getInstance().sendEvent(eventCode, jsonObject);
    }

    public void sendEvent(String eventName, JSONObject params) {
        JSONObject properties;
        try {
            properties = buildEventPayload(eventName, params);
            AdCacheController.getInstance(SceneAdSdk.getApplication()).saveEvent(eventName, properties);
        } catch (JSONException e) {
            // nothing do.
        }
    }

    public void sendEventAndUpload(String eventName, JSONObject params) {
        try {
            JSONObject properties = buildEventPayload(eventName, params);

            AdCacheController.getInstance(SceneAdSdk.getApplication()).saveEvent(eventName, properties);

            if (eventName.equals(StringCipher.decode("")) || eventName.equals(StringCipher.decode(""))) {
                ThirdPartyFactory.getStatistics().execUpload(SceneAdSdk.getApplication(), eventName, properties);
            }
        } catch (JSONException e) {
            // nothing do.
        }
    }

}
