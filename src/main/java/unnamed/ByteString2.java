package unnamed;

/**
 * A byte string over a whole array (ByteArraySlice narrows it to a range by overriding the offset and size). The array is
 * never changed after construction.
 */
public class ByteString2 extends ByteStrings2 {
    public final byte[] bytes;

    public ByteString2(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Checks that start..end lies inside an array of the given size and returns end - start; a bad range throws
     * IndexOutOfBoundsException naming the failing bound.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    /** The byte at index without a range check. */
    public byte unsafeByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    /** Where this string's bytes start in {@link #bytes}. */
    public int getOffset() {
        return 0;
    }

    /** Copies the first n bytes of this string into target, starting at target[0]. */
    public void copyTo(int n, byte[] target) {
        System.arraycopy(this.bytes, getOffset(), target, 0, n);
    }
}
