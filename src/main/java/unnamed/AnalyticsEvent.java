package unnamed;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AnalyticsEvent {
    private String eventIdCp;
    private String eventType;
    private JSONObject eventInfoJson;
    private JSONObject eventExtJson;
    private JSONObject userInfoJson;
    private String eventTime = System.currentTimeMillis() + "";

    private JSONObject debugInfoJson;

    private AnalyticsEvent() {
        this.debugInfoJson = buildDebugInfo();
    }

    private JSONObject buildDebugInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("is_debug", DebugConfig.isDebug() ? 1 : 0);
            json.put("self_aid", AppIdentity.selfAid);
            json.put("host_aid", com.bytedance.applog.u2040.م());
        } catch (Throwable e) {
        }
        return json;
    }

    private static JSONObject buildAdInfo(AdEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("statisticssdk_ad_id", event.getStatisticsAdId());
            json.put("ad_placement_id", event.getPlacementId());
            json.put("ad_operate", event.getOperate() == null ? "" : event.getOperate());
            json.put("ad_type", event.getAdType());
            json.put("ad_resource_type", event.getResourceType());
            json.put("ad_adn", event.getAdn() == null ? "" : event.getAdn());
            json.put("if_price", event.getIfPrice() == null ? "" : (event.getIfPrice() ? 1 : 0));

            json.put("ad_price", event.getAdPrice());
            json.put("ad_union_type", event.getUnionType() == null ? "" : event.getUnionType());
            json.put("ad_third_sdk_version", event.getThirdSdkVersion());
            json.put("statisticssdk_first_channel", event.getFirstChannel() == null ? "" : event.getFirstChannel());
            json.put("statisticssdk_second_channel", event.getSecondChannel());
        } catch (Exception e) {
        }
        StatsLogger.log("UROIStatsSdk", "onAdEvent", json);
        return json;
    }

    private static JSONObject buildExtras(AdEvent event) {
        Map<String, Object> extras = event.getExtras();
        Map globalExtras = ExtraParams.getParams();
        JSONObject json = new JSONObject();
        try {
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        try {
            if (globalExtras != null && globalExtras.size() > 0) {
                for (Map.Entry entry : (Set<Map.Entry>) globalExtras.entrySet()) {
                    json.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        return json;
    }

    public static AnalyticsEvent fromAdEvent(AdEvent adEvent) {
        return create(adEvent.getEventIdCp(), "ad", buildAdInfo(adEvent), buildExtras(adEvent), null);
    }

    public static AnalyticsEvent create(String eventIdCp, String eventType, JSONObject eventInfoJson, JSONObject eventExtJson, JSONObject userInfoJson) {
        AnalyticsEvent me = new AnalyticsEvent();
        me.eventIdCp = eventIdCp;
        me.eventType = eventType;
        me.eventInfoJson = eventInfoJson;
        me.eventExtJson = eventExtJson;
        me.userInfoJson = userInfoJson;
        return me;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id_cp", eventIdCp);
            json.put("event_type", eventType);
            json.put("event_info", eventInfoJson);
            json.put("event_ext", eventExtJson);
            json.put("user_info", userInfoJson);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfoJson);
            JSONObject app_info = AppInfoProvider.get();
            json.put("app_info", app_info);
        } catch (Throwable e) {
        }
        return json;
    }
}
