package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/** The cache's operations on whole keys. */
interface AdLoaderCache3 {

    AdLoader getLoader(String key);

    AdLoader findLoader(String key);

    void putLoader(String key, AdLoader loader);

    void cacheLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    void removeLoader(String key);
}
