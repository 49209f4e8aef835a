package unnamed;

/**
 * Value type with two predefined instances, Static (2, false) and Animated (1, true). Equality and
 * hashing use both fields, so any other pair is a distinct value that prints as Invalid.
 */
public final class TextMotion {
    public static final TextMotion Static = new TextMotion(2, false);
    public static final TextMotion Animated = new TextMotion(1, true);
    public final int value;
    public final boolean animated;

    public TextMotion(int value, boolean animated) {
        this.value = value;
        this.animated = animated;
    }

    public int hashCode() {
        // Static hashes to 2 * 31 + 1237 = 1299, since Boolean.hashCode(false) is 1237.
        return (Integer.hashCode(this.value) * 31) + Boolean.hashCode(this.animated);
    }

    public String toString() {
        // Compares by value, so a newly built TextMotion(1, true) also prints TextMotion.Animated.
        return equals(Static) ? "TextMotion.Static" : equals(Animated) ? "TextMotion.Animated" : "Invalid";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMotion)) {
            return false;
        }
        TextMotion other = (TextMotion) obj;
        return this.value == other.value && this.animated == other.animated;
    }
}
