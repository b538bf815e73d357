/*
 * Registers a high-priority receiver for a single action on the application context and resets the
 * presenter when that action arrives. checkRequest turns a request down, with a log line, unless
 * it is permitted and connected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

/**
 * 广播的触发逻辑
 */
final class BroadcastTriggerTask extends BaseAdPresenter {

    BroadcastTriggerTask(@NonNull AdStateHolder holder) {
        super(holder);
    }

    @Override
    public void attach(Context applicationContext) {
        IntentFilter filter = new IntentFilter();
        // 设置优先级
        filter.setPriority(1000);
        filter.addAction(StringCipher.decode("U15URl1eVR9eXUZVXkAcVlJFXlxcHnF3Zn5+f2hjfWd1Zm10fn95dnFkdXA="));
        // Each attach call registers another receiver, so attach should run only once per process.
        applicationContext.registerReceiver(new ActionReceiver(this), filter);
    }

    @Override
    protected boolean checkRequest(AdRequest request) {
        // Permission is checked before connectivity, and the first failing check logs and returns
        // false.
        if (!request.isPermitted()) {
            LogUtils.logd(TAG, StringCipher.decode("EtW1sdWjhNmQlde/oRRdR1Rf0YGT1Yy0"));
            return false;
        }
        if (!request.isConnected()) {
            LogUtils.logd(TAG, StringCipher.decode("EtW1sdWjhNmQlde/oRTXsoLYoJ7WirbclZHUvqY="));
            return false;
        }
        return true;
    }

    @Override
    protected String getPositionId() {
        return StringCipher.decode("17W106aC2ZaR1r2h");
    }

    /**
     * Static nested class, so the receiver holds only the presenter it was given and no reference
     * to an outer instance.
     */
    static class ActionReceiver extends BroadcastReceiver {

        private final BaseAdPresenter presenter;

        ActionReceiver(@NonNull BaseAdPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every delivered intent goes to the tracking helper before filtering, including ones
            // with no action.
            // A null intent or action is ignored rather than treated as a reset.
            if (intent != null && intent.getAction() != null) {
                String actionName = intent.getAction();
                // The action is decoded from the same encoded text used in attach, and the two
                // must stay identical for reset to ever fire.
                if (StringCipher.decode("U15URl1eVR9eXUZVXkAcVlJFXlxcHnF3Zn5+f2hjfWd1Zm10fn95dnFkdXA=").equals(actionName)) {
                    presenter.reset();
                }
            }
        }
    }
}
