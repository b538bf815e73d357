/*
 * Header filler that adds "sig_hash", the HashUtils.hash of the first signing certificate in the
 * app's own PackageInfo. If the lookup fails, the signature array is empty, or its first entry is
 * null, the key is left out, and true is returned in every case.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

public class SigHashFiller extends BaseHeaderFiller {

    public final Context context;

    public SigHashFiller(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {

        String sigHash = null;

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES is required; without it, packageInfo.signatures is null.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.logError("U SHALL NOT PASS!", e);
        }
        if (packageInfo != null) {
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                // Only the first signature is hashed, and any further signers are ignored.
                Signature signature = signatures[0];
                if (signature != null) {
                    sigHash = HashUtils.hash(signature.toByteArray());
                }
            }
        }

        if (sigHash != null) {
            header.put("sig_hash", sigHash);
        }

        return true;
    }
}
