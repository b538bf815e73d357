package unnamed;

import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.atomic.AtomicLong;

/**
 * @Desc 持久型计数器
 */
public final class PersistentCounter {
    private static final String COUNT_KEY = StringCipher.decode("");
    private final AtomicLong counter = new AtomicLong(0);

    public static PersistentCounter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 计数器递增
     */
    public void increment() {
        long count = counter.incrementAndGet();
        MmkvUtils.getMmkv(StringCipher.decode("")).encode(COUNT_KEY, count);
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + count);
    }

    /**
     * 获取计数器值
     *
     * @return 计数器值
     */
    public long getCount() {
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + counter);
        return counter.get();
    }

    private PersistentCounter() {
        counter.set(MmkvUtils.getMmkv(StringCipher.decode("")).decodeLong(StringCipher.decode(""), 0L));
    }

    private static class InstanceHolder {
        private static final PersistentCounter INSTANCE = new PersistentCounter();
    }
}
