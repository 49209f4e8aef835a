package unnamed;

/**
 * Sizes of rotated label boxes for the axis layout (UtilityHub, TickCalculator, TimeAxisTickCalculator): the box
 * around a width x height rectangle turned by an angle is |w·cos| + |h·sin| wide and |w·sin| + |h·cos| high, as the
 * chart library's Utils.getSizeOfRotatedRectangleByDegrees computes it. 100 x 20 at 90 degrees gives 20 x 100.
 */
public final class PointUtils {
    private PointUtils() {
    }

    /** Writes the box around width x height turned by degrees into out and returns out. */
    public static ChartSize adjustPoint(float width, float height, float degrees, ChartSize out) {
        return fill(width, height, Math.toRadians(degrees), out);
    }

    private static ChartSize fill(float width, float height, double radians, ChartSize out) {
        out.width = (float) (Math.abs(width * Math.cos(radians)) + Math.abs(height * Math.sin(radians)));
        out.height = (float) (Math.abs(width * Math.sin(radians)) + Math.abs(height * Math.cos(radians)));
        return out;
    }

    /** A new size: the box around width x height turned by radians. */
    public static ChartSize rotatedSize(float width, float height, float radians) {
        return fill(width, height, radians, ChartSize.sizeOf(0f, 0f));
    }

    /** Same as rotatedSize (the name the tick calculators call). */
    public static ChartSize rotate(float width, float height, float radians) {
        return rotatedSize(width, height, radians);
    }

    /** A new size: the box around size turned by degrees. */
    public static ChartSize rotateSize(ChartSize size, float degrees) {
        return adjustPoint(size.width, size.height, degrees, ChartSize.sizeOf(0f, 0f));
    }

    /** Same as rotateSize (the name the tick calculators call). */
    public static ChartSize rotateDegrees(ChartSize size, float degrees) {
        return rotateSize(size, degrees);
    }
}
