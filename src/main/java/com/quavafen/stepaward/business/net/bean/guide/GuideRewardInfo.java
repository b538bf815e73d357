package com.quavafen.stepaward.business.net.bean.guide;

import java.util.Map;

/** The reward the new user is guided to: the ad position that grants it and its data. */
public class GuideRewardInfo {

    private String adId;
    private Map<String, Object> data;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
