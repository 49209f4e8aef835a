/*
 * Grows a char buffer for an array builder and tracks how many chars are in use; toCharArray
 * copies out exactly that many.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends ArrayBuilder {
    public char[] buffer;
    public int length;

    @Override
    public final Object toCharArray() {
        return Arrays.copyOf(this.buffer, this.length);
    }

    @Override
    public final void ensureCapacity(int i) {
        final char[] buffer = this.buffer;
        if (buffer.length < i) {
            // Grows to at least double the old size. With capacity 8, a request for 10 gives 16
            // and a request for 20 gives 20.
            final int n = buffer.length * 2;
            if (i < n) {
                i = n;
            }
            this.buffer = Arrays.copyOf(buffer, i);
        }
    }

    @Override
    public final int getLength() {
        return this.length;
    }
}
