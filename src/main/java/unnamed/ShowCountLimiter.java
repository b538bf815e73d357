package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ShowCountLimiter implements AdEcpmListener {
    private static final String TAG = StringCipher.decode("");
    private static final String STORE_NAME = StringCipher.decode("");
    private static final String COUNT_KEY = StringCipher.decode("");
    
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public ShowCountLimiter() {
        store = MmkvUtils.getMmkv(STORE_NAME);
        count = store.getInt(COUNT_KEY, 0);
    }

    @Override
    public void load(Callback callback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            long installTime = userService.getUserAttributionTime();
            if (System.currentTimeMillis() - installTime > 24 * 60 * 60 * 1000) {
                LogUtils.logd(TAG, StringCipher.decode(""));
                return;
            }
        }

        lock.writeLock().lock();
        try {
            count++;
            LogUtils.logd(TAG, StringCipher.decode("") + count);
            callback.onResult(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getPriority() {
        return 10030;
    }

    @Override
    public void loadWithLoader(AdLoader adLoader, Callback callback) {
    }
}
