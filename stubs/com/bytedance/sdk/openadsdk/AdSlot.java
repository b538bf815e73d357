/* Stand-in for the Pangle (TouTiao) ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;
    private final String bid;

    AdSlot(String codeId, String bid) {
        this.codeId = codeId;
        this.bid = bid;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private String bid;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, bid);
        }
    }
}
