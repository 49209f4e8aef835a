/*
 * Wraps a string with value equality: equals and hashCode delegate to the wrapped string, and
 * toString returns it unchanged. A null value makes equals and hashCode throw
 * NullPointerException.
 */
package unnamed;

public final class NamedString {
    public final String value;

    public NamedString(String string) {
        this.value = string;
    }

    public final boolean equals(Object object) {
        if (object instanceof NamedString) {
            object = ((NamedString)object).value;
            return this.value.equals(object);
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
