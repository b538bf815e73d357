package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * A cached loader and when it was cached; entries order by the loader's ecpm, highest first, then
 * by age. An entry expires 30 minutes after it was cached.
 */
final class CacheEntry implements Comparable<CacheEntry> {

    static final long EXPIRY_MS = 30 * 60 * 1000L;

    final AdLoader loader;
    private final long cachedAt;

    private CacheEntry(AdLoader loader) {
        this.loader = loader;
        this.cachedAt = System.currentTimeMillis();
    }

    static CacheEntry wrap(AdLoader loader) {
        return new CacheEntry(loader);
    }

    boolean isExpired() {
        return System.currentTimeMillis() - cachedAt > EXPIRY_MS;
    }

    @Override
    public int compareTo(@NonNull CacheEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        int byAge = Long.compare(cachedAt, other.cachedAt);
        return byAge != 0 ? byAge : Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheEntry && ((CacheEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }

    @Override
    public String toString() {
        return loader.getPositionId() + "@" + loader.getEcpm();
    }
}
