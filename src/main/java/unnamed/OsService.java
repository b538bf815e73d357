package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Routed service over the system-service component (see {@link ComponentFacade}). */
public interface OsService extends IProvider {

    boolean isInitialized();

    void registerCallbacks(Application application);

    void setOaEnabled(boolean enable);

    void initService(Application application, String appId, String logId, String channel, boolean isDebug,
                     int currentVersionCode, String doneActId);
}
