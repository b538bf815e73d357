package com.quavafen.stepaward.base.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/** The app's message dialog: a title, a text, and a button that closes it unless given its own action. */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context, R.style.common_dialog_with_dim);
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String buttonText;
        private OnButtonClickListener buttonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String text, OnButtonClickListener listener) {
            this.buttonText = text;
            this.buttonListener = listener;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.common_dialog, null, false);
            ((TextView) view.findViewById(R.id.common_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.common_dialog_content)).setText(content);
            TextView button = view.findViewById(R.id.common_dialog_btn);
            if (!TextUtils.isEmpty(buttonText)) {
                button.setText(buttonText);
            }
            button.setOnClickListener(v -> {
                if (buttonListener != null) {
                    buttonListener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
