package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 用 bitmaps2 List 来保留 bitmap 的强引用, 防止 gc 回收.
 * 当缓存中的 bitmap 被删除时, 如果它在 bitmaps2 中, 也要执行删除操作, 这样才能真正回收 bitmap.
 *
 */
public class BitmapLruCache2 extends SizeBoundedBitmapCache {
    private final List<Bitmap> bitmaps2 = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BitmapLruCache2(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        bitmaps2.clear();
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap bitmap = super.get(key);//获取这个Key对应的bitmap对象
        if (bitmap != null) {
            bitmaps2.remove(bitmap);//从List链表中删除这个bitmap对象
        }
        return super.remove(key);//从父类缓存中删除这个Key对应的bitmap
    }

    @Override
    protected Bitmap evictOldest() {
        return bitmaps2.remove(0);
    }

    @Override
    protected int sizeOf(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }


    /**
     * 调用父类的put方法，成功后保留强引用
     */
    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmaps2.add(value);
            return true;
        }
        return false;
    }

    /**
     * 用弱引用保存 bitmap
     */
    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }
}
