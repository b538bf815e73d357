package com.quavafen.toolwidget;

/**
 * 构建信息类
 * 此类包含构建时的相关信息，如版本号、构建类型等
 */
public final class BuildInfo {
    
    public static final int VERSION_CODE = 302;

    public static final String VERSION_NAME = "3.0.2";
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
    
    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG = false;
    
    /**
     * 应用包名
     */
    public static final String APPLICATION_ID = "com.quavafen.toolwidget";
}
