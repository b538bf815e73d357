/*
 * Keeps an iterable of resolvers and a memoized cache created by the given StorageManager, mapping
 * u3c7 keys to u1b27 values; the class declares no methods.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.u3c7
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.u3074
import kotlin.reflect.jvm.internal.impl.types.u1b27

class SamWithReceiverResolverImpl(storageManager: StorageManager, private val samWithReceiverResolvers: Iterable<Any>) : ComponentMarker {
    private val memoizedCache: u3074<u3c7, u1b27> = storageManager.ᘾ()
}
