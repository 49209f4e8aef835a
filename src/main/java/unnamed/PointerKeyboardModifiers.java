/*
 * Value wrapper for a packed int of keyboard modifiers; equality, hash code and text form depend
 * only on that int.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Two instances are equal when their packed ints match; null or any other type is never equal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof PointerKeyboardModifiers) {
            return this.packedValue == ((PointerKeyboardModifiers) obj).packedValue;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    public final String toString() {
        return StringUtils2.concat(this.packedValue, "PointerKeyboardModifiers(packedValue=", ")");
    }
}
