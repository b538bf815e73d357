/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): the news feed view shows placeholder
 * items (grey rows) for an app id, reports their impression, and a click on one as a content click.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

public class CpuAdView extends LinearLayout {

    static final int ITEMS = 3;

    private final String appId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appId, String placeId, int channel, CpuAdViewInternalStatusListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.appId = appId;
        this.listener = listener;
    }

    public void requestData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            if (TextUtils.isEmpty(appId)) {
                listener.loadDataError("no app id");
                return;
            }
            for (int i = 0; i < ITEMS; i++) {
                View item = new View(getContext());
                item.setBackgroundColor(Color.LTGRAY);
                item.setMinimumHeight(120);
                item.setOnClickListener(v -> listener.onContentClick());
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
            }
            listener.onContentImpression(String.valueOf(ITEMS));
        });
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onExitLp();

        void onAdClick();

        void onAdImpression(String count);

        void onLpContentStatus(Map<String, Object> status);

        void onContentClick();

        void onContentImpression(String count);
    }
}
