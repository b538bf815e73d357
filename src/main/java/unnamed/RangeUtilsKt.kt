/*
 * Top-level range and bound helpers. Each one passes its arguments unchanged to the function of
 * the same name in RangeUtilsBase and returns that result, so their behavior, including how bounds
 * and steps are handled, is defined there. randomIn takes its Random from the caller instead of
 * creating one.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.random.Random

fun coerceInRange(value: Long, range: ClosedSpan<Long>): Long {
    return RangeUtilsBase.coerceInRange(value, range)
}

fun maxOfLong(a: Long, b: Long): Long {
    return RangeUtilsBase.maxOfLong(a, b)
}

@SinceKotlin("1.3")
fun randomIn(range: IntSpan, random: Random): Int {
    return RangeUtilsBase.randomIn(range, random)
}

fun minOfLong(a: Long, b: Long): Long {
    return RangeUtilsBase.minOfLong(a, b)
}

fun takeSequence(progression: IntStepProgression, n: Int): IntStepProgression {
    return RangeUtilsBase.takeSequence(progression, n)
}

fun maxOfInt(a: Int, b: Int): Int {
    return RangeUtilsBase.maxOfInt(a, b)
}

fun minOfInt(a: Int, b: Int): Int {
    return RangeUtilsBase.minOfInt(a, b)
}

fun coerceInLongBounds(value: Long, min: Long, max: Long): Long {
    return RangeUtilsBase.coerceInLongBounds(value, min, max)
}

fun coerceInInt(value: Int, min: Int, max: Int): Int {
    return RangeUtilsBase.coerceInInt(value, min, max)
}

fun intProgressionOf(from: Int, to: Int): IntStepProgression {
    return RangeUtilsBase.intProgressionOf(from, to)
}

fun intRangeOf(from: Int, to: Int): IntSpan {
    return RangeUtilsBase.intRangeOf(from, to)
}
