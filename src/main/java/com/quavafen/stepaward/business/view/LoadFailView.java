package com.quavafen.stepaward.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/** Shown when a page failed to load: a tap asks the page to load again. */
public class LoadFailView extends LinearLayout {

    private OnRefreshListener listener;

    public LoadFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.load_fail_retry);
        addView(text);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
