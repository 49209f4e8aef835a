/*
 * Collects protobuf fields that a message does not recognise into an UnknownFieldSet2.
 * ensureUnknownFields gives a message its own set in place of the shared EMPTY one. mergeField
 * takes the tag already read into source.tag, reads that field's payload and stores it under a
 * rebuilt tag, recursing for groups.
 */
package unnamed;

public final class UnknownFieldParser {

    public static UnknownFieldSet2 ensureUnknownFields(Object message) {
        UnknownFieldSet2 fields = ((GeneratedMessage) message).unknownFields;
        // Identity check against the shared EMPTY instance. A message still holding it gets a
        // fresh mutable set with room for 8 entries, stored back on the message.
        if (fields == UnknownFieldSet2.EMPTY) {
            fields = new UnknownFieldSet2(0, new int[8], new Object[8], true);
            ((GeneratedMessage) message).unknownFields = fields;
        }

        return fields;
    }

    public static boolean mergeField(Object fields, ValueHolder2 source) throws ErrorMessages {
        int tag = source.tag;
        CodedInputStream input = (CodedInputStream) source.reader;
        // A tag of 26 splits into field 26 >>> 3 = 3 and wire type 26 & 7 = 2. Each case stores
        // under fieldNumber << 3 | type, here 26 again.
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                source.setWireType(0);
                long longValue = input.readRawLong();
                ((UnknownFieldSet2) fields).storeField(fieldNumber << 3, longValue);
                return true;
            case 1:
                source.setWireType(1);
                longValue = input.readSInt64();
                ((UnknownFieldSet2) fields).storeField(fieldNumber << 3 | 1, longValue);
                return true;
            case 2:
                ByteString2 bytes = source.readByteString();
                ((UnknownFieldSet2) fields).storeField(fieldNumber << 3 | 2, bytes);
                return true;
            case 3:
                UnknownFieldSet2 group = new UnknownFieldSet2(0, new int[8], new Object[8], true);
                int endTag = fieldNumber << 3 | 4;

                // Reads and merges fields into the nested set until readTag returns
                // Integer.MAX_VALUE or mergeField returns false, which case 4 does on an end-group
                // tag.
                while (source.readTag() != Integer.MAX_VALUE && mergeField(group, source)) {
                }

                // The last tag read must close this group: field 5, opened by tag 43, expects 44.
                if (endTag != source.tag) {
                    throw new ErrorMessages("Protocol message end-group tag did not match expected tag.");
                }

                group.isMutable = false;
                ((UnknownFieldSet2) fields).storeField(fieldNumber << 3 | 3, group);
                return true;
            case 4:
                return false;
            case 5:
                source.setWireType(5);
                int intValue = input.readSInt32();
                ((UnknownFieldSet2) fields).storeField(fieldNumber << 3 | 5, intValue);
                return true;
            // Wire types 6 and 7 have no case and throw.
            default:
                throw ErrorMessages.invalidWireType();
        }
    }
}
