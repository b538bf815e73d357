package com.obraren.tool;

public final class ToolBuildInfo {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.obraren.tool";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301;
    public static final String VERSION_NAME = "3.0.1";
}
