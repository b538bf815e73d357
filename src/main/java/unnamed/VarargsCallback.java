/*
 * Callback that receives any number of untyped result values.
 */
package unnamed;

public interface VarargsCallback {
    void onResult(Object ... args);
}
