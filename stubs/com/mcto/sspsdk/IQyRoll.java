/* Stand-in for the iQIYI ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mcto.sspsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A placeholder roll (pre-video) ad: a grey view; a click on it is the ad's click. */
public class IQyRoll {

    private final View view;
    private IRollAdInteractionListener listener;

    IQyRoll(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.setMinimumHeight(200);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(0, "");
            }
        });
    }

    public View getRollView() {
        return view;
    }

    public void setRollInteractionListener(IRollAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public interface IRollAdInteractionListener {
        void onAdStart(int index);

        void onAdSkipped();

        void onAdComplete(int index);

        void onAllComplete();

        void onAdError(int code);

        void onAdClick(int index, String url);
    }
}
