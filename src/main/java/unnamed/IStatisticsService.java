package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Routed service that hands the statistics module the app's identity. */
public interface IStatisticsService extends IProvider {

    String getAppKey();

    String getUserId();

    String getDeviceId();

    String getAppVersion();

    String getChannelId();

    String getPackageName();

    String getAppName();
}
