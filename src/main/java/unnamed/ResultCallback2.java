package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    /**
     * 处理结果通知
     *
     * @param result 处理结果实例对象
     */
    void onResult(@NonNull AdRequest2 result);
}
