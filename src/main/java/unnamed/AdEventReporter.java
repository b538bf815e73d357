package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyFactory;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {

    private volatile static AdEventReporter instance;
    private Context appContext;
    private StatNetController eventSender;

    private AdEventReporter(Context context) {
        appContext = context.getApplicationContext();
        eventSender = new StatNetController(context.getApplicationContext());
    }

    public static AdEventReporter getInstance(Context context) {
        if (null == instance) {
            synchronized (AdEventReporter.class) {
                if (null == instance) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        return instance;
    }


    private void buildEvent(String adId, String displayType, String positionId, int positionType, int eventAction, SceneAdRequest request, Map<String, Object> data, Map<String, Object> localData) {
        JSONObject json = new JSONObject();
        int adIdInt = -1;
        try {
            adIdInt = Integer.parseInt(adId);
        } catch (Exception ignored) {
        }
        try {
            json.put(StringCipher.decode(""), adIdInt);
            json.put(StringCipher.decode(""), displayType);
            json.put(StringCipher.decode(""), eventAction);
            json.put(StringCipher.decode(""), positionId);
            json.put(StringCipher.decode(""), positionType > 0 ? String.valueOf(positionType) : "");
            json.put(StringCipher.decode(""),
                    StringCipher.decode(TextUtils.equals(displayType, StringCipher.decode("")) ? "" : ""));
            if (request != null) {
                json.put(StringCipher.decode(""), request.getActivityEntrance());
                json.put(StringCipher.decode(""), request.getActivitySource());
            }
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (null == localData) {
                localData = new HashMap<>();
            }
            localData.put(StringCipher.decode(""), ModuleService.getService(ISdkConfigService.class).getCity());
            JSONObject localEventExtraData = new JSONObject(localData);
            json.put(StringCipher.decode(""), localEventExtraData);
            ISdkConfigService configService = ModuleService.getService(ISdkConfigService.class);
            int exposurePerDay = configService.getAdShowTimes(appContext);
            if(exposurePerDay > 0){
                json.put(StringCipher.decode(""), exposurePerDay);
            }
            int clickPerDay = configService.getAdClickTimes(appContext);
            if(clickPerDay > 0){
                json.put(StringCipher.decode(""), clickPerDay);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadEvent(json, eventAction);
    }

    private void uploadEvent(@NonNull JSONObject json, int eventAction) {
        String eventKey = "";
        switch (eventAction) {
            case 0:
                eventKey = StringCipher.decode("");
                break;
            case 1:
                eventKey = StringCipher.decode("");
                break;
            case 3:
                eventKey = StringCipher.decode("");
                break;
            case 4:
                eventKey = StringCipher.decode("");
                break;
            case 5:
                eventKey = StringCipher.decode("");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventKey)) {
            return;
        }
        JSONObject localEventExtraData = json.optJSONObject(StringCipher.decode(""));
        if (localEventExtraData != null) {
            json.remove(StringCipher.decode(""));
            try {
                Iterator<String> iterator = localEventExtraData.keys();
                while (iterator.hasNext()) {
                    String itemKey = iterator.next();
                    json.put(itemKey, localEventExtraData.opt(itemKey));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ThirdPartyFactory.getStatistics().execUpload(appContext, eventKey, json);
    }

    private void recordEvent(String adId, String displayType, String positionId, int positionType, int eventAction, SceneAdRequest request, Map<String, Object> data) {
        buildEvent(adId, displayType, positionId, positionType, eventAction, request, data, null);
    }


    public void reportAdEvent(int eventAction, String adId, String displayType, String positionId, String positionName) {
        eventSender.reportEvent(eventAction, adId, displayType, positionId, positionName, response -> LogUtils.logd(null, StringCipher.decode("")),
                error -> LogUtils.loge(null, StringCipher.decode("") + error.getMessage()));
    }

    /**
     * 广告曝光
     *
     * @param request     广告的加载请求
     * @param displayType 广告样式
     * @param positionId  广告位ID
     * @param positionType 广告位类型
     * @param data        需要附加的数据
     */
    public void reportAdShow(SceneAdRequest request, String displayType, String positionId, int positionType, Map<String, Object> data) {
        recordEvent(request.getSceneAdIdInt(), displayType, positionId, positionType, 0, request, data);
    }


    /**
     * 广告加载
     *
     * @param adId        广告序号
     * @param displayType 广告样式
     * @param positionId  广告位ID
     * @param positionType 广告位类型
     * @param data        需要附加的数据
     */
    public void reportAdLoad(String adId, String displayType, String positionId, int positionType, Map<String, Object> data) {
        recordEvent(adId, displayType, positionId, positionType, 2, null, data);
    }

    /**
     * 广告加载失败上报
     *
     * @param adId        广告序号
     * @param displayType 广告样式
     * @param positionId  广告位ID
     * @param positionType 广告位类型
     * @param data        需要附加的数据
     */
    public void reportAdFail(String adId, String displayType, String positionId, int positionType, Map<String, Object> data) {
        recordEvent(adId, displayType, positionId, positionType, 4, null, data);
    }

    /**
     * 广告请求统计
     *
     * @param adId                     广告序号
     * @param displayType              广告样式
     * @param positionId               广告位ID
     * @param positionType 广告位类型
     * @param data         需要附加的数据
     */
    public void reportAdRequest(String adId, String displayType, String positionId, int positionType, Map<String, Object> data) {
        recordEvent(adId, displayType, positionId, positionType, 3, null, data);
    }

    /**
     * 广告入口曝光事件上报
     *
     * @param adId         广告序号
     * @param positionId   广告位ID
     * @param positionType 广告位类型
     * @param data         需要附加的数据
     */
    public void reportEntryEvent(String adId, String positionId, int positionType, Map<String, Object> data) {
        recordEvent(adId, StringCipher.decode(""), positionId, positionType, 5, null, data);
    }

    public void reportAdShowWithExtra(SceneAdRequest request, String displayType, String positionId, int positionType, Map<String, Object> data, Map<String, Object> localEventExtraData) {
        buildEvent(request.getSceneAdIdInt(), displayType, positionId, positionType, 0, request, data, localEventExtraData);
    }


    public void reportAdClick(SceneAdRequest request, String displayType, String positionId, int positionType, Map<String, Object> data) {
        recordEvent(request.getSceneAdIdInt(), displayType, positionId, positionType, 1, request, data);
    }

    public void reportAdClickWithExtra(SceneAdRequest request, String displayType, String positionId, int positionType, Map<String, Object> data, Map<String, Object> localEventExtraData) {
        buildEvent(request.getSceneAdIdInt(), displayType, positionId, positionType, 1, request, data, localEventExtraData);
    }
}
