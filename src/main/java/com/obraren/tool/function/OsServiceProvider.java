package com.obraren.tool.function;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.utils.LogUtils2;

import unnamed.ComponentFacade;
import unnamed.OsService;

@Route(path = "/tooloutside/provider/osService")
public class OsServiceProvider implements OsService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isInitialized() {
        return ComponentFacade.isServiceInitialized();
    }

    @Override
    public void registerCallbacks(Application application) {
        ComponentFacade.attachApplication(application);
    }

    @Override
    public void setOaEnabled(boolean enable) {
        ComponentFacade.setOaEnabled(enable);
    }

    @Override
    public void initService(Application application, String appId, String logId, String channel, boolean isDebug, int currentVersionCode, String doneActId) {
        ComponentFacade.setLogcatEnabled2(LogUtils2.isLogEnabled());
        ComponentFacade.initService(application, appId, logId, channel, isDebug, currentVersionCode, doneActId);
    }

}
