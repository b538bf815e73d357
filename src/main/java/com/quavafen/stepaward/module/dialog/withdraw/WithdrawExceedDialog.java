package com.quavafen.stepaward.module.dialog.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/** Tells the user that today's withdrawals are used up: how many are left of the limit. */
public class WithdrawExceedDialog extends Dialog {

    public WithdrawExceedDialog(Context context, String title, String content, int left, int limit,
                                String buttonText, View.OnClickListener onButton) {
        super(context, R.style.common_dialog_with_dim);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog, null, false);
        ((TextView) view.findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.common_dialog_content)).setText(
                context.getString(R.string.withdraw_exceed_content, content, left, limit));
        TextView button = view.findViewById(R.id.common_dialog_btn);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            dismiss();
            if (onButton != null) {
                onButton.onClick(v);
            }
        });
        setContentView(view);
    }
}
