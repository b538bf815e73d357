/* Stand-in for the Mintegral ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A placeholder banner: a grey bar. Loading it succeeds for a unit id; on screen it logs its
 * impression; a click is the ad's click, and its close button closes it.
 */
public class MBBannerView extends FrameLayout {

    private MBridgeIds ids;
    private BannerAdListener listener;
    private boolean closeButton;

    public MBBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ids);
            }
        });
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        closeButton = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ids == null || ids.getUnitId() == null || ids.getUnitId().isEmpty()) {
                listener.onLoadFailed(ids, "no unit id");
                return;
            }
            if (closeButton) {
                TextView close = new TextView(getContext());
                close.setText("\u00d7");
                close.setTextColor(Color.WHITE);
                close.setOnClickListener(v -> {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                    if (listener != null) {
                        listener.onCloseBanner(ids);
                    }
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
            }
            listener.onLoadSuccessed(ids);
        });
    }

    public void loadFromBid(String token) {
        load();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onLogImpression(ids);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        listener = null;
    }
}
