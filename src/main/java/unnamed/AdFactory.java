/*
 * Implementations return a non-null AdLoader2 for each given Context and AdRequest2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 广告工厂，用于创建广告加载器
 */
public interface AdFactory {
    @NonNull
    AdLoader2 newLoader(@NonNull Context context, @NonNull AdRequest2 adRequest2);
}
