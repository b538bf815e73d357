package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地磁盘文件缓存超时清理功能
 */
public class ExpiringDiskCache extends BaseDiskCache {

    private final long maxAgeMillis;
    private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());

    /**
     * @param cacheDir    Directory for cached images
     * @param maxAgeInSec Max age of cached image (in seconds). Files which are older than <b>maxAgeInSec</b> seconds
     *                    will be deleted.
     */
    public ExpiringDiskCache(File cacheDir, long maxAgeInSec) {
        this(cacheDir, null, DefaultConfigurationFactory.createFileNameGenerator(), maxAgeInSec);
    }


    /**
     * @param cacheDir    Directory for cached images
     * @param reserveCacheDir Reserve directory for cached images
     * @param maxAgeInSec Max age of cached image (in seconds). Files which are older than <b>maxAgeInSec</b> seconds
     *                    will be deleted.
     */
    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, long maxAgeInSec) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAgeInSec);
    }

    /**
     * @param cacheDir    Directory for cached images
     * @param reserveCacheDir Reserve directory for cached images
     * @param fileNameGenerator Name generator for cached files
     * @param maxAgeInSec Max age of cached image (in seconds). Files which are older than <b>maxAgeInSec</b> seconds
     *                    will be deleted.
     */
    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator,
                             long maxAgeInSec) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        this.maxAgeMillis = maxAgeInSec * 1000; // to milliseconds
    }

    private void updateTimestamp(String imageUri) {
        File file = getFile(imageUri);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        fileTimestamps.put(file, currentTime);
    }

    @Override
    public void clear() {
        super.clear();
        fileTimestamps.clear();
    }

    @Override
    public File get(String imageUri) {
        File file = super.get(imageUri);
        if (file != null && file.exists()) {
            boolean cached;
            Long cachedTimestamp = fileTimestamps.get(file);
            if (cachedTimestamp != null) {
                cached = true;
            } else {
                cached = false;
                cachedTimestamp = file.lastModified();
            }

            if (System.currentTimeMillis() - cachedTimestamp > maxAgeMillis) {
                file.delete();
                fileTimestamps.remove(file);
            } else if (!cached) {
                fileTimestamps.put(file, cachedTimestamp);
            }
        }
        return file;
    }

    @Override
    public boolean remove(String imageUri) {
        fileTimestamps.remove(getFile(imageUri));
        return super.remove(imageUri);
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        boolean saved = super.save(imageUri, bitmap);
        updateTimestamp(imageUri);
        return saved;
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
        boolean saved = super.save(imageUri, imageStream, listener);
        updateTimestamp(imageUri);
        return saved;
    }
}
