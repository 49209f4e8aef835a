package unnamed;

/**
 * The string and hash steps that generated toString and hashCode bodies share: each hash step adds
 * one field's hash to the running value and multiplies by the given factor, so
 * {@code hashLong(hashString(h * 31, 31, s), 31, l)} is {@code ((h * 31 + s.hashCode()) * 31 + Long.hashCode(l)) * 31}.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** {@code (acc + value.hashCode()) * multiplier}; value must not be null. */
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** {@code (acc + Long.hashCode(value)) * multiplier}. */
    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** The two values' texts joined, first then second. */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
