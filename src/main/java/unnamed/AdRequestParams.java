package unnamed;

import com.obraren.content.info.InfoExpandListener;
import com.obraren.content.model.ContentConfig;

/** What the Baidu news view is asked for: the Baidu app, place and channel of the content's config. */
public final class AdRequestParams {

    private final ContentConfig config;
    private final InfoExpandListener listener;

    public AdRequestParams(ContentConfig config, InfoExpandListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public String getAppId() {
        return config.appId;
    }

    public String getAdPlaceId() {
        return config.placeId;
    }

    public int getChannel() {
        return config.channel;
    }

    public InfoExpandListener getListener() {
        return listener;
    }

    public ContentConfig getAdInfo() {
        return config;
    }
}
