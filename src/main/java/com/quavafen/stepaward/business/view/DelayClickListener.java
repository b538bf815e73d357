/*
 * Debounces clicks: onClick passes a click to the subclass's onDelayedClick only when it is not a
 * repeat. A repeat is a click on the same view within one second of the last accepted click. Every
 * click is reported to the Sensors Data tracker either way.
 */
package com.quavafen.stepaward.business.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DelayClickListener implements View.OnClickListener {
    private View lastView;
    private long lastClickTime;
    private final static long clickIntervalMs = 1 * 1000;

    /**
     * A new view always passes and becomes the reference. On the same view, a click 0 to 1000 ms
     * after the last accepted one is a repeat and does not move lastClickTime. For example, clicks
     * at 0, 600 and 1200 ms pass, fail, pass.
     */
    private boolean isRepeatClick(View view) {
        if (lastView != view) {
            lastView = view;
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long timeInterval = currentTimeMillis - lastClickTime;
        if (timeInterval >= 0 && timeInterval <= clickIntervalMs) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!isRepeatClick(v)) {
            onDelayedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onDelayedClick(View view);
}
