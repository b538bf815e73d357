/*
 * Serves the routed ecpm service by reading each value from ToolManager.getConfig() on every call,
 * so nothing is cached here and config changes show up at once; init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.ToolManager;

/**
 * Routed service that exposes the ecpm related settings of the tool bucket.
 */
@Route(path = "/toolecpm/ecpm")
public class EcpmProvider implements EcpmService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isShowAd() {
        return ToolManager.getConfig().isEnabled();
    }

    @Override
    public String getServerUrl() {
        return ToolManager.getConfig().getBaseUrl();
    }

    @Override
    public String getToken() {
        return ToolManager.getConfig().getToken();
    }

    @Override
    public boolean isDebug() {
        // Reports the config's isAsync flag as the debug setting.
        return ToolManager.getConfig().isAsync();
    }

    @Override
    public String getAppId() {
        // The app id comes from the config's request code.
        return ToolManager.getConfig().getRequestCode();
    }

    @Override
    public String getChannelId() {
        return ToolManager.getConfig().getChannelId();
    }

    @Override
    public StatCallback getConfig() {
        return ToolManager.getConfig().getCallback();
    }
}
