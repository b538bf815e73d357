package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    /**
     * 添加图片到缓存中
     */
    boolean put(String key, Bitmap bitmap);

    /**
     * 获取缓存的图片
     */
    Bitmap get(String key);

    /**
     * 移除并返回指定的缓存条目
     */
    Bitmap remove(String key);

    /**
     * 清空所有缓存
     */
    void clear();

    /**
     * 获取所有缓存键的集合
     */
    Collection<String> keys();
}
