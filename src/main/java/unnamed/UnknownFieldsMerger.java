/*
 * Protocol buffer unknown-field handling. getUnknownFields gives a message its own writable
 * UnknownFieldSet in place of the shared default. mergeFieldFrom copies the field at the reader's
 * current tag into a set, keyed by a tag rebuilt from field number and wire type. Groups recurse
 * until their end-group tag, for which mergeFieldFrom returns false.
 */
package unnamed;

public final class UnknownFieldsMerger {
    public static UnknownFieldSet getUnknownFields(Object obj) {
        w63 message = (w63) obj;
        UnknownFieldSet unknownFieldSet = message.unknownFields;
        // The default instance is shared, so it is swapped for a new set stored on the message
        // before anything can be added.
        if (unknownFieldSet == UnknownFieldSet.DEFAULT_INSTANCE) {
            unknownFieldSet = UnknownFieldSet.c();
            message.unknownFields = unknownFieldSet;
        }
        return unknownFieldSet;
    }

    public static boolean mergeFieldFrom(Object target, ValueHolder2 reader) {
        try {
            CodedInputStream input = (CodedInputStream) reader.input;
            int tag = reader.tag;
            // The low three bits of the tag are the wire type and the rest the field number; tag
            // 26 gives field 3, wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                reader.setExpectedWireType(0);
                ((UnknownFieldSet) target).d(fieldNumber << 3, Long.valueOf(input.z()));
                return true;
            } else if (wireType == 1) {
                reader.setExpectedWireType(1);
                ((UnknownFieldSet) target).d((fieldNumber << 3) | 1, Long.valueOf(input.w()));
                return true;
            } else if (wireType == 2) {
                ((UnknownFieldSet) target).d((fieldNumber << 3) | 2, reader.readBytes());
                return true;
            } else if (wireType == 3) {
                UnknownFieldSet group = UnknownFieldSet.c();
                int endGroupTag = (fieldNumber << 3) | 4;
                // Reads nested fields into the new set until mergeFieldFrom returns false on an
                // end-group tag or nextTag yields Integer.MAX_VALUE; the reader's tag must then
                // equal fieldNumber << 3 | 4, such as 44 for field 5, or a ProtocolException2 is
                // thrown.
                while (reader.nextTag() != Integer.MAX_VALUE && mergeFieldFrom(group, reader)) {
                }
                if (endGroupTag == reader.tag) {
                    group.e = false;
                    ((UnknownFieldSet) target).d((fieldNumber << 3) | 3, group);
                    return true;
                }
                throw new ProtocolException2("Protocol message end-group tag did not match expected tag.");
            } else if (wireType == 4) {
                // An end-group tag is not stored; returning false ends the enclosing group loop.
                return false;
            } else {
                // Wire types 6 and 7 are rejected.
                if (wireType != 5) {
                    throw ProtocolException2.invalidWireType();
                }
                reader.setExpectedWireType(5);
                ((UnknownFieldSet) target).d((fieldNumber << 3) | 5, Integer.valueOf(input.v()));
                return true;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows the original exception unchanged, including checked ones.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without being declared; the
        // RuntimeException return type only lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
