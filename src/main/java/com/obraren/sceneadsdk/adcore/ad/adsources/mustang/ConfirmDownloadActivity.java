package com.obraren.sceneadsdk.adcore.ad.adsources.mustang;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

/** Asks whether to download the app a direct ad offers (the plan comes in the intent's only extra). */
public class ConfirmDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdPlanDto plan = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof AdPlanDto) {
                    plan = (AdPlanDto) extras.get(key);
                }
            }
        }
        if (plan == null) {
            finish();
            return;
        }
        AdPlanDto offered = plan;
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.sceneadsdk_confirm_download, offered.getCommonAdDownloadInfo().getPackageName()))
                .setPositiveButton(R.string.sceneadsdk_download, (dialog, which) -> MustangAdManager.getInstance(this).startDownload(offered))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
