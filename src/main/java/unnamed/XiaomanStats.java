package unnamed;

import com.quavafen.stepaward.base.utils.EventTracker;

/** Reports a Xiaoman entrance event with its challenge and page. */
public final class XiaomanStats {

    static final String EVENT = "xiaoman_entrance";

    private XiaomanStats() {
    }

    public static void report(String type, String challengeId, String pageId) {
        EventTracker.trackPairs(EVENT, "type", type, "challenge", challengeId, "page", pageId);
    }
}
