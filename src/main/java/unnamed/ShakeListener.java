/*
 * Implementers receive onShake, which takes no arguments and returns nothing.
 */
package unnamed;

/**
 * 摇一摇接口
 */

public interface ShakeListener {

    void onShake();
}
