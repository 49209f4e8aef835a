/*
 * Value type wrapping an integer pointer icon type; equality, hash and text form all come from
 * that one int.
 */
package unnamed;

public final class AndroidPointerIcon implements PointerIcon2 {
    public final int type;

    public AndroidPointerIcon(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class cls = null;
        if (other != null) {
            cls = other.getClass();
        }
        // Requires an exact class match, so null or any other class gives false.
        if (!AndroidPointerIcon.class.equals(cls)) {
            return false;
        }
        if (this.type != ((AndroidPointerIcon) other).type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type itself is the hash, consistent with equals comparing only type.
        return this.type;
    }

    @Override
    public final String toString() {
        return StringUtils2.join(this.type, "AndroidPointerIcon(type=", ")");
    }
}
