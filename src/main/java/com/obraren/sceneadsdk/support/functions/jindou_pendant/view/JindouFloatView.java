package com.obraren.sceneadsdk.support.functions.jindou_pendant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/** The floating gold-bean pendant: hidden until it is started for the page it floats on. */
public class JindouFloatView extends FrameLayout {

    public JindouFloatView(Context context) {
        this(context, null);
    }

    public JindouFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText(R.string.sceneadsdk_jindou);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundResource(R.drawable.sceneadsdk_jindou_bg);
        addView(label);
        setVisibility(GONE);
    }

    public void startListener(SceneAdPath path) {
        setVisibility(VISIBLE);
    }
}
