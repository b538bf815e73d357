package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

/**
 * 缓存加载器
 *
 */
interface AdLoaderCache2 {
    String KEY = StringCipher.decode("");

    AdLoader peek(String key);

    AdLoader get(String key);

    void remove(String key);

    boolean contains(String key);

    void cacheLoaderPrefixed(String key, AdLoader adLoader);

    /**
     * 替换原有task
     * @param key
     * @param adLoader
     */
    void replace(String key, AdLoader adLoader);
}
