package com.obraren.sceneadsdk.support.views.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

/** A number view that rolls from its old value to a new one. */
public class TickerView extends AppCompatTextView {

    private long animationDuration = 350;
    private Interpolator interpolator;
    private ValueAnimator animator;

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setAnimationInterpolator(Interpolator animationInterpolator) {
        interpolator = animationInterpolator;
    }

    /** Shows the text; a whole number rolls up or down to it from the number shown when animate. */
    public void setText(String text, boolean animate) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        long from;
        long to;
        try {
            from = Long.parseLong(getText().toString());
            to = Long.parseLong(text);
        } catch (NumberFormatException e) {
            setText(text);
            return;
        }
        if (!animate || from == to) {
            setText(text);
            return;
        }
        animator = ValueAnimator.ofFloat(from, to).setDuration(animationDuration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> setText(String.valueOf(Math.round((double) (float) a.getAnimatedValue()))));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(text);
            }
        });
        animator.start();
    }
}
