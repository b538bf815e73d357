package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 缓存容器
 */
public class AdLoaderCache implements AdLoaderCache3, AdLoaderCache2 {
    private static final String TAG =
            StringCipher.decode("");

    private static class Holder {
        private static final AdLoaderCache INSTANCE = new AdLoaderCache();
    }

    public static AdLoaderCache getInstance() {
        return Holder.INSTANCE;
    }

    private AdLoaderCache() {

    }

    // 保存了AdLoader，按key分组
    private final Map<String, ConcurrentSkipListSet<CacheEntry>> cache =
            new ConcurrentHashMap<>();

    private AdLoader takeLoader(String key, boolean noCount) {
        if (!cache.containsKey(key)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
        if (null == set || set.isEmpty()) {
            return null;
        }

        removeExpired(set);
        if (set.isEmpty()) return null;

        CacheEntry cacheEntry = set.first();
        AdLoader loader = cacheEntry.loader;

        if (cacheEntry.isExpired()) {
            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringCipher.decode(""))) {
                    LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
                }
            }

            set.remove(cacheEntry);
            return pollLoader(key);
        }

        if (loader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringCipher.decode(""))) {
                    LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
                }
            }
            set.remove(cacheEntry);
            return pollLoader(key);
        }
        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringCipher.decode(""))) {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
            }
        }
        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringCipher.decode(""))) {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
            } else {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
            }
        }

        // 缓存引用计数增加
        if (!noCount) {
            loader.addCacheQuoteCount();
        }

        loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);

        return loader;
    }

    private void clearEntries(String key) {
        if (null == key) {
            return;
        }

        if (key.startsWith(StringCipher.decode(""))) {
            LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode(""));
        } else {
            LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode(""));
        }

        if (cache.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
            if (null != set) {
                set.clear();
                if (SceneAdSdk.isDebug()) {
                    if (key.startsWith(StringCipher.decode(""))) {
                        LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
                    } else {
                        LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
                    }
                }
            }
        }
    }

    private AdLoader pollLoader(String key) {
        return takeLoader(key, false);
    }

    private boolean hasCache(String key) {
        if (null == key) {
            return false;
        }

        if (cache.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
            removeExpired(set);
            return !(set == null || set.isEmpty());
        }

        return false;
    }

    private void putLoader2(String key, AdLoader adLoader) {
        if (null == adLoader) {
            return;
        }

        if (!adLoader.isSupportCache()) {
            if (SceneAdSdk.isDebug()) {
                if (key.startsWith(StringCipher.decode(""))) {
                    LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + adLoader.getPositionId());
                } else {
                    LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + adLoader.getPositionId());
                }
            }
            return;
        }

        AdWorker worker = adLoader.getTargetWorker();
        if (null != worker) {
            if (worker.isFillVAdPosIdCacheMode() || worker.isLoadVAdPosIdHostRequest()) {
                adLoader.setVADPosIdRequest();
            } else if (worker.isFillHighEcpmPoolMode()) {
                adLoader.setHighEcpmPoolCache();
            }
        }

        AdLoader loader = adLoader.toCache();
        ConcurrentSkipListSet<CacheEntry> set =
                cache.computeIfAbsent(key, k -> new ConcurrentSkipListSet<>());

        set.add(CacheEntry.wrap(loader));

        boolean needImpressionOrder = false;
        if (null != worker) {
            needImpressionOrder = worker.isNormalMode() && null != adLoader.getSucceedLoader();
        }

        reorderImpressions(set, needImpressionOrder ? 1 : 0);

        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringCipher.decode(""))) {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + loader.getPositionId());
            }
        }
        cache.put(key, set);

        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringCipher.decode(""))) {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
            } else {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
            }
        }
    }

    private void removeFromKey(String key, AdLoader adLoader) {
        if (null == key) {
            return;
        }

        if (!cache.containsKey(key)) {
            return;
        }

        ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
        if (set.isEmpty()) {
            return;
        }

        if (set.remove(CacheEntry.wrap(adLoader))) {
            if (key.startsWith(StringCipher.decode(""))) {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + adLoader.getPositionId());
            } else {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + adLoader.getPositionId());
            }
        }

        if (SceneAdSdk.isDebug()) {
            if (key.startsWith(StringCipher.decode(""))) {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
            } else {
                LogUtils.logi(TAG, StringCipher.decode("") + key + StringCipher.decode("") + set.toString());
            }
        }
    }

    private void removeExpired(ConcurrentSkipListSet<CacheEntry> set) {
        if (null == set) {
            return;
        }

        CacheEntry cacheEntry;
        AdLoader loader;

        for (Iterator<CacheEntry> it = set.iterator(); it.hasNext(); ) {
            cacheEntry = it.next();
            if (cacheEntry.isExpired()) {
                set.remove(cacheEntry);
            } else {
                loader = cacheEntry.loader;
                if (loader.isHasTransferShow()) {
                    set.remove(cacheEntry);
                }
            }
        }
    }

    private void reorderImpressions(ConcurrentSkipListSet<CacheEntry> set, int start) {
        if (null == set) {
            return;
        }

        int i = start;
        AdLoader loader;
        for (CacheEntry cacheEntry : set) {
            loader = cacheEntry.loader;
            loader.setImpressionOrder(i++);
        }
    }

    @Override
    public AdLoader getLoader(String key) {
        return takeLoader(key, true);
    }

    @Override
    public void remove(String key) {
        clearEntries(StringCipher.decode("") + key);
    }

    @Override
    public AdLoader get(String key) {
        return takeLoader(StringCipher.decode("") + key, true);
    }

    @Override
    public AdLoader findLoader(String key) {
        return pollLoader(key);
    }

    @Override
    public AdLoader peek(String key) {
        return pollLoader(StringCipher.decode("") + key);
    }

    public AdLoader findBySession(String key, String session, int type) {
        if (session == null) {
            return null;
        }

        if (type == AdLoaderCache.FLAG_PREFIXED) {
            key = StringCipher.decode("") + key;
        }

        if (!cache.containsKey(key)) {
            return null;
        }

        ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
        if (set == null) {
            return null;
        }

        AdLoader loader;
        for (CacheEntry entry : set) {
            if (entry.isExpired()) {
                continue;
            }

            loader = entry.loader;
            if (null == loader) {
                continue;
            }

            if (loader.isHasTransferShow()) {
                continue;
            }

            if (session.equals(loader.getSessionId())) {
                return loader;
            }
        }

        return null;
    }

    public String dumpPlain() {
        StringBuffer sb = new StringBuffer(StringCipher.decode(""));
        for (String key : cache.keySet()) {
            if (key.startsWith(StringCipher.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
            if (null == set) {
                continue;
            }
            sb.append(key);
            sb.append(StringCipher.decode(""));
            sb.append(set.toString());
            sb.append("\n");
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        removeFromKey(key, loader);
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        putLoader2(key, loader);
    }

    @Override
    public boolean hasLoader(String key) {
        return hasCache(key);
    }

    @Override
    public void removeLoader(String key) {
        clearEntries(key);
    }

    @Override
    public boolean contains(String key) {
        return hasCache(StringCipher.decode("") + key);
    }

    @Override
    public void cacheLoaderPrefixed(String key, AdLoader loader) {
        putLoader2(StringCipher.decode("") + key, loader);
    }

    @Override
    public void replace(String key, AdLoader loader) {
        removeFromKey(StringCipher.decode("") + key, loader);
    }

    public static final int FLAG_PLAIN = 0;
    public static final int FLAG_PREFIXED = 1;

    public void addByType(String key, int type, AdLoader loader) {
        if (type == FLAG_PREFIXED) {
            cacheLoaderPrefixed(key, loader);
        } else {
            cacheLoader(key, loader);
        }
    }

    public String dumpScenes() {
        StringBuffer sb = new StringBuffer(StringCipher.decode(""));
        for (String key : cache.keySet()) {
            if (!key.startsWith(StringCipher.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<CacheEntry> set = cache.get(key);
            if (null == set) {
                continue;
            }
            sb.append(key);
            sb.append(StringCipher.decode(""));
            sb.append(set.toString());
            sb.append("\n");
            sb.append("\n");
        }
        return sb.toString();
    }

}
