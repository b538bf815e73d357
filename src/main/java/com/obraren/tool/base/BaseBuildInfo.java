package com.obraren.tool.base;

public final class BaseBuildInfo {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.obraren.tool.base";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 306;
    public static final String VERSION_NAME = "3.0.6";
}
