/* Stand-in for the Kuaishou ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.kwad.sdk.api;

/** What to load: the position's id. */
public class KsScene {

    private final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
