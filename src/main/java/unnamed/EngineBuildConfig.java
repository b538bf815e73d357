/*
 * Compile-time constants that describe the library build: release type with debug off, an empty
 * flavour, and a version code with its matching name. Because they are constants, the compiler
 * inlines them into callers, so changing a value means recompiling those callers.
 */
package unnamed;

public final class EngineBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.engine.lib";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3010322;
    public static final String VERSION_NAME = "3.1.3.22";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.engine.lib";
}
