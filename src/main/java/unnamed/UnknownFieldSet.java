/*
 * Holds fields as parallel arrays of tags and boxed values; the low three bits of a tag give the
 * wire type and the rest give the field number. A mutable set grows its arrays in addField.
 * computeSerializedSize adds up per-field sizes from CodedOutput and caches the total in
 * memoizedSize. writeTo emits the same fields in stored order and brackets groups with start and
 * end tags. equals and hashCode look only at the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {

    /**
     * Shared empty set: count 0 with zero-length arrays and not mutable, so addField on it goes to
     * CryptoLog.throwIfImmutable instead of storing anything.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);

    /** The number of elements in the set. */
    public int count;

    /**
     * The tags of the fields. Only positions below {@code count} are defined.
     */
    public int[] tags;

    /** The boxed values, in parallel with {@code tags}. */
    public Object[] values;

    /** The lazily computed serialized size of the set. */
    public int memoizedSize = -1;
    /**
     * addField stores new fields only while this is true.
     */
    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Creates an empty set that accepts new fields.
     */
    public static UnknownFieldSet newMutableInstance() {
        // Starts with room for eight fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final void ensureCapacity(int minLength) {
        // Arrays are copied only when minLength exceeds the current length. The new length is
        // count plus half, raised to minLength if that is smaller and to at least 8; e.g. count 8
        // needing 9 gives 12.
        if (minLength > tags.length) {
            int newLength = count + (count / 2);
            if (newLength < minLength) {
                newLength = minLength;
            }
            if (newLength < 8) {
                newLength = 8;
            }

            tags = Arrays.copyOf(tags, newLength);
            values = Arrays.copyOf(values, newLength);
        }
    }

    /** Returns the serialized size of this set. */
    public final int computeSerializedSize() {
        int size = memoizedSize;
        // -1 means not yet computed; any other value is returned without walking the fields.
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // E.g. tag 26 is field 3 with wire type 2.
            int fieldNumber = tag >>> 3;
            switch (tag & 0x7) {
                // Wire type 0 is a varint, so its size depends on the value as well as the tag.
                case 0:
                    size += CodedOutput.computeUInt64SizeNoTag((Long) values[i]);
                    size +=CodedOutput.computeTagSize(fieldNumber);
                    break;
                // Fixed 64-bit and fixed 32-bit (type 5) sizes depend only on the field number;
                // the cast and getClass only check that the value is a non-null Long or Integer.
                case 1:
                    ((Long) values[i]).getClass();
                    size += CodedOutput.computeFixed64Size(fieldNumber);
                    break;
                case 2:
                    size += CodedOutput.computeBytesSize(fieldNumber, (ByteStrings2) values[i]);
                    break;
                case 3:
                    // A group (type 3) counts a start and an end tag around the nested set's own
                    // size, computed recursively.
                    size += CodedOutput.computeTagSize(fieldNumber) * 2;
                    size += ((UnknownFieldSet) values[i]).computeSerializedSize();
                    break;
                case 5:
                    ((Integer) values[i]).getClass();
                    size += CodedOutput.computeFixed32Size(fieldNumber);
                    break;
                // Wire type 4 and types 6 and 7 end the computation with IllegalStateException.
                default:
                    throw new IllegalStateException(ProtocolException2.invalidWireTypeMessage());
            }
        }

        memoizedSize = size;
        return size;
    }

    /**
     * Appends a field to the set if it is mutable.
     */
    public final void addField(final int tag, final Object boxedValue) {
        if (mutable) {
            ensureCapacity(count + 1);
            tags[count] = tag;
            values[count] = boxedValue;
            count++;
            return;
        }
        CryptoLog.throwIfImmutable();
    }

    /**
     * Serializes the set and writes it to {@code output}.
     */
    public final void writeTo(final NotificationHelper output) {
        // An empty set writes nothing and returns before output is checked.
        if (count == 0) {
            // Nothing inside.
             return;
        }

        output.getClass();
        Object value;
        for (int i = 0; i < count; i++) {
            final int tag = tags[i];
            value = values[i];
            final int fieldNumber = tag >>> 3;
            switch (tag & 0x7) {
                case 0:
                    NotificationHelper output1 = (NotificationHelper)output;
                    output1.writeInt64(fieldNumber, (Long) value);
                    break;
                case 1:
                    output1 = (NotificationHelper)output;
                    output1.writeFixed64(fieldNumber, (Long) value);
                    break;
                case 3:
                    // Group tags go straight to the delegate CodedOutput: wire type 3 opens the
                    // group, the nested set writes itself recursively, and wire type 4 closes it.
                    CodedOutput output2 = (CodedOutput)((NotificationHelper)output).delegate;
                    output2.writeTag(fieldNumber, 3);
                    final UnknownFieldSet valueToWrite = (UnknownFieldSet) value;
                    valueToWrite.writeTo((NotificationHelper)output);
                    output2.writeTag(fieldNumber, 4); // group end tag
                    break;
                case 2:
                    output1 = (NotificationHelper)output;
                    output1.writeBytes(fieldNumber, (ByteStrings2) value);
                    break;
                case 5:
                    output1 = (NotificationHelper)output;
                    output1.writeFixed32(fieldNumber, (Integer) value);
                    break;
                // An unknown wire type reports an error and stops writing the remaining fields.
                default:
                    SerializationErrors.reportError(ProtocolException2.invalidWireTypeMessage());
                     return;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet otherSet = (UnknownFieldSet) other;
        // Counts must match before entries are compared; entries past count are ignored, so spare
        // capacity does not affect equality.
        if (count != otherSet.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] otherTags = otherSet.tags;
        for (int i = 0, size  = count; i < size; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] values = this.values;
        Object[] otherValues = otherSet.values;
        for (int i = 0, size = this.count; i < size; i++) {
            if (!values[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes in count, then a hash of the used tags, then a hash of the used values, each
        // seeded with 17 and multiplied by 31; this agrees with equals.
        int hashCode = 17;
        hashCode = hashCode * 31 + count;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
        }
        hashCode = hashCode * 31 + tagsHash;
        Object[] values = this.values;
        int valuesHash = 17;
        for (int i = 0, size = count; i < size; i++) {
            valuesHash = valuesHash * 31 + values[i].hashCode();
        }
        hashCode = hashCode * 31 + valuesHash;
        return hashCode;
    }

}
