package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

/** The server's configuration of one ad position: the network positions to try, in order. */
public class PositionConfigBean {

    private String positionId;
    private int adPositionType;
    private List<PositionConfigItem> adConfig;
    /** Read back from the device's cache rather than from the server. */
    private transient boolean cache;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /** One network position: the network (source), the kind of ad (adType) and its id there. */
    public static class PositionConfigItem {

        private String adPlatform;
        private int adType;
        private String adId;
        private double ecpm;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }
    }
}
