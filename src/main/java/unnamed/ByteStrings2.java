package unnamed;

/**
 * An immutable sequence of bytes, as the tree's protobuf wire code (ArrayCodedReader, CodedOutput, UnknownFieldSet, the key
 * formats) passes field values of wire type 2: {@link ByteString2} holds a whole array, {@link ByteArraySlice} a range of one.
 */
public abstract class ByteStrings2 {
    /** The empty byte string, shared by every empty field. */
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);

    /** The byte at index, checked against {@link #size()}. */
    public abstract byte byteAt(int index);

    /** The number of bytes. */
    public abstract int size();

    /** A copy of size bytes of bytes, starting at offset (the range is checked against the array). */
    public static ByteString2 copyFrom(int offset, byte[] bytes, int size) {
        ByteString2.checkRange(offset, offset + size, bytes.length);
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new ByteString2(copy);
    }
}
