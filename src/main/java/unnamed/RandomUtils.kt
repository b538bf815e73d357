package unnamed

import kotlin.random.Random

/** Random picks from ranges. */
object RandomUtils {

    /** The numbers from [from] up to, not including, [until]. */
    @JvmStatic
    fun range(from: Int, until: Int): IntRange = from until until

    @JvmStatic
    fun pick(range: IntRange, random: Random): Int = range.random(random)
}
