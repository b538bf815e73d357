package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Routed service that holds the analytics server addresses and the app's key. */
public interface PayService extends IProvider {

    String getServerUrl();

    String getDebugServerUrl();

    String getAppKey();

    String getCachePrefix();
}
