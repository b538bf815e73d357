/*
 * Initializes the mdid library's JLibrary with the task's context, then starts an OaidHelper whose
 * listener stores each received OAID in FlagBean.oaId. Any exception during setup is silently
 * dropped.
 */
package com.bx.xmsdk;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.bx.xmsdk.bean.FlagBean;

public class OaidInitTask extends ContextTask {
    @Override
    public void run() {
        try {
            JLibrary.InitEntry(context);
            new OaidHelper(new OaidHelper.OaidListener() {
                @Override
                public void onOaidReceived(@NonNull String oaid) {
                    FlagBean.oaId = oaid;
                    Logger.d("oaid", oaid);
                }
            }).start(context);
        } catch (Exception e) {
        }
    }
}
