/*
 * Yields Longs from first toward last by step and ends after returning last.
 */
package unnamed

class LongRangeIterator(first: Long, private val last: Long, val step: Long): LongIterator() {
    private var hasRemaining: Boolean
    private var next: Long

    init {
        // The iterator is empty when step points away from last, as with 5 to 1 and step 2.
        this.hasRemaining = if (step > 0) first <= last else first >= last
        this.next = if (this.hasRemaining) first else last
    }

    override fun hasNext(): Boolean = hasRemaining

    override fun nextLong(): Long {
        val value = next
        // Iteration stops only when the value equals last, so last must be reachable from first in
        // whole steps: 1 to 5 with step 2 yields 1, 3, 5.
        if (value == last) {
            if (!hasRemaining) throw kotlin.NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}
