/*
 * Sets up a bit mask sized to a serial descriptor's element count. Bits past the count are set to
 * 1 in advance, so only the first size bits start clear. Up to 64 elements fit in lastWord alone.
 * With more elements, lastWord holds bits 0 to 63 and words holds the rest.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BitMask {

    public static final long[] EMPTY = new long[0];

    public final SerialDescriptor domain;
    public final SuspendDispatchFunction strategy;

    public long lastWord;

    public final long[] words;

    public BitMask(SerialDescriptor domain, SuspendDispatchFunction strategy) {
        // getClass throws NullPointerException on a null descriptor before any field is set.
        domain.getClass();
        this.domain = domain;
        this.strategy = strategy;

        long[] array;
        int size = domain.size();
        if (size <= 64) {
            // Size 3 gives -1L << 3, which sets bits 3 to 63. Size 64 needs the special case
            // because Java reduces the shift by 64 to 0, which would set every bit.
            this.lastWord = (size != 64) ? (-1L << size) : 0L;
            array = EMPTY;
        }
        else {
            this.lastWord = 0L;
            // Size 130 gives 129 >>> 6 = 2 words for bits 64 to 129, and the mask -1L << 130
            // shifts by 2 in Java.
            int arraySize = ((size - 1) >>> 6);
            array = new long[arraySize];
            if ((size & 63) != 0) {
                array[arraySize - 1] |= (-1L << size);
            }
        }
        this.words = array;
    }
}
