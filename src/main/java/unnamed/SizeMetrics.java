package unnamed;

/**
 * Leading and trailing space depend on the layout direction, while top and bottom space do not.
 */
public interface SizeMetrics {
    float getBottomSpace();

    float getLeadingSpace(LayoutDirection2 layoutDirection);

    float getTopSpace();

    float getTrailingSpace(LayoutDirection2 layoutDirection);
}
