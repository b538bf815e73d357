package com.obraren.tool.function

import android.app.Application
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.didi.union.LAListener
import com.obraren.tool.utils.LogUtils2
import unnamed.ComponentFacade
import unnamed.LockScreenSdk
import unnamed.PushService

@Route(path = "/toollockscreen/provider/LAService")
class LockScreenProvider : PushService {

    override fun init(context: Context) {
    }

    override fun isInitialized(): Boolean {
        return ComponentFacade.isServiceInitialized()
    }

    override fun initPush(application: Application?, tag: String?) {
        LockScreenSdk.initWith(application, tag)
        LockScreenSdk.setLogger(LogUtils2.getLogger())
    }

    override fun setLAEnabled(enabled: Boolean) {
        LockScreenSdk.setLockEnabled(enabled)
    }

    override fun setPushCallback(onShown: (Context, Intent, String) -> Unit) {
        LockScreenSdk.registerListener(object : LAListener {

            override fun lock(context: Context, intent: Intent, trigger: String) {
                onShown(context, intent, trigger)
            }
        })
    }


}
