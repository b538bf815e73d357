/*
 * Declares a hook that may replace a type computed for a class id; NoOpTypeTransformer returns the
 * computed type unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.u1b27

interface PlatformTypeTransformer {
    fun transform(classId: ClassId, computedType: u1b27): u1b27

    object NoOpTypeTransformer : PlatformTypeTransformer {
        override fun transform(classId: ClassId, computedType: u1b27): u1b27 = computedType
    }
}
