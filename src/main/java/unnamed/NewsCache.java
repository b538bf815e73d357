package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.PrefsUtils;
import com.quavafen.toolwidget.news.NewsWidgetManager;

import net.app.BaseApp;

/**
 * The hot-news list (as JSON) that the news widget shows, kept from the server's last answer.
 * Loading it with nothing kept fetches it; the widgets update when it comes.
 */
public final class NewsCache {

    static final String PATH_HOT_NEWS = "news/hot";
    static final String KEY_NEWS = "widget_hot_news";

    private static boolean fetching;

    private NewsCache() {
    }

    public static String loadNewsJson() {
        String json = PrefsUtils.getString(KEY_NEWS, null);
        if (json == null) {
            fetch();
        }
        return json;
    }

    public static synchronized void fetch() {
        if (fetching) {
            return;
        }
        fetching = true;
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH_HOT_NEWS)).send(new IResponse<JSONArray>() {
            @Override
            public void onSuccess(JSONArray news) {
                fetching = false;
                if (news != null && !news.isEmpty()) {
                    PrefsUtils.putString(KEY_NEWS, JSON.toJSONString(news));
                    NewsWidgetManager.updateAll(BaseApp.get());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                fetching = false;
            }
        });
    }
}
