package unnamed;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

/** Counts the clicks in a content view. */
public final class ClickTracker {

    static final String EVENT = "content_click";

    private ClickTracker() {
    }

    public static void track(ContentConfig config) {
        ContentStatistics.newRequest(EVENT).config(config).request();
    }
}
