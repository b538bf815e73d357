package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;
import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SizeBoundedBitmapCache extends BaseMemoryCache {
    private static final int MAX_SIZE_MB = 16;
    private static final int MAX_SIZE_BYTES = MAX_SIZE_MB * 1024 * 1024;

    private final int maxSize;
    private final AtomicInteger currentSize;
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public SizeBoundedBitmapCache(int maxSize) {
        super();
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        if (maxSize > MAX_SIZE_BYTES) {
            L.w("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null && bitmaps.remove(value)) {
            currentSize.addAndGet(-sizeOf(value));
        }
        return super.remove(key);
    }

    /** @return Maximum cache size (in bytes) */
    protected int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = false;
        int valueSize = sizeOf(value);
        int sizeLimit = getMaxSize();
        int curCacheSize = currentSize.get();
        if (valueSize < sizeLimit) {
            while (curCacheSize + valueSize > sizeLimit) {
                Bitmap removedValue = evictOldest();
                if (bitmaps.remove(removedValue)) {
                    curCacheSize = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(valueSize);

            putSuccessfully = true;
        }
        super.put(key, value);
        return putSuccessfully;
    }

    /** @return Value to evict next from the size-tracked list */
    protected abstract Bitmap evictOldest();

    /** @return Size of value in Bytes */
    protected abstract int sizeOf(Bitmap value);

}
