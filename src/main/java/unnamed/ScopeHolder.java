/*
 * Holds shared coroutine scopes that are built once in the static initializer. ioScope and
 * defaultScope come from ScopeFactory.create, and mainScope is created as a child of defaultScope.
 * Only ioScope has a getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScopeHolder {
    @NotNull
    public static final ScopeHolder INSTANCE = new ScopeHolder();
    private static final ScopeUtils.CoroutineScope ioScope;
    private static final ScopeUtils.CoroutineScope mainScope;
    private static final ScopeUtils.CoroutineScope defaultScope;


    public final ScopeUtils.CoroutineScope getIoScope() {
        return ioScope;
    }


    private ScopeHolder() {
    }

    static {
        ioScope = ScopeUtils.ScopeFactory.create();
        defaultScope = ScopeUtils.ScopeFactory.create();
        mainScope = ScopeUtils.ScopeFactory.createChild(defaultScope);
    }
}
