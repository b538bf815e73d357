/*
 * Statistics service registered under an ARouter path, where each getter reads one field from
 * ToolManager.getConfig() on every call, so values follow the current config. init does nothing,
 * so the service needs no setup before the getters are used.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.ToolManager;

@Route(path = "/toolstatistics/statistics")
public class StatisticsServiceImpl implements IStatisticsService {
    @Override
    public String getAppKey() {
        return ToolManager.getConfig().getKey();
    }

    @Override
    public String getUserId() {
        // The user id comes from the config's author field.
        return ToolManager.getConfig().getAuthor();
    }

    @Override
    public String getDeviceId() {
        return ToolManager.getConfig().getDeviceId();
    }

    @Override
    public String getAppVersion() {
        return ToolManager.getConfig().getVersionName();
    }

    @Override
    public String getChannelId() {
        return ToolManager.getConfig().getChannelId();
    }

    @Override
    public String getPackageName() {
        return ToolManager.getConfig().getPackageName();
    }

    @Override
    public String getAppName() {
        return ToolManager.getConfig().getName();
    }

    @Override
    public void init(Context context) {

    }
}
