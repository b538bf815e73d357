package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of int values.
 */
public final class IntRangeIterator extends kotlin.collections.IntIterator {
    /**
     * Once last has been returned hasMore turns false, so the last value is returned exactly once.
     */
    private final int step;
    private final int last;
    private boolean hasMore;
    private int next;

    /**
     * Creates an IntRangeIterator to iterate from {@param first} to {@param last}
     * inclusive, in steps of {@param step}. Iteration is done using addition with
     * two-complement overflow as necessary.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        if (step > 0) {
            this.hasMore = first <= last;
        } else {
            this.hasMore = first >= last;
        }
        // On an empty range next starts at last, so the first nextInt call sees value == last with
        // hasMore false and throws.
        this.next = this.hasMore ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        if (value == last) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            // Only values before last advance next; with first 1, last 7, step 3 it returns 1, 4,
            // 7 and then stops.
            next += step;
        }
        return value;
    }
}
