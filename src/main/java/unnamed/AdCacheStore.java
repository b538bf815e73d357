package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.LoaderConfigCache;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.CacheErrorBean;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheStore {

    /**
     * 存放各个广告位的总配置
     */
    private static final String positionStoreName = StringCipher.decode("");

    /**
     * 主存储区，存放各种几级缓存
     */
    private static final String mainStoreName = StringCipher.decode("");

    /**
     * 对应的loader层相关配置
     */
    private static final String loaderConfigKey = StringCipher.decode("");
    /**
     * 对应Map<String, String>的缓存
     */
    private static final String stringMapKey = StringCipher.decode("");

    /**
     * 网盟配置项的缓存
     */
    private static final String sourceListKey = StringCipher.decode("");

    /**
     * 高优广告位
     */
    private static final String highEcpmConfigKey = StringCipher.decode("");

    /**
     * 当前各个广告位展示次数
     */
    private static final String positionCountKey = StringCipher.decode("");

    /**
     * 今日广告类型展示次数
     */
    private static final String typeCountKey = StringCipher.decode("");

    /**
     * 今日网盟展示次数
     */
    private static final String sourceCountKey = StringCipher.decode("");



    /**
     * 存放广告位展示次数缓存类
     */
    public static class PositionShowCountCache {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
    }

    @NonNull
    public static PositionShowCountCache loadPositionShowCount() {
        PositionShowCountCache result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(mainStoreName).decodeString(positionCountKey);
            if (!TextUtils.isEmpty(raw)) {
                result = JSON.parseObject(raw, PositionShowCountCache.class);
            }
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        if (result == null) {
            result = new PositionShowCountCache();
            result.creationTime = System.currentTimeMillis();
            result.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        if (result.adPositionShowCounts == null) {
            result.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        return result;
    }

    /**
     * 存放网盟展示次数缓存类
     */
    public static class SourceShowCountCache {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
    }

    public static SourceShowCountCache loadSourceShowCount() {
        SourceShowCountCache result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(mainStoreName).decodeString(sourceCountKey);
            result = JSON.parseObject(raw, SourceShowCountCache.class);
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        if (result == null) {
            result = new SourceShowCountCache();
            result.creationTime = System.currentTimeMillis();
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todaySourceShowCounts == null) {
            result.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        return result;
    }

    /**
     * 存放广告类型展示次数缓存类
     */
    public static class TypeShowCountCache {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static TypeShowCountCache loadTypeShowCount() {
        TypeShowCountCache result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(mainStoreName).decodeString(typeCountKey);
            result = JSON.parseObject(raw, TypeShowCountCache.class);
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        if (result == null) {
            result = new TypeShowCountCache();
            result.creationTime = System.currentTimeMillis();
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
            result.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCounts == null) {
            result.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCounts == null) {
            result.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (result.todayTypeShowCountsExcludeBingomobi == null) {
            result.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return result;
    }

    public static LoaderConfigCache loadLoaderConfig() {
        LoaderConfigCache result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(mainStoreName).decodeString(loaderConfigKey, null);
            result = JSON.parseObject(raw, LoaderConfigCache.class);
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        return result;
    }

    public static Map<String, String> loadStringMap() {
        Map<String, String> result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(stringMapKey).decodeString(stringMapKey, null);
            result = JSON.parseObject(raw, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        return result;
    }


    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        HighEcpmPositionConfigBean result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(mainStoreName).decodeString(highEcpmConfigKey, null);
            result = JSON.parseObject(raw, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        return result;
    }

    public static GlobalConfigBean loadGlobalConfig() {
        GlobalConfigBean result = null;
        String raw = null;
        try {
            raw = MmkvUtils.getMmkv(mainStoreName).decodeString(mainStoreName, null);
            result = JSON.parseObject(raw, GlobalConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }
        return result;
    }

    public static PositionConfigBean loadPositionConfig(String positionId) {
        PositionConfigBean result = null;
        String raw = null;

        try {
            raw = MmkvUtils.getMmkv(positionStoreName).decodeString(positionId, null);
            if (raw == null) {
                return null;
            }
            result = JSON.parseObject(raw, PositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean cacheErrorBean = new CacheErrorBean();
            cacheErrorBean.key = positionId;
            cacheErrorBean.raw = raw;
            cacheErrorBean.message = StringCipher.decode("");
            AdStatisticsReporter.reportBeanEvent(cacheErrorBean);
        }

        if (result != null) {
            result.setCache(true);
        }
        return result;
    }


    public static void savePositionConfig(String positionCode, PositionConfigBean positionConfig) {
        try {
            MmkvUtils.getMmkv(positionStoreName).encode(positionCode, JSON.toJSONString(positionConfig));
        } catch (Exception e) {
            //ignore
        }
    }

    public static void saveLoaderConfig(LoaderConfigCache loaderConfigCache) {
        if (loaderConfigCache == null) {
            return;
        }
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
            String value = JSON.toJSONString(loaderConfigCache);
            mmkv.encode(loaderConfigKey, value);
        } catch (Exception ignored) {
            //ignore
        }
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
            String value = JSON.toJSONString(config);
            mmkv.encode(highEcpmConfigKey, value);
        } catch (Exception ignored) {
            //ignore
        }
    }

    public static void saveSourceIdConfigs(String jsonString) {
        if(TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
            String value = ConfigDecoder.decrypt(jsonString);
            mmkv.encode(sourceListKey, value);
        } catch (Exception ignored) {
            //ignore
        }
    }


    public static void savePositionShowCount(PositionShowCountCache cache) {
        ThreadHelper.postWorker(() -> {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
                String value = JSON.toJSONString(cache);
                mmkv.encode(positionCountKey, value);
            } catch (Exception ignored) {
                //ignore
            }
        });
    }

    public static void saveTypeShowCount(TypeShowCountCache cache) {
        ThreadHelper.postWorker(() -> {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
                String value = JSON.toJSONString(cache);
                mmkv.encode(typeCountKey, value);
            } catch (Exception ignored) {
                //ignore
            }
        });
    }

    /**
     * 保存网盟展示次数
     */
    public static void saveSourceShowCount(SourceShowCountCache cache) {
        ThreadHelper.postWorker(() -> {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
                String value = JSON.toJSONString(cache);
                mmkv.encode(sourceCountKey, value);
            } catch (Exception ignored) {
                //ignore
            }
        });
    }

    public static void saveStringMap(Map<String, String> map) {
        try {
            MMKV mmkv = MmkvUtils.getMmkv(stringMapKey);
            String value = JSON.toJSONString(map);
            mmkv.encode(stringMapKey, value);
        } catch (Exception ignored) {
            //ignore
        }
    }

    public static Map<String, AdSourceIDConfig> loadSourceIdConfigs() {
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
            String rawJsonString = mmkv.decodeString(sourceListKey);
            List<AdSourceIDConfig> config = JSON.parseArray(rawJsonString, AdSourceIDConfig.class);
            if (config != null) {
                for (AdSourceIDConfig bean : config) {
                    if(bean.platform != null) {
                        result.put(bean.platform.toUpperCase(), bean);
                    }
                }
            }
        } catch (Exception ignored) {
            //ignore
        }
        return result;
    }

    public static void saveGlobalConfig(GlobalConfigBean config) {
        if(config != null && config.configs != null && !config.configs.isEmpty()) {
            try {
                MMKV mmkv = MmkvUtils.getMmkv(mainStoreName);
                String value = JSON.toJSONString(config);
                mmkv.encode(mainStoreName, value);
            } catch (Exception ignored) {
                //ignore
            }
        }
    }

}
