/*
 * Turns report records into encoded events and routes each one by its type and the report state:
 * sent now, saved for a later batch upload, or encrypted and then sent or saved. Records enter
 * through addData into a single-worker consumer queue. Its consumer loads the event tables with
 * the first record, stamps the session id, and encodes through the shared parser. reportCache
 * uploads the stored urgent, then encrypted, then batch data. Connectivity and timer broadcasts
 * trigger it after a delay, and the scheduled job also calls it. start should run first, because
 * the consumer waits only about four seconds for a context.
 */
package com.cm.base.infoc.base;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cm.base.infoc.report.ReportEvent;
import com.cm.base.infoc.report.ReportRecord;
import com.cm.base.infoc.report.ReportState;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import unnamed.ArrayMap;
import unnamed.Callback;
import unnamed.CryptoManager;
import unnamed.DataStore;
import unnamed.IdGenerator;
import unnamed.InfocConfigHolder;
import unnamed.Logger2;
import unnamed.NetworkChecker;
import unnamed.Prefs;
import unnamed.SessionKey;
import unnamed.SessionKeyProvider;
import unnamed.UploadListener;
import unnamed.Uploader;

public class InfocClient {
    public volatile Context context;

    /**
     * True while an automatic cache upload is in progress. The runnable and the receiver check it
     * before starting another, and only the reportCache completion callback clears it.
     */
    private boolean autoReporting = false;
    /**
     * Records saved to the batch store since the last triggered batch upload. Together with
     * lastBatchTime it decides when saveBatch starts an upload.
     */
    private int batchCount;
    /**
     * In-memory time of the last six-hour activity check in reportCache. The persisted time of the
     * last activity report lives in Prefs.
     */
    private long lastActiveCheck;
    private long lastBatchTime;
    /**
     * Time reportCache last began uploading. Any call within the following ten minutes uploads
     * nothing.
     */
    private long lastUrgentTime;

    public Handler handler;
    /**
     * Event table reported with each type 2 record.
     */
    public String mainTable;

    /**
     * Event table reported with each type 3 record.
     */
    public String activeTable;

    private static volatile InfocClient instance;

    /**
     * Event tables loaded from datStream with the first consumed record. They stay null until
     * then, and the main and active table events are skipped while they are null.
     */
    private ArrayMap<String, ReportEvent> tableCache;

    private final ConsumerQueue<ReportRecord> dataQueue;

    /**
     * When false, saveBatch still stores records but never starts an upload, and reportCache does
     * nothing.
     */
    public boolean enabled = true;
    /**
     * When true, every record gets uptime2 in seconds; when false, only types 2 and 3 get it.
     */
    public boolean uploadUptime = false;

    /**
     * Generated once per client and written into every record as sessionid.
     */
    public String sessionId;

    private boolean datLoaded = false;

    /**
     * Passed to the table loader on the first load, then closed and nulled.
     */
    public InputStream datStream;

    /**
     * CLOSED makes the report paths drop records. SAVE_ONLY stores records without sending them.
     * Only OPEN lets saveBatch and reportCache start uploads.
     */
    public ReportState reportState = ReportState.OPEN;

    public BroadcastReceiver eventReceiver;


    private Runnable autoReportRunnable;
    long createdAt;
    long pauseTime;
    long initTime;


    /**
     * Sends one encoded record immediately when NetworkChecker allows it and the state is not
     * SAVE_ONLY. A failed send stores the data under "urgent". Otherwise the data is stored under
     * "urgent" for reportCache to send later.
     */
    private void reportUrgent(final String name, byte[] data) {

        if (reportState == ReportState.CLOSED) {
            Logger2.log("上报被关闭");
            return;
        }
        if (NetworkChecker.canUpload(context)
                && reportState != ReportState.SAVE_ONLY) {
            if(data == null){
                Logger2.warn(name + " 埋点序列化为空，请检查传入数据和kfmt.dat中埋点对应字段是否一致");
                return;
            }
            final UploadListener listener;
            Uploader uploader = Uploader.getInstance();
            listener = new UploadListener() {
                @Override
                public void onSuccess() {
                    Logger2.log("上报数据成功：" + name);
                }

                @Override
                public void onFailure(byte[] data) {
                    Logger2.log("上报数失败：" + name);
                    DataStore.save(context, "urgent", name, data);
                }
            };
            // The upload runs on the uploader's executor, so the consumer thread does not wait for
            // the network.
            uploader.executor.execute(uploader.new UploadRunnable(data, listener));
        } else {
            DataStore.save(context, "urgent", name, data);
        }
    }

    /**
     * Hands the stored batch data to the uploader when batch upload is allowed; otherwise it
     * completes the callback at once. A null callback is accepted.
     */
    final void uploadBatch(final Callback callback) {
        if (NetworkChecker.canUploadBatch(context)) {
            Uploader.getInstance().enqueue(DataStore.source(context, "batch"), callback);
        } else {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * Stores the record first and only then decides whether to start a batch upload. That upload
     * needs OPEN, enabled, and either 50 records since the last trigger or more than ten minutes
     * since it.
     */
    private void saveBatch(String name, byte[] data) {
        if (reportState == ReportState.CLOSED) {
            Logger2.log("上报被关闭");
            return;
        }
        DataStore.save(context, "batch", name, data);
        if (reportState != ReportState.OPEN) {
            return;
        }
        if (!enabled) {
            return;
        }
        long current = System.currentTimeMillis();
        // Example: 12 records and a trigger 3 minutes ago keep accumulating. At 50 records, or
        // after more than 600,000 ms, an upload starts. On the first call lastBatchTime is 0, so
        // the very first record triggers one.
        if (batchCount < 50 && (current - lastBatchTime) <= 10 * 60 * 1000) {
        } else {
            uploadBatch(null);
            batchCount = 0;
            lastBatchTime = current;
        }
        // Counted after any reset, so the record that triggered an upload becomes the first of the
        // next batch, and batchCount reads 1.
        batchCount++;
    }

    /**
     * Builds the auto-report runnable, the broadcast receiver and the queue consumer. No context
     * is needed here; start supplies it.
     */
    private InfocClient() {
        this.sessionId = IdGenerator.generate();
        this.autoReportRunnable = new Runnable() {
            @Override
            public final void run() {
                // Skips the run if an automatic upload is still in progress; the completion
                // callback below is what clears the flag again.
                if (!autoReporting) {
                    long startTime = System.currentTimeMillis();
                    Logger2.log("自动线程缓存上报检查:" + startTime);
                    autoReporting = true;
                    reportCache(new Callback() {
                        @Override
                        public final void onComplete() {
                            Logger2.log("完成自动上报");
                            autoReporting = false;
                        }
                    });
                    long completeTime = System.currentTimeMillis();
                    Logger2.log("自动线程缓存上报检查所用时间:" + (completeTime - startTime));
                }
            }
        };
        this.eventReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Logger2.log("广播监听：" + action);
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                //网络切换事件触发上报
                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    // The handler is null until start runs, so broadcasts that arrive earlier are
                    // ignored.
                    if (handler != null) {
                        Logger2.log("网络状态发生变化");
                        if (!autoReporting) {
                            Logger2.log("20秒后触发网络事件");
                            // Every broadcast posts another delayed run. The autoReporting check
                            // inside the runnable and the ten-minute guard in reportCache limit
                            // how many of them actually upload.
                            handler.postDelayed(autoReportRunnable, 1000 * 20);
                        }
                    }
                    //定时触发
                } else if (action.equals("com.cm.base.infoc.kinfoc.ActivityTimer")) {
                    if (handler != null && !autoReporting) {
                        Logger2.log(" 60秒后执行定时触发：" + System.currentTimeMillis());
                        handler.postDelayed(autoReportRunnable, 1000 * 60);
                    }
                } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    Logger2.log("本地环境发生变化");
                    // Re-runs the parser's preparation when the device locale changes.
                    DataParseHandler.getInstance().prepare();
                }
            }
        };

        this.createdAt = System.currentTimeMillis();
        this.initTime = System.currentTimeMillis();
        /**
         * 队列配置，消费者为数据消费者
         */
        ConsumerQueue.QueueConfig<ReportRecord> queueConfig = new ConsumerQueue.QueueConfig<ReportRecord>();
        // Runs on the queue's single worker thread, one record at a time, which is why datLoaded
        // and tableCache are set without locking.
        queueConfig.consumer = new ConsumerQueue.Consumer2<ReportRecord>() {
            @Override
            public final void consume(final ReportRecord record) {
                if (record == null) {
                    return;
                }
                //首次使用时，加载.dat文件
                if (!datLoaded) {
                    // Waits up to about 4 seconds, 20 tries of 200 ms, for start to set the
                    // context. An interrupt sets retry to 0, so the next check breaks out at once.
                    if (context == null) {
                        int retry = 20;
                        while (context == null) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                Logger2.logException(e);
                                retry = 0;
                            }
                            if (retry-- <= 0) {
                                break;
                            }
                        }
                    }
                    // If the context is still null, datLoaded stays false and the next record
                    // tries the load again.
                    if (context != null) {
                        tableCache = new KfmtTableLoader(context, datStream).table;
                        Logger2.log("加载.dat文件");
                        //加载完成后释放输入流
                        if (datStream != null) {
                            try {
                                datStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            datStream = null;
                        }
                        DataParseHandler parser = DataParseHandler.getInstance();
                        // The parser gets the tables before prepare runs.
                        parser.eventTable = tableCache;
                        parser.prepare();
                        datLoaded = true;
                    } else {
                        Logger2.error("KInfocClient loadDat error, context is null");
                    }
                }
                Logger2.log("消费了：" + record.key);
                String name = record.key;
                ContentValues values = record.values;
                if (values == null) {
                    values = new ContentValues();
                }
                // Added to every record, replacing any sessionid the caller set.
                values.put("sessionid", sessionId);
                if (uploadUptime) {
                    values.put("uptime2", System.currentTimeMillis() / 1000);
                }
                DataParseHandler parser = DataParseHandler.getInstance();
                byte[] data = null;
                // The record type picks the encoding and the route. Types 1, 6 and 7 are saved for
                // a batch, and types 4 and 8 are sent at once. Types 2 and 3 send a table event
                // plus a typed event, and type 5 is encrypted. Type 0 and any other value are
                // dropped.
                switch (record.type) {
                    case 0:
                        Logger2.warn("数据类型错误");
                        return;
                    case 3:
                        // Types 2 and 3 always carry uptime2, whatever uploadUptime says.
                        if (!uploadUptime) {
                            values.put("uptime2", System.currentTimeMillis() / 1000);
                        }
                        // With analytics disabled, the whole type 3 report is dropped, including
                        // the typed event below.
                        if (!InfocConfigHolder.isAnalyticsEnabled()) {
                            Logger2.log("分析功能被关闭，不自动上报服务活跃");
                            return;
                        }
                        // The table event is sent only when a table name is set and the tables
                        // have loaded. The typed event that follows is sent in every case.
                        if (!TextUtils.isEmpty(activeTable)) {
                            if (tableCache != null) {
                                reportUrgent(activeTable, parser.encodeEvent(activeTable, values));
                            }
                        }
                        // The values object is shared and changed in place. extra is added after
                        // the table event was encoded, so only the typed encoding carries it.
                        values.put("extra", "0");
                        reportUrgent("83", parser.encodeType(83, values));
                        return;
                    case 2:
                        if (!uploadUptime) {
                            values.put("uptime2", System.currentTimeMillis() / 1000);
                        }
                        if (!TextUtils.isEmpty(mainTable)) {
                            if (tableCache != null) {
                                reportUrgent(mainTable, parser.encodeEvent(mainTable, values));
                            }
                        }
                        values.put("extra", "0");
                        reportUrgent("84", parser.encodeType(84, values));
                        return;
                    case 1:
                        data = parser.encodeEvent(name, values);
                        saveBatch(name, data);
                        return;
                    case 4:
                        data = parser.encodeEvent(name, values);
                        reportUrgent(name, data);
                        return;
                    case 6:
                        // Types 6, 7 and 8 are encoded with fixed type numbers but stored or sent
                        // under the record's own key.
                        data = parser.encodeType(85, values);
                        saveBatch(name, data);
                        return;
                    case 7:
                        data = parser.encodeType(86, values);
                        saveBatch(name, data);
                        return;
                    case 8:
                        data = parser.encodeType(87, values);
                        reportUrgent(name, data);
                        return;
                    case 5:
                        byte[] result = null;
                        // The record is encoded before the CLOSED check, so a closed state still
                        // pays for encoding but sends nothing.
                        data = parser.encodeEvent(name, values);
                        if (reportState == ReportState.CLOSED) {
                            Logger2.log("上报被关闭");
                            return;
                        }
                        try {
                            CryptoManager crypto = CryptoManager.Holder.get();
                            GeneralSecurityException error = crypto.error;
                            if (error != null) {
                                // A setup error stored in the crypto manager is rethrown into the
                                // catch below, so nothing is stored or sent.
                                throw error;
                            }
                            SessionKey sessionKey = crypto.keyProvider.getSessionKey();
                            SecretKey key = sessionKey.key;
                            byte[] keyId = sessionKey.keyId;
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

                            byte[] iv;
                            byte[] encryptedData;
                            // Above API 20 a random 12-byte IV is generated here and a 128-bit tag
                            // length is set. On older versions the cipher picks the IV, which is
                            // read back after encryption.
                            if (Build.VERSION.SDK_INT > 20) {
                                iv = new byte[12];
                                crypto.random.nextBytes(iv);
                                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                                encryptedData = cipher.doFinal(data);
                            } else {
                                cipher.init(Cipher.ENCRYPT_MODE, key);
                                encryptedData = cipher.doFinal(data);
                                iv = cipher.getIV();
                            }
                            // The output is an 8-byte header, then the key id, the IV and the
                            // ciphertext. The header holds the byte 1, the key version, the key id
                            // length in two little-endian bytes, the IV length, the constant 16,
                            // and the body length in two little-endian bytes. Example: key id 16,
                            // IV 12 and ciphertext 116 give extralen 144, an array of 152 bytes,
                            // o[6]=144 and o[7]=0.
                            int extralen = (sessionKey.keyId.length + iv.length + encryptedData.length);
                            byte[] o = new byte[8 + extralen];
                            o[0] = (byte) 1;
                            o[1] = (byte) SessionKeyProvider.getVersion();
                            o[2] = (byte) (keyId.length & 0xFF);
                            o[3] = (byte) (keyId.length >> 8 & 0xFF);
                            o[4] = (byte) iv.length;
                            o[5] = (byte) 16;
                            o[6] = (byte) (extralen & 0xFF);
                            o[7] = (byte) (extralen >> 8 & 0xFF);
                            System.arraycopy(keyId, 0, o, 8, keyId.length);
                            System.arraycopy(iv, 0, o, keyId.length + 8, iv.length);
                            System.arraycopy(encryptedData, 0, o, 8 + keyId.length + iv.length, encryptedData.length);
                            result = o;
                        } catch (Exception e) {
                            Logger2.error("reportEncryptData:加密数据失败，tableName：" + name + "errorMsg:" + e.getMessage());
                            Logger2.logException(e);
                        }

                        if (result != null) {
                            // Follows the same rule as reportUrgent, using the "encrypt" store:
                            // send when allowed and not SAVE_ONLY, otherwise save. A failed send
                            // is saved as well.
                            if (!NetworkChecker.canUpload(context)
                                    || reportState == ReportState.SAVE_ONLY) {
                                DataStore.save(context, "encrypt", name, result);
                            } else {
                                Uploader.getInstance().enqueueEncrypted(result, new UploadListener() {
                                    @Override
                                    public final void onSuccess() {
                                        Logger2.log("上报加密数据成功：" + name);
                                    }

                                    @Override
                                    public final void onFailure(byte[] data) {
                                        DataStore.save(context, "encrypt", name, data);
                                        Logger2.log("上报加密数据失败：" + name);
                                    }
                                });

                            }
                        }
                    default:
                        return;
                }
            }
        };

        // Queue whose single worker runs the consumer above for each record passed to addData.
        this.dataQueue = new ConsumerQueue<ReportRecord>(queueConfig);
    }

    /**
     * Double-checked lazy singleton; instance is volatile.
     */
    public static InfocClient getInstance() {
        if (instance == null) {
            synchronized (InfocClient.class) {
                if (instance == null) {
                    instance = new InfocClient();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the client: its context and handler, the parser's state (the common-field table and
     * this app's product number), the receivers and activity tracker that trigger uploads, and
     * the upload job. The event tables load from the asset kfmt.dat with the first record.
     */
    public final void start(Context context) {
        // Keeps the application context, which outlives any activity the caller passes in.
        this.context = context.getApplicationContext();
        // Runs on the main looper; the receiver posts the delayed auto-report runnable to it.
        this.handler = new Handler(Looper.getMainLooper());
        InfocConfigHolder.init(this.context);
        DataParseHandler parser = DataParseHandler.getInstance();
        parser.eventName = InfocConfigHolder.PUBLIC_TABLE;
        parser.type = InfocConfigHolder.PRODUCT;
        parser.extraValues = new ContentValues();
        parser.initialized = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        this.context.registerReceiver(eventReceiver, filter);
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(new SessionLifecycleTracker());
        }
        scheduleJob();
    }

    /**
     * Returns at once; encoding and upload happen later on the queue's worker thread. A null
     * record is dropped.
     */
    public final void addData(ReportRecord record) {
        this.dataQueue.enqueue(record);

    }

    /**
     * Schedules only on API 21 and above. Job 345 is cancelled before it is rebuilt, so
     * reschedules replace the pending job. The job needs charging, device idle and any network.
     */
    public final void scheduleJob() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= 21) { //api>=21开启JobScheduler
            JobScheduler scheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
            int JOB_ID = 345;
            if (scheduler != null) {
                scheduler.cancel(JOB_ID);
            }
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(JOB_ID,
                    new ComponentName(context, MyJobService.class));
            jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            jobInfoBuilder.setRequiresCharging(true);
            jobInfoBuilder.setRequiresDeviceIdle(true);
            if (currentAPIVersion >= 24) {
                // On API 24 and above the job is one-shot, with both the minimum latency and the
                // deadline at 3,000,000 ms (50 minutes). MyJobService reschedules it after each
                // run.
                jobInfoBuilder.setMinimumLatency(5 * 100000 * 6);
                jobInfoBuilder.setOverrideDeadline(100000 * 5 * 6);
            } else {
                // Below API 24 the job repeats every 3,000,000 ms.
                jobInfoBuilder.setPeriodic(5 * 100000 * 6);
            }
            if (scheduler != null) {
                scheduler.schedule(jobInfoBuilder.build());
                Logger2.log("=============执行JobScheduler==========jobId:345");
            }
        }
    }

    /**
     * Every early exit still completes the callback, because the auto-report flag and the job
     * service depend on it, so the callback must not be null. The six-hour activity check runs
     * before the state and time checks, so it can queue a type 3 record even when no upload
     * follows.
     */
    public final void reportCache(final Callback callback) {
        if (context == null) {
            Logger2.warn("reportCacheData error , context is null ");
            callback.onComplete();
            return;
        }
        if (!enabled || reportState == ReportState.CLOSED) {
            Logger2.log("不符合缓存上报条件，不是服务进程，或者上报开关被关闭");
            callback.onComplete();
            return;
        }
        long current = System.currentTimeMillis();
        // Example: with the last check 7 hours ago (more than 21,600,000 ms), the stored time is
        // read. If that is also over 6 hours old, a type 3 record is queued and the time is saved.
        // A stored -1 ends the call before lastActiveCheck is updated, so the next call reads
        // Prefs again.
        if (current - lastActiveCheck > 3600 * 6 * 1000) {
            long last = Prefs.getLong("sactive_report_time");
            if (last == -1) {
                callback.onComplete();
                return;
            }
            if (current - last > 3600 * 6 * 1000) {
                Prefs.putLong("sactive_report_time", current);
                ReportRecord record = new ReportRecord();
                record.type = 3;
                addData(record);
                Logger2.log("产生服务活跃数据");
            }
            lastActiveCheck = current;
        }
        if (reportState != ReportState.OPEN) {
            Logger2.log("不符合缓存上报条件，网络状态不用或者距离上次检查不到10分钟");
            callback.onComplete();
            return;
        }
        // Requires more than 600,000 ms since the last upload started.
        if (current - lastUrgentTime <= 1000 * 60 * 10) {
            Logger2.log("不符合缓存上报条件，网络状态不用或者距离上次检查不到10分钟");
            callback.onComplete();
            return;
        }
        if (!NetworkChecker.canUpload(context)) {
            Logger2.log("不符合缓存上报条件，网络状态不用或者距离上次检查不到10分钟");
            callback.onComplete();
            return;
        }
        Logger2.log("符合缓存上报条件");
        // Set before uploading, so even a failed upload blocks the next attempt for ten minutes.
        lastUrgentTime = current;
        final Uploader uploader = Uploader.getInstance();
        // Uploads in a fixed order, urgent then encrypt then batch. The caller's callback fires
        // from uploadBatch, which completes it even when batch upload is not allowed.
        uploader.enqueue(DataStore.source(context, "urgent"),
                new Callback() {
                    @Override
                    public final void onComplete() {
                        uploader.enqueue(
                                DataStore.source(context, "encrypt"),
                                new Callback() {
                                    @Override
                                    public final void onComplete() {
                                        uploadBatch(callback);
                                    }
                                });
                    }
                });
    }
}
