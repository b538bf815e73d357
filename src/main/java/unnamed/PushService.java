package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Routed service that shows the lock-screen page and tells the app when it did. */
public interface PushService extends IProvider {

    boolean isInitialized();

    void initPush(Application application, String appKey);

    void setLAEnabled(boolean enabled);

    void setPushCallback(Function3<? super Context, ? super Intent, ? super String, Unit> callback);
}
