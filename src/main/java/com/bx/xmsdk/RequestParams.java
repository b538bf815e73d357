package com.bx.xmsdk;

import java.util.HashMap;
import java.util.Map;

/** The parameters of the material requests. */
public final class RequestParams {

    private RequestParams() {
    }

    public static Map<String, Object> buildParams(String appKey, String adId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("adId", adId);
        params.put("consumerId", DeviceInfo.getConsumerId());
        return params;
    }

    public static Map<String, Object> buildListParams(String appKey, String adId) {
        return buildParams(appKey, adId);
    }
}
