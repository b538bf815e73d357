package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import java.util.List;

import unnamed.JsBridgeHandler;

/** The Mine tab's activity entrances: one per configured activity, each opening its page. */
public class ActivityEntranceConfigView extends LinearLayout {

    public ActivityEntranceConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<UserInfo.MyViewConfig> entrances) {
        removeAllViews();
        for (UserInfo.MyViewConfig entrance : entrances) {
            TextView view = new TextView(getContext());
            view.setText(entrance.getTitle());
            view.setPadding(24, 24, 24, 24);
            view.setOnClickListener(v -> JsBridgeHandler.openPage(getContext(), entrance.getUrl()));
            addView(view);
        }
    }
}
