/* Stand-in for the iQIYI ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads a placeholder roll or splash ad for a slot with a code id; answers on the main thread. */
public class IQYNative {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    IQYNative(Context context) {
        this.context = context;
    }

    private static boolean noCode(QyAdSlot slot) {
        return slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    public void loadRollAd(QyAdSlot slot, RollAdListener listener) {
        MAIN.post(() -> {
            if (noCode(slot)) {
                listener.onError(-2);
            } else {
                listener.onRollAdLoad(new IQyRoll(context));
            }
        });
    }

    public void loadSplashAd(QyAdSlot slot, SplashAdListener listener) {
        MAIN.post(() -> {
            if (noCode(slot)) {
                listener.onError(-2);
            } else {
                listener.onSplashAdLoad(new IQySplash(context));
            }
        });
    }

    public interface RollAdListener {
        void onError(int code);

        void onRollAdLoad(IQyRoll roll);
    }

    public interface SplashAdListener {
        void onError(int code);

        void onSplashAdLoad(IQySplash splash);

        void onTimeout();
    }
}
