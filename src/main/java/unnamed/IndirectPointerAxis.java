/*
 * Value wrapper around an int axis code. Equality and hash depend only on value. toString hands
 * the value, a type-name prefix and ")" to StringUtils2.formatInt.
 */
package unnamed;

public final class IndirectPointerAxis {
    public final int value;

    public IndirectPointerAxis(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IndirectPointerAxis)) {
            return false;
        }
        return this.value == ((IndirectPointerAxis) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return StringUtils2.formatInt(this.value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
