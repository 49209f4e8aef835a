/*
 * Read-only operations over an int array whose first size slots are the list's elements. The class
 * is abstract and never writes values or size itself. Every operation bounds itself by size rather
 * than the array length, so slots past size are ignored by reads, equality, hashing and printing.
 */
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public abstract class IntList2 {
   public int[] values;
   public int size;

    /**
     * An out-of-range index is passed to CryptoLog.report, and 0 is returned if that call returns,
     * so a stored 0 and a failed read look alike to the caller.
     */
    public final int get(int index) {
        if (index >= 0 && index < this.size) {
            return this.values[index];
        }
        CryptoLog.report("Index must be between 0 and size");
        return 0;
    }

    public final int last() {
        int size = this.size;
        // An empty list goes to throwNoSuchElementWithMessage. The trailing return 0 runs only if
        // that call returns.
        if (size != 0) {
            int[] values = this.values;
            size--;
            return values[size];
        }
        CollectionErrors.throwNoSuchElementWithMessage("IntList is empty.");
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Two lists are equal when their sizes and their first size elements match. Array capacity
        // doesn't count, so [1, 2] held in a length-4 array equals [1, 2] in a length-2 array.
        if (other instanceof IntList2) {
            IntList2 otherList = (IntList2) other;
            int otherSize = otherList.size;
            int size = this.size;
            if (otherSize == size) {
                int[] values = this.values;
                int[] otherValues = otherList.values;
                IntProgression range = RangesKt.until(0, size);
                int index = range.getFirst();
                int last = range.getLast();
                // For size 0, until(0, 0) is empty, with first 0 and last -1, so two empty lists
                // are equal without reading either array.
                if (index <= last) {
                    // The loop advances while elements match. Reaching last means every element
                    // matched, and the first mismatch exits to false.
                    for (; values[index] == otherValues[index]; index++) {
                        if (index == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] values = this.values;
        int size = this.size;
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Each element's hash is multiplied by 31 and summed, without weighting by position,
            // so order doesn't change the result: [1, 2] and [2, 1] both give 31 + 62 = 93.
            // Overflow wraps silently.
            hash += Integer.hashCode(values[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        int[] values = this.values;
        int size = this.size;
        int i = 0;
        // Produces "[3, 5]" for the elements 3 and 5, and "[]" for an empty list.
        while (true) {
            if (i < size) {
                int value = values[i];
                // No element limit is set (-1), so the "..." marker is never reached.
                if (i != -1) {
                    if (i != 0) {
                        builder.append(", ");
                    }
                    builder.append(value);
                    i++;
                    continue;
                }
                builder.append("...");
            } else {
                builder.append("]");
            }
            return builder.toString();
        }
    }
}
