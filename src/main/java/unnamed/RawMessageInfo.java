/*
 * Holds a protobuf-lite message's default instance, info string and objects, and decodes an int of
 * flags from the string's first characters.
 */
package unnamed;

public final class RawMessageInfo {
    public final com.google.crypto.tink.shaded.protobuf.MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(com.google.crypto.tink.shaded.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are stored as 13-bit chunks in leading chars at or above 0xD800
        char first = info.charAt(0);
        // A first char below 0xD800 is the whole value.
        if (first < 55296) {
            flags = first;
        } else {
            int result = first & 8191;
            int shift = 13;
            int i = 1;
            char next;
            while ((next = info.charAt(i)) >= 55296) {
                result |= (next & 8191) << shift;
                shift += 13;
                i++;
            }
            // The first char below 0xD800 supplies the top bits. For example, 0xD801 then 0x0002
            // gives 1 | 2 << 13 = 16385.
            flags = result | (next << shift);
        }
    }
}
