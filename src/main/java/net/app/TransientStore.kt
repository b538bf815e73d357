package net.app

/**
 * Values the app works out once per process and keeps in memory: its first install time, its pid,
 * and whether the system navigates by gestures (the primary mode) or by buttons (the secondary).
 */
object TransientStore {
    @JvmField
    var timestamp: Long? = null

    @JvmField
    var pid: Int? = null

    @JvmField
    var gestureNavigation = false

    fun isPrimaryModeEnabled(): Boolean = gestureNavigation

    fun isSecondaryModeEnabled(): Boolean = !gestureNavigation
}
