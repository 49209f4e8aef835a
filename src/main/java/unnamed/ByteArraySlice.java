/*
 * Read-only view of length bytes starting at offset inside a backing byte array. The range is
 * checked once at construction, and all later indices are relative to offset. byteAt checks
 * bounds, while unsafeByteAt and copyTo rely on the caller's indices.
 */
package unnamed;

public final class ByteArraySlice extends ByteString2 {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteString2.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int n) {
        int size = this.length;
        // One test catches both cases: the expression is negative when n < 0 or when n >= size.
        // Example with size 4 and n 4: 4-5 = -1, so it throws with the message "Index > length".
        if (((size - (n + 1)) | n) < 0) {
            if (n < 0) {
                throw new ArrayIndexOutOfBoundsException(TextUtils2.appendIntToString(n, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + n + ", " + size);
        }
        return this.bytes[this.offset + n];
    }

    @Override
    public final void copyTo(int n, byte[] ia) {
        // Copies the first n bytes of the view into the start of the target array.
        System.arraycopy(this.bytes, this.offset, ia, 0, n);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte unsafeByteAt(int n) {
        return this.bytes[this.offset + n];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
