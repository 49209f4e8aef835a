/*
 * Element holding one string value; equality and hashing go through that string, and toString
 * produces Subscript(value=…).
 */
package unnamed;

public final class Subscript extends Element2 {
    public final String value;

    public Subscript(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Subscript)) {
            return false;
        }
        // Assumes value is non-null; two Subscripts with equal strings are equal.
        if (this.value.equals(((Subscript) other).value)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concatThree("Subscript(value=", this.value, ")");
    }
}
