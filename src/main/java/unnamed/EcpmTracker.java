package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.controller.AdDataController;
import com.obraren.sceneadsdk.adcore.ad.data.EcpmConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.ResultCallback;
import com.quavafen.stepaward.base.utils.DateUtils;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdEcpmListener {
    private final static String TAG = StringCipher.decode("");

    private final static String prefsKey = StringCipher.decode("");

    private final static String dateKey = StringCipher.decode("");

    private final static String statsKey = StringCipher.decode("");

    /**
     * 缓存从指定接口返回的ecpm配置
     */
    private final static String ecpmKey = StringCipher.decode("");

    /**
     * key:source, values:<key:posId, value:ecpm>
     */
    private final Map<String, Map<String, String>> ecpmBySource;

    /**
     * key:adType, values:ecpm
     */
    private final Map<Integer, String> ecpmByType;

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private long lastUpdateTime = -1;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.decode(""), Locale.getDefault());

    private final MMKV store = MmkvUtils.getMmkv(StringCipher.decode(""));

    private String lastDate;

    private BigDecimal accumulativeEcpm;

    /**
     * 累积的ARPU
     * 由当前累积的ecpm计算，缓存计算结果
     */
    private BigDecimal accumulativeArpu;

    private int showCount = 0;

    private final int triggerMinute;

    public interface PriceCallback {
        void onPrice(BigDecimal ecpm);
    }

    private void fetchEcpmConfig(ResultCallback<Integer> callback) {
        AdDataController controller = AdDataController.getInstance(SceneAdSdk.getApplication());
        controller.requestEcpmConfig(new ResultCallback<EcpmConfig>() {
            @Override
            public void onFail(String message) {
                // 请求失败时加载缓存信息
                String ecpmJson = store.getString(ecpmKey, null);
                if (!TextUtils.isEmpty(ecpmJson)) {
                    EcpmConfig config = JSON.parseObject(ecpmJson, EcpmConfig.class);
                    if (config != null) {
                        handleConfig(config);
                        return;
                    }
                }
                handleConfig(null);
            }

            @Override
            public void onSuccess(EcpmConfig data) {
                handleConfig(data);
                // 缓存配置到本地
                store.putString(ecpmKey, JSON.toJSONString(data));
                lastUpdateTime = 0;
                Calendar now = Calendar.getInstance();
                if (now.get(Calendar.HOUR_OF_DAY) > 12 || (now.get(Calendar.HOUR_OF_DAY) == 12 && now.get(Calendar.MINUTE) >= 12)) {
                    lastUpdateTime = System.currentTimeMillis();
                }
            }

            private void handleConfig(EcpmConfig data) {
                if (data == null) {
                    if (callback != null) {
                        callback.onFail(StringCipher.decode(""));
                    }
                    return;
                }

                if (data.items != null) {
                    for (EcpmConfig.EcpmItem item : new ConcurrentSkipListSet<>(data.items)) {
                        if (item == null || item.source == null) {
                            continue;
                        }
                        Map<String, String> itemMap;
                        if (ecpmBySource.containsKey(item.source)) {
                            itemMap = ecpmBySource.get(item.source);
                            if (itemMap == null) {
                                itemMap = new HashMap<>();
                                ecpmBySource.put(item.source, itemMap);
                            }
                            if (!itemMap.containsKey(item.positionId)) {
                                itemMap.put(item.positionId, item.ecpm);
                            }
                        } else {
                            itemMap = new HashMap<>();
                            ecpmBySource.put(item.source, itemMap);
                        }
                        itemMap.put(item.positionId, item.ecpm);
                    }
                }

                if (data.types != null) {
                    for (EcpmConfig.TypeItem item : new ConcurrentSkipListSet<>(data.types)) {
                        ecpmByType.put(item.type, item.ecpm);
                    }
                }

                if (callback != null) {
                    callback.onSuccess(200);
                }
            }
        });
    }

    private boolean isFirstRequestToday() {
        String date = store.getString(dateKey, null);
        String today = dateFormat.format(System.currentTimeMillis());
        if (today.equals(date)) {
            return false;
        }
        store.putString(dateKey, today);
        return true;
    }

    private static class Holder {
        private final static EcpmTracker INSTANCE = new EcpmTracker();
    }

    public static EcpmTracker getInstance() {
        return Holder.INSTANCE;
    }

    private EcpmTracker() {
        ecpmBySource = new HashMap<>();
        ecpmByType = new HashMap<>();

        String stats = store.getString(statsKey, null);
        if (!TextUtils.isEmpty(stats)) {
            EcpmStats item = JSON.parseObject(stats, EcpmStats.class);
            if (item != null) {
                showCount = item.showCount;
                accumulativeEcpm = new BigDecimal(item.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(item.accumulativeArpu);
                lastDate = item.cacheDayArpu;
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        // 按设备取 12~21 之间的分钟数
        this.triggerMinute = Math.abs(Machine.getAndroidId(SceneAdSdk.getApplication()).hashCode() % 10) + 12;
    }

    private void requestEcpm(int type, String source, String positionId, double fixed, AdEcpmListener.Callback callback) {
        this.resolveEcpm(type, source, positionId, fixed, ecpm -> {
            recordEcpm(positionId, callback, ecpm);
        });
    }

    private boolean isDateToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.equals(dateFormat.format(System.currentTimeMillis()));
    }

    private BigDecimal getCachedEcpm(int type, String source, String positionId, boolean update) {
        if (update && ecpmBySource.isEmpty() && ecpmByType.isEmpty()) {
            refreshEcpmConfig();
            return null;
        }
        if (lastUpdateTime != -1 && !DateUtils.isSameDay(lastUpdateTime, System.currentTimeMillis())) {
            Calendar now = Calendar.getInstance();
            if (now.get(Calendar.HOUR_OF_DAY) > 12 || (now.get(Calendar.HOUR_OF_DAY) == 12 && now.get(Calendar.MINUTE) >= triggerMinute)) {
                refreshEcpmConfig();
            }
        }
        if (!ecpmBySource.isEmpty() && ecpmBySource.containsKey(source)) {
            Map<String, String> sourceMap = ecpmBySource.get(source);
            if (sourceMap != null) {
                String value = sourceMap.get(positionId);
                if (value != null) {
                    return new BigDecimal(value);
                }
            }
        }
        if (!ecpmByType.isEmpty() && ecpmByType.containsKey(type)) {
            String value = ecpmByType.get(type);
            if (value != null) {
                return new BigDecimal(value);
            }
        }
        return null;
    }

    private void recordEcpm(String positionId, Callback callback, BigDecimal ecpm) {
        lock.writeLock().lock();
        try {
            LogUtils.logd(TAG, StringCipher.decode("") + positionId);
            LogUtils.logd(TAG, StringCipher.decode("") + ecpm);
            if (!isDateToday(lastDate)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            LogUtils.logd(TAG, StringCipher.decode("") + showCount);
            LogUtils.logd(TAG, StringCipher.decode("") + accumulativeEcpm.toString());
            LogUtils.logd(TAG, StringCipher.decode("") + accumulativeArpu.toString());
            showCount = ++showCount;
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            LogUtils.logd(TAG, StringCipher.decode("") + showCount);
            LogUtils.logd(TAG, StringCipher.decode("") + accumulativeEcpm.toString());
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(TAG, StringCipher.decode("") + arpu.toString());
            if (isFirstRequestToday()) {
                LogUtils.logd(TAG, StringCipher.decode(""));
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    LogUtils.logd(TAG, StringCipher.decode(""));
                    if (callback != null) {
                        callback.onResult(arpu.toString());
                    }
                }
            } else {
                LogUtils.logd(TAG, StringCipher.decode(""));
            }
            LogUtils.logd(TAG, StringCipher.decode(""));
            accumulativeArpu = arpu;
            lastDate = dateFormat.format(System.currentTimeMillis());
            String stats = EcpmStats.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), lastDate);
            store.putString(statsKey, stats);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        return 10;
    }

    public BigDecimal getAccumulativeArpu() {
        return accumulativeArpu;
    }

    public void resolveEcpm(int adType, String source, String positionId, double fixed, PriceCallback callback) {
        if (fixed == 0) {
            BigDecimal ecpm = getCachedEcpm(adType, source, positionId, false);
            if (ecpm != null) {
                callback.onPrice(ecpm);
                return;
            }
            // 请求配置注册监听
            fetchEcpmConfig(new ResultCallback<Integer>() {
                @Override
                public void onFail(String message) {
                    callback.onPrice(BigDecimal.valueOf(0));
                }

                @Override
                public void onSuccess(Integer statusCode) {
                    BigDecimal item = getCachedEcpm(adType, source, positionId, false);
                    if (item != null) {
                        callback.onPrice(item);
                    } else {
                        callback.onPrice(BigDecimal.valueOf(0));
                    }
                }
            });
        } else {
            callback.onPrice(BigDecimal.valueOf(fixed));
        }
    }

    public BigDecimal getEcpm(int adType, String source, String positionId) {
        return getCachedEcpm(adType, source, positionId, true);
    }

    @Override
    public void loadWithLoader(AdLoader adLoader, Callback callback) {
        if (adLoader == null) {
            return;
        }
        requestEcpm(adLoader.getPositionType(), adLoader.getSource().getSourceType(),
                adLoader.getPositionId(), adLoader.getEcpm(), callback);
    }

    @Override
    public void load(Callback callback) {

    }

    public void refreshEcpmConfig() {
        fetchEcpmConfig(null);
    }

    private static class EcpmStats {
        @JSONField(name ="accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name ="currentAdShowCount")
        public int showCount;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            EcpmStats item = new EcpmStats();
            item.showCount = showCount;
            item.accumulativeEcpm = accumulativeEcpm;
            item.accumulativeArpu = accumulativeArpu;
            item.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(item);
        }
    }
}
