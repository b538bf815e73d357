package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.obraren.step_obraren.StringCipher;

public class ProtocolDialog extends Dialog {

    public static final String PROTOCOL_KEY = StringCipher.decrypt("");
    private TextView contentView;
    private TextView protocolLinkView;
    private Activity activity;
    private boolean agreed = false;
    private ChoiceListener listener;

    public ProtocolDialog(Activity activity, String content) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.protocol_dialog, null, false);
        protocolLinkView = view.findViewById(R.id.protocol_link_tv);
        contentView = view.findViewById(R.id.content_tv);
        contentView.setText(content == null ? "" : content);
        view.findViewById(R.id.agree_btn).setOnClickListener(this::onAgreeClick);
        view.findViewById(R.id.disagree_btn).setOnClickListener(this::onDisagreeClick);
        setupProtocolText();
        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View v) {
        agreed = false;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void setupProtocolText() {
        String firstLink = StringCipher.decrypt("");
        String secondLink = StringCipher.decrypt("");
        String content = StringCipher.decrypt("");
        int start = content.indexOf(firstLink);
        int start2 = content.indexOf(secondLink);
        int end = start + firstLink.length();
        int end2 = start2 + secondLink.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        spannableString.setSpan(new FirstLinkSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new SecondLinkSpan(), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocolLinkView.setText(spannableString);
        protocolLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolLinkView.setHighlightColor(0);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View v) {
        agreed = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceStore sp = PreferenceStore.getInstance(activity);
        sp.putBoolean(ProtocolDialog.PROTOCOL_KEY, agreed);
        sp.apply();
        if (listener != null) {
            listener.onChoice(agreed);
        }
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public interface ChoiceListener {
        void onChoice(boolean agree);
    }

    private class SecondLinkSpan extends ClickableSpan {
        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            String format = EncodedMessages.MESSAGE_FORMAT_5;
            ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    .withString(StringCipher.decrypt(""), format)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decrypt("")));
        }
    }

    private class FirstLinkSpan extends ClickableSpan {
        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            String format = EncodedMessages.MESSAGE_FORMAT_4;
            ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                    .withString(StringCipher.decrypt(""), format)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decrypt("")));
        }
    }
}
