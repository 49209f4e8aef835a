/*
 * Byte-level UTF-8 helpers. One counts the bytes a string would take when encoded; the others pack
 * the bytes of an unfinished multibyte sequence into one int, or return -1 when a byte fails its
 * range check. checker is chosen once at class load from platform capability flags.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final PointFactory checker;

    public static int utf8Length(String string) {
        int n;
        int n2 = string.length();
        int extra = 0;
        // Skips the leading ASCII run. The total starts at the char count, so each later char only
        // adds its extra bytes.
        for (n = 0; n < n2 && string.charAt(n) < '\u0080'; ++n) {
        }
        int n3 = n2;
        while (n < n2) {
            char c;
            c = string.charAt(n);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 for c above 127 and 0 otherwise, so U+00E9 adds one byte
                // to its base of one, giving 2.
                n3 += 127 - c >>> 31;
                ++n;
                continue;
            }
            int n4 = string.length();
            // From the first char at or above U+0800, this loop finishes the string, and such
            // chars add 2. A valid surrogate pair adds 2 for its high half and skips the low half,
            // 4 bytes in all; a lone surrogate throws UnpairedSurrogateException.
            for (; n < n4; ++n) {
                c = string.charAt(n);
                if (c < '\u0800') {
                    extra += 127 - c >>> 31;
                    continue;
                }
                extra += 2;
                if ('\ud800' <= c && c <= '\udfff') {
                    int n6 = Character.codePointAt(string, n);
                    if (n6 < 65536) {
                        throw new UnpairedSurrogateException(n, n4);
                    }
                    ++n;
                }
            }
            n3 += extra;
            break;
        }
        // A total below the char count means the int wrapped, so the real length is rebuilt by
        // adding 2^32 for the message.
        if (n3 >= n2) {
            return n3;
        }
        long l = (long)n3 + 0x100000000L;
        StringBuilder builder = new StringBuilder("UTF-8 length does not fit in int: ");
        builder.append(l);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Takes the byte before index n and uses the number of bytes left before n2, from 0 to 2, to
     * choose a packer; any other count raises AssertionError.
     */
    public static int encodedPartialCodePoint(int n, byte[] byArray, int n2) {
        int n3;
        byte by = byArray[n - 1];
        switch (n2 - n) {
            default: {
                throw new AssertionError();
            }
            case 2: {
                n3 = Utf8Utils.packThreeBytes(by, byArray[n], byArray[n + 1]);
                return n3;
            }
            case 1: {
                n3 = Utf8Utils.packTwoBytes(by, byArray[n]);
                return n3;
            }
            case 0: 
        }
        if (by <= -12) return by;
        return -1;
    }

    public static int packThreeBytes(int n, int n2, int n3) {
        if (n > -12 || n2 > -65 || n3 > -65) return -1;
        // Combines the bytes by XOR at successive 8-bit offsets.
        return n ^ n2 << 8 ^ n3 << 16;
    }

    public static int packTwoBytes(int n, int n2) {
        if (n > -12 || n2 > -65) return -1;
        return n ^ n2 << 8;
    }

    static {
        // PointFactoryImpl(1) is chosen only when both PlatformInfo flags are set and native
        // support is absent; otherwise PointFactoryImpl(0).
        checker = PlatformInfo.fastPathSupported && PlatformInfo.arrayOpsSupported && !NativeSupport.isAvailable() ? new PointFactoryImpl(1) : new PointFactoryImpl(0);
    }
}
