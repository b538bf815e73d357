package unnamed;

import com.obraren.tool.utils.PrefsUtils;

/** Whether the news widget is on: set when it is added, cleared when the last one goes. */
public final class NewsConfig {

    static final String KEY_NEWS_FLAG = "widget_news_flag";

    private NewsConfig() {
    }

    public static void setNewsFlag(boolean on) {
        PrefsUtils.putBoolean(KEY_NEWS_FLAG, on);
    }
}
