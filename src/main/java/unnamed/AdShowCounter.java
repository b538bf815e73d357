package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowCounter implements AdEcpmListener {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private static final String TAG = StringCipher.decode("");
    private static final String storeName = StringCipher.decode("");
    private static final String countKey = StringCipher.decode("");
    private final MMKV store;
    private int showCount;

    public AdShowCounter() {
        store = MmkvUtils.getMmkv(storeName);
        this.showCount = store.getInt(countKey, 0);
    }

    @Override
    public void loadWithLoader(AdLoader adLoader, Callback callback) {
        if (adLoader == null) {
            return;
        }
        int t = adLoader.getPositionType();
        if(t == AdPositionTypes.TYPE_6 || t == AdPositionTypes.TYPE_4){
            lock.writeLock().lock();
            try {
                this.showCount ++;
                String id = adLoader.getPositionId();
                LogUtils.logd(TAG, StringCipher.decode("")+id);
                LogUtils.logd(TAG, StringCipher.decode("") + showCount);
                callback.onResult(String.valueOf(showCount));
                store.encode(countKey, showCount);
            }finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public void load(Callback callback) {
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
