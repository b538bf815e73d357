@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.CharIterator
import kotlin.internal.getProgressionLastElement

/**
 * A progression of values of type `Char`.
 * @property first first value of the progression.
 * @property last last value of the progression.
 * @property step step by which each next value of the progression increases or decreases.
 */
public open class CharProgression
/**
 * The constructor normalizes last so that it is a value the progression actually reaches. For
 * example, 'a', 'e' with step 3 gives last 'd'.
 */
internal constructor
(first: Char, last: Char, step: Int) : Iterable<Char> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE is rejected because negating it, as toString does, overflows back to
        // itself.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = first

    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(first.toInt(), last.toInt(), step).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = step


    companion object {
        /**
         * Creates CharProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
         */
        public fun fromClosedRange(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression = CharProgression(rangeStart, rangeEnd, step)
    }

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // All empty progressions are equal whatever their bounds. For example, 'b'..'a' equals
    // 'z'..'y'.
    override fun equals(other: Any?): Boolean = other is CharProgression && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    // Every empty progression hashes to -1, which keeps hashCode consistent with equals.
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    // A negative step prints as downTo with its magnitude, for example "z downTo a step 2".
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
