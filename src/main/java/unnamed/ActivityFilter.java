package unnamed;

import android.app.Activity;

/**
 * 用于过滤 Activity 实例
 */
public interface ActivityFilter {

    /**
     * @param activity 当前的 Activity 实例
     * @return 是否接受该实例
     */
    boolean accept(Activity activity);

}
