package unnamed;

/**
 * Where a chart axis (or a gauge's labels) is placed: on one of the four sides, hidden, or, for
 * labels, outside, inside or centred on the scale.
 */
public enum AxisPosition {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    HIDE,
    OUTER,
    INNER,
    CENTER;

    /** An axis along the top or bottom edge runs horizontally. */
    public final boolean isHorizontal() {
        return this == TOP || this == BOTTOM;
    }

    public final boolean isVertical() {
        return this == LEFT || this == RIGHT;
    }
}
