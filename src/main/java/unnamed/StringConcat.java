package unnamed;

/**
 * Outlined string concatenation: each helper joins its parts in the order given (String.valueOf of each, so a
 * null part reads "null", as the + operator does). The toString and log-message builders call these.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(Object... parts) {
        return start(parts).toString();
    }

    /** The parts joined into a builder that the caller appends the rest to. */
    public static StringBuilder start(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder builder(Object... parts) {
        return start(parts);
    }

    /** Appends value and then suffix to builder and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix + first + middle + second + suffix, e.g. "Range(start=" 1 ", end=" 4 ")". */
    public static String join(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
