/*
 * Key type with class-exact equality and a lazily cached hash code; hexDigits holds the sixteen
 * lowercase hexadecimal characters for formatting bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public static final char[] hexDigits;
    public int cachedHash;

    static {
        char[] digits = "0123456789abcdef".toCharArray();
        hexDigits = digits;
    }


    @Override
    public final int compareTo(Object obj2) {
        ByteArrayKey otherValue = (ByteArrayKey) obj2;
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;

        if (this == obj) {
            z = true;
        } else if (obj != null && ByteArrayKey.class == obj.getClass()) {
            ByteArrayKey otherValue = (ByteArrayKey) obj;
            z = Arrays.equals((byte[]) null, (byte[]) null);
        } else {
            z = false;
        }

        return z;
    }

    @Override
    public final int hashCode() {
        // A cache of zero means not yet computed, so a hash that is itself zero is recomputed on
        // every call.
        int cachedHash = this.cachedHash;

        if (cachedHash == 0) {
            cachedHash = Arrays.hashCode((byte[]) null);
            this.cachedHash = cachedHash;
        }

        return cachedHash;
    }

    @Override
    public final String toString() {
        throw new NullPointerException();
    }
}
