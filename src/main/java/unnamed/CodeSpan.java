/*
 * Immutable element wrapping one string. equals and hashCode depend only on value, so with a null
 * value hashCode throws, and equals throws too except against the same instance.
 */
package unnamed;

public final class CodeSpan extends Element2 {

    public final String value;

    public CodeSpan(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CodeSpan) && this.value.equals(((CodeSpan) other).value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatThree("Code(value=", this.value, ")");
    }
}
