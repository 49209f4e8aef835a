/*
 * Value wrapper for an int style code, compared and hashed by that int alone.
 */
package unnamed;

public final class FontStyle {
    public final int value;

    public FontStyle(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FontStyle) {
            return this.value == ((FontStyle) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        // Only 0 and 1 have names; any other value, such as 2 or -1, prints as "Invalid".
        return i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid";
    }
}
