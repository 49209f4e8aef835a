/*
 * Produces a 22-character URL-safe Base64 string from a random UUID, whose first byte is rewritten
 * with the two class masks after a copy of it is kept.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class UniqueIdGenerator {
    public static final byte maskHigh = Byte.parseByte("", 2);
    public static final byte maskLow  = Byte.parseByte("", 2);

    public static String generate() {
        final UUID uuid = UUID.randomUUID();
        final var buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        final byte[] params = buffer.putLong(uuid.getLeastSignificantBits())
                                  .array();

        // the spare last byte keeps the first byte before it is masked
        params[16] = params[0];
        params[0] = (byte) (params[0] & maskLow | maskHigh);

        byte[] encoded = Base64.encode(params, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // 17 bytes encode to 23 unpadded characters; keeping 22 covers 132 bits, which is all 16
        // UUID bytes plus the top 4 bits of the spare byte.
        return new String(encoded, Charset.defaultCharset()).substring(0, 22);
    }
}
