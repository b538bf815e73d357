package com.obraren.sceneadsdk.matrix;

import androidx.annotation.Nullable;

/**
 * 接收矩阵跳转回调
 */
public interface MatrixListener {
    /**
     * 其他厂家的跳转
     *
     * @param packageName 跳转的来源包名
     * @param message     附带的参数
     */
    void onLaunched(@Nullable String packageName, @Nullable String message);

    /**
     * 其他厂家的包名（该广告的）
     *
     * @param packageName 状态变化的包名
     * @param message     附带的参数
     */
    void onChanged(@Nullable String packageName, @Nullable String message);
}
