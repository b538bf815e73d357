package com.obraren.sceneadsdk.adcore.ad.adsources.mustang;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Direct ads' app downloads (through the system's download manager) and their events. */
public final class MustangAdManager {

    private static volatile MustangAdManager instance;
    private static final Set<String> DOWNLOADING = ConcurrentHashMap.newKeySet();

    private final Context context;
    private final Map<Long, String> pending = new ConcurrentHashMap<>();

    private MustangAdManager(Context context) {
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String done = pending.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
                if (done != null) {
                    DOWNLOADING.remove(done);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static MustangAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MustangAdManager.class) {
                if (instance == null) {
                    instance = new MustangAdManager(context);
                }
            }
        }
        return instance;
    }

    public static boolean isDownloading(String url) {
        return DOWNLOADING.contains(url);
    }

    public void startDownload(AdPlanDto plan) {
        String url = plan.getCommonAdDownloadInfo().getDownloadUrl();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloads == null || url == null || !DOWNLOADING.add(url)) {
            return;
        }
        long id;
        try {
            id = downloads.enqueue(new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        } catch (RuntimeException e) {
            DOWNLOADING.remove(url);
            throw e;
        }
        pending.put(id, url);
        trackEvent("mustang_download_start", plan.getCommonAdDownloadInfo().getPackageName());
    }

    public void trackEvent(String event, String packageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("package", packageName);
        } catch (JSONException ignored) {
            // a string value
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
