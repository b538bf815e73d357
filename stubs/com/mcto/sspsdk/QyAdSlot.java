/* Stand-in for the iQIYI ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mcto.sspsdk;

/** What to load: the code id (and, for a splash, its logo and timeout). */
public class QyAdSlot {

    private final String codeId;

    QyAdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static Builder newQyRollAdSlot() {
        return new Builder();
    }

    public static Builder newQySplashAdSlot() {
        return new Builder();
    }

    public static class Builder {
        private String codeId;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder adDuration(int seconds) {
            return this;
        }

        public Builder supportPreRequest(boolean support) {
            return this;
        }

        public Builder splashLogo(int logoRes) {
            return this;
        }

        public Builder timeout(int millis) {
            return this;
        }

        public QyAdSlot build() {
            return new QyAdSlot(codeId);
        }
    }
}
