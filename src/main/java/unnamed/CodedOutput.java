package unnamed;

/**
 * An array-backed writer of the protobuf wire format: tags and unsigned values as varints, fixed32/fixed64
 * little-endian, raw bytes as given. It fills a buffer sized to the message's computed length, so
 * {@code limit - position} is 0 once the message is written. {@link NotificationHelper} (the message
 * writer) wraps it, and {@link #wrapper} links back to that helper so nested messages are written through it.
 */
public final class CodedOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;
    public NotificationHelper wrapper;

    public CodedOutput(int limit, byte[] buffer) {
        this.limit = limit;
        this.buffer = buffer;
        this.position = 0;
    }

    /** The field number and wire type packed as one varint: (field << 3) | wireType. */
    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeRawByte(byte value) {
        ensureSpace(1);
        buffer[position++] = value;
    }

    public void writeRawBytes(byte[] value, int offset, int length) {
        ensureSpace(length);
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    /** Seven bits a byte, low bits first; the top bit marks that more bytes follow. */
    public void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    /** A negative int is written as its sign-extended 64-bit value (ten bytes). */
    public void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0L) {
            writeRawByte((byte) (((int) value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        ensureSpace(4);
        for (int i = 0; i < 4; i++) {
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        ensureSpace(8);
        for (int i = 0; i < 8; i++) {
            buffer[position++] = (byte) (value >> (8 * i));
        }
    }

    private void ensureSpace(int length) {
        if (length < 0 || limit - position < length) {
            throw new IllegalStateException("CodedOutput out of space: position " + position + ", limit " + limit + ", need " + length);
        }
    }

    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0L) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    /** A length-delimited field: its tag, the length as a varint, then the bytes. */
    public static int computeBytesSize(int fieldNumber, ByteStrings2 value) {
        int size = value.size();
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(size) + size;
    }
}
