/*
 * Comparable wrapper for a string with type id 3. Ordering compares type ids, then lengths, then
 * characters. toString wraps the value in double quotes.
 */
package unnamed;

import java.util.Arrays;

public final class QuotedString implements Comparable {
    public final String value;

    public QuotedString(String value) {
        this.value = value;
    }

    public final int getTypeId() {
        return 3;
    }

    @Override
    public final int compareTo(Object other) {
        QuotedString that = (QuotedString) other;
        // The cast comes first, so a non-QuotedString argument throws ClassCastException before
        // any ids are compared.
        if (3 != that.getTypeId()) {
            return 3 - that.getTypeId();
        }
        int len = that.value.length();
        // Shorter values sort first regardless of content, so "zz" comes before "aaa". Equal
        // lengths fall back to String.compareTo.
        if (this.value.length() != len) return this.value.length() - len;
        return this.value.compareTo(that.value);
    }

    @Override
    public final String toString() {
        return StringUtil.build(new StringBuilder("\""), value, "\"");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QuotedString.class != o.getClass()) {
            return false;
        }
        QuotedString that = (QuotedString) o;

        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        // The type id is a constant, so adding it keeps hashCode consistent with equals, which
        // compares value only.
        Object[] hashedFields = {getTypeId(), this.value};
        return Arrays.hashCode(hashedFields);
    }
}
