/*
 * Holds protobuf-style fields as parallel tag and value arrays. Each tag packs a field number
 * shifted left by three, with a wire type in its low three bits. storeField appends entries while
 * the set is mutable, growing both arrays together through ensureCapacity. getSerializedSize and
 * writeTo walk the live entries, decoding each tag the same way, to size or emit varint, fixed64,
 * length-delimited, group and fixed32 fields. Groups hold another set as their value and recurse
 * into it.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet2 {
    /**
     * Number of live entries; slots at or past it in tags and values are spare capacity that
     * equals, hashCode and the writers ignore.
     */
    public int count;
    public boolean isMutable;
    public int[] tags;
    public Object[] values;
    /**
     * Shared empty, immutable set with zero-length arrays; storing into it does not append.
     */
    public static final UnknownFieldSet2 DEFAULT_INSTANCE = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    /**
     * -1 marks the size as not yet computed. getSerializedSize stores the total on its first call
     * and returns that stored value afterwards.
     */
    public int memoizedSerializedSize = -1;

    public UnknownFieldSet2(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    /**
     * Growth is based on count, not on array length. With count 8 and 8 slots, asking for 9 grows
     * to 12 (8/2 + 8). With count 0 and no slots, asking for 1 stays 1 and is then raised to the
     * floor of 8.
     */
    public final void ensureCapacity(int capacity) {
        int[] currentTags = this.tags;
        if (capacity > currentTags.length) {
            int currentCount = this.count;
            int grown = (currentCount / 2) + currentCount;
            if (grown >= capacity) {
                capacity = grown;
            }
            if (capacity < 8) {
                capacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    public final int getSerializedSize() {
        int fieldSize;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // Wire type 0 (varint) is sized by its value, the others by field number, except
            // groups. An unlisted wire type such as 4 throws.
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[i]).getClass();
                    fieldSize = CodedOutputStreamWriter.computeFixed64Size(fieldNumber);
                } else if (wireType == 2) {
                    fieldSize = CodedOutputStreamWriter.computeBytesSize(fieldNumber, (ByteString) this.values[i]);
                } else if (wireType == 3) {
                    // A group costs a start tag and an end tag of equal size, plus the nested
                    // set's own size.
                    fieldSize = CodedOutputStreamWriter.computeTagSize(fieldNumber) * 2;
                    total += ((UnknownFieldSet2) this.values[i]).getSerializedSize();
                } else if (wireType != 5) {
                    throw new IllegalStateException(ErrorMessages.getMessage());
                } else {
                    ((Integer) this.values[i]).getClass();
                    fieldSize = CodedOutputStreamWriter.computeFixed32Size(fieldNumber);
                }
                total += fieldSize;
            } else {
                long longValue = ((Long) this.values[i]).longValue();
                total = CodedOutputStreamWriter.computeUInt64SizeNoTag(longValue) + CodedOutputStreamWriter.computeTagSize(fieldNumber) + total;
            }
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    public final void storeField(int tag, Object value) {
        if (this.isMutable) {
            // Growing to count + 1 before writing keeps index count inside both arrays.
            ensureCapacity(this.count + 1);
            int[] currentTags = this.tags;
            int index = this.count;
            currentTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        // An immutable set such as DEFAULT_INSTANCE leaves its arrays untouched; control goes to
        // the immutability helper instead.
        CryptoLog.throwIfImmutable();
    }

    public final void writeTo(MultiTypeWrapper multiTypeWrapper) {
        if (this.count != 0) {
            // Fails with NullPointerException on a null writer, but only when there is something
            // to write.
            multiTypeWrapper.getClass();
            int i = 0;
            while (i < this.count) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType == 1) {
                        multiTypeWrapper.writeFixed64Field(fieldNumber, ((Long) value).longValue());
                    } else if (wireType == 2) {
                        multiTypeWrapper.writeBytesField(fieldNumber, (ByteString) value);
                    } else if (wireType != 3) {
                        if (wireType != 5) {
                            // An unknown wire type stops the loop here, so entries after it are
                            // not written.
                            SerializationErrors.throwError(ErrorMessages.getMessage());
                            return;
                        }
                        multiTypeWrapper.writeSFixed32Field(fieldNumber, ((Integer) value).intValue());
                    } else {
                        // Group boundaries go straight to the underlying coded writer: a start tag
                        // with wire type 3, then the nested fields, then the matching end tag with
                        // wire type 4.
                        CodedOutputStreamWriter codedOutputStreamWriter = (CodedOutputStreamWriter) multiTypeWrapper.value;
                        codedOutputStreamWriter.writeTag(fieldNumber, 3);
                        ((UnknownFieldSet2) value).writeTo(multiTypeWrapper);
                        codedOutputStreamWriter.writeTag(fieldNumber, 4);
                    }
                } else {
                    multiTypeWrapper.writeInt64Field(fieldNumber, ((Long) value).longValue());
                }
                i++;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Count is compared first so that the tag and value loops can index both arrays up to this
        // set's count.
        if (obj != null && (obj instanceof UnknownFieldSet2)) {
            UnknownFieldSet2 other = (UnknownFieldSet2) obj;
            int currentCount = this.count;
            if (currentCount == other.count) {
                int[] currentTags = this.tags;
                int[] otherTags = other.tags;
                int i = 0;
                while (true) {
                    int limit = this.count;
                    if (i < limit) {
                        if (currentTags[i] != otherTags[i]) {
                            return false;
                        }
                        i++;
                    } else {
                        Object[] currentValues = this.values;
                        Object[] otherValues = other.values;
                        for (int j = 0; j < this.count; j++) {
                            if (!currentValues[j].equals(otherValues[j])) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int currentCount = this.count;
        // 527 is 17 * 31, the usual seed times multiplier. An empty set hashes to (527 * 31 + 17)
        // * 31 + 17 = 506991.
        int result = (currentCount + 527) * 31;
        int[] currentTags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < currentCount; i++) {
            tagsHash = (tagsHash * 31) + currentTags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] currentValues = this.values;
        int valuesHash = 17;
        // Uses only live entries, matching equals, and calls hashCode on each value, so a null
        // value throws here.
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + currentValues[i].hashCode();
        }
        return combined + valuesHash;
    }
}
