/*
 * Keeps a list of InvocationCallback objects and fires them in three ways. invokeCallbacks fires
 * and removes the callbacks whose id matches, or all of them when the id is null. advanceCounter
 * raises a shared counter and notifies callbacks with id 0 while leaving them registered.
 * dispatchActivity first gives each callback a descriptor of the activity, then signals completion
 * and removes them all.
 */
package unnamed

import android.app.Activity

import com.activityutil.ActivityDescriptor

open class CallbackManager {
    @JvmField
    var counter = 0
    @JvmField
    val callbacks = arrayListOf<InvocationCallback>()
    fun addCallback(injectedCallback: InvocationCallback) {
        callbacks += injectedCallback
    }

    fun invokeCallbacks(integer: Int? = null) {
        // The list is copied before clearing, so callbacks added during onInvoked go into the
        // fresh list and are not fired in this pass.
        val oldList = callbacks.toList()
        callbacks.clear()
        // Callbacks with a different id stay registered
        oldList.forEach {
            // For example, invokeCallbacks(3) with ids 0 and 3 fires only the second.
            if(integer == null || integer == it.id) {
                it.onInvoked(false)
            } else {
                callbacks += it
            }
        }
    }

    fun advanceCounter(): Int {
        counter++
        callbacks.forEach {
            if(it.id == 0) {
                it.onCounter(counter)
            }
        }
        return counter
    }
    fun count() = callbacks.size

    fun dispatchActivity(ooService: Activity) {
        val oldList = callbacks.toList()
        callbacks.clear()
        oldList.forEach {
            it.onActivity(ActivityDescriptor.from(ooService))
        }
        // onInvoked(true) runs only after every callback has received onActivity.
        oldList.forEach {
            it.onInvoked(true)
        }
    }
}
