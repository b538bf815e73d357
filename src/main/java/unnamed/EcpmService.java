package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Routed service that hands the ecpm module the tool's settings. */
public interface EcpmService extends IProvider {

    boolean isShowAd();

    String getServerUrl();

    String getToken();

    boolean isDebug();

    String getAppId();

    String getChannelId();

    StatCallback getConfig();
}
