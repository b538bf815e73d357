/*
 * Holds a single shared constant, DEFAULT_VALUE, set to zero.
 */
package unnamed

object Constants {
    const val DEFAULT_VALUE = 0
}
