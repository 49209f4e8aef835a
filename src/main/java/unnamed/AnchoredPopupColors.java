/*
 * Immutable holder for one packed container color, with value-based equality, hashing and a
 * readable string form, so two instances compare by their color rather than by identity.
 */
package unnamed;

public final class AnchoredPopupColors {
    public final long containerColor;

    public AnchoredPopupColors(long containerColor) {
        this.containerColor = containerColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchoredPopupColors)) {
            return false;
        }
        AnchoredPopupColors otherColors = (AnchoredPopupColors) other;
        // Colors are compared through valueEquals rather than with == on the longs.
        if (!BoxedIntValue.valueEquals(this.containerColor, otherColors.containerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the color, the sole field equals looks at.
        return Long.hashCode(this.containerColor);
    }

    @Override
    public final String toString() {
        return "ZDAnchoredPopupColors(containerColor=" + BoxedIntValue.describe(this.containerColor) + ")";
    }
}
