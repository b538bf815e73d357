package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountService;
import unnamed.ActivityFilter;
import unnamed.CommonService;
import unnamed.LoginService;
import unnamed.OsService;
import unnamed.PayService;
import unnamed.ProviderContract;
import unnamed.PushService;
import unnamed.SceneProvider;
import unnamed.ShareService;
import unnamed.StepService;

/**
 * 跨module，跨业务领域的服务获取入口。
 * <ul>
 *     <li>各业务领域的功能，使用{@link #getProviderByPath(String)}进行调用。</li>
 *     <li>其中，常用的服务，使用{@link #getPushProvider()}等方法封装好，调用起来更方便。</li>
 * </ul>
 */
public class ServiceRouter {
    private static volatile ServiceRouter instance;

    private HashMap<String, IProvider> providers = new HashMap<>();

    public static ServiceRouter getInstance() {
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    @Nullable
    public PushService getPushProvider() {
        PushService pushService = getProviderByPath(StringCipher.decode(""));
        if (pushService == null) {
            pushService = new PushService() {
                @Override
                public void init(Context context) {

                }

                @Override
                public boolean isInitialized() {
                    return false;
                }

                @Override
                public void initPush(Application application, String appKey) {

                }

                @Override
                public void setLAEnabled(boolean enabled) {

                }

                @Override
                public void setPushCallback(@NotNull Function3<? super Context, ? super Intent, ? super String, Unit> callback) {

                }
            };
        }
        return pushService;
    }

    @Nullable
    public ShareService getShareProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    @Nullable
    public LoginService getLoginProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    @Nullable
    public PayService getPayProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    @Nullable
    public SceneProvider getAdProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    @Nullable
    public StepService getStepProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    @Nullable
    public AccountService getAccountProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    @Nullable
    public OsService getOsServiceProvider() {
        OsService iService = getProviderByPath(StringCipher.decode(""));
        if (iService == null) {
            iService = new OsService() {
                @Override
                public void init(Context context) {

                }

                @Override
                public boolean isInitialized() {
                    return false;
                }

                @Override
                public void registerCallbacks(Application application) {

                }

                @Override
                public void setOaEnabled(boolean enable) {

                }

                @Override
                public void initService(Application application, String appId, String logId, String channel, boolean isDebug, int currentVersionCode, String doneActId) {

                }
            };
        }
        return iService;
    }

    /**
     * 获取更新module的服务，找不到时返回空实现
     */
    @Nullable
    public ProviderContract getUpdateProvider() {
        ProviderContract updateProvider = getProviderByPath(StringCipher.decode(""));
        if (updateProvider == null) {
            updateProvider = new ProviderContract() {
                @Override
                public void init(Context context) {

                }

                @Override
                public void setup(Context context, ActivityFilter callback) {

                }

                @Override
                public void release() {

                }
            };
        }
        return updateProvider;
    }

    /**
     * 获取通用服务
     */
    @Nullable
    public CommonService getCommonProvider() {
        return getProviderByPath(StringCipher.decode(""));
    }

    public <T extends IProvider> T getProviderByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        T provider = null;

        if (providers.containsKey(path)) {
            provider = (T) providers.get(path);
        } else {
            try {
                provider = (T) ARouter.getInstance().build(path).navigation();
                providers.put(path, provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return provider;
    }
}
