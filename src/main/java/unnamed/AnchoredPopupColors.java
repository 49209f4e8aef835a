package unnamed;

/**
 * Holds the popup container color as a packed long.
 */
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
        // Colors are compared through colorEquals rather than with == on the longs.
        if (!BoxedIntValue.colorEquals(this.containerColor, otherColors.containerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorMarker = BoxedIntValue.NONE;
        // Hashes the raw long value of the color.
        return Long.hashCode(this.containerColor);
    }

    @Override
    public final String toString() {
        return ValueFormatting.concat("ZDAnchoredPopupColors(containerColor=", BoxedIntValue.toDisplayString(this.containerColor), ")");
    }
}
