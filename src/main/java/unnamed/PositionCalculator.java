package unnamed;

public interface PositionCalculator {
    /**
     * Computes the popup position from the anchor bounds, anchor size, layout direction and popup
     * size.
     */
    long calculatePosition_llwVHH4(IntRect anchorBounds, long anchorSize, LayoutDirection2 layoutDirection, long popupSize);
}
