/* Stand-in for the iQIYI ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mcto.sspsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A placeholder splash ad: a grey view. On screen it is shown, and its time runs out at once; a
 * click on it is the ad's click.
 */
public class IQySplash {

    private final View view;
    private IAdInteractionListener listener;

    IQySplash(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onAdTimeOver();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(IAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface IAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdTimeOver();
    }
}
