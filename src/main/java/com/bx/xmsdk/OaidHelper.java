package com.bx.xmsdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;

/** Reads the device's OAID from the identifier service and hands it to the listener. */
public class OaidHelper {

    private final OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        String oaid = JLibrary.getOaid(context);
        if (!TextUtils.isEmpty(oaid)) {
            listener.onOaidReceived(oaid);
        }
    }

    public interface OaidListener {
        void onOaidReceived(@NonNull String oaid);
    }
}
