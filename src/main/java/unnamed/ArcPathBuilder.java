package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds a Path from arcs given in radians, joining consecutive pieces into one continuous
 * outline.
 */
public final class ArcPathBuilder {

    /** Tolerance for deciding whether two positions are the same point. */
    private static final double SAME_POINT_TOLERANCE = 1e-6;

    /** Below this a radius or sweep is treated as zero. */
    private static final double ZERO_THRESHOLD = 1e-6;

    /** The path being built. */
    public final Path path;

    /** The point given to the last moveTo. */
    public double startX;

    public double startY;

    /** The point the last command ended on; null until something has been added to the path. */
    public Double lastX;

    public Double lastY;

    public ArcPathBuilder(Path path) {
        this.path = path;
    }

    /**
     * Adds an arc around the given centre. A line (or a move, if nothing was drawn yet) joins the
     * previous end point to the arc's start point.
     *
     * @param centerX The x coordinate of the centre of the arc
     * @param centerY The y coordinate of the centre of the arc
     * @param radius The arc radius
     * @param startAngle The start angle of the arc, in radians
     * @param endAngle The end angle of the arc, in radians
     * @param isCounterClockwise Whether the arc is drawn counter-clockwise
     */
    public final void addArc(
            double centerX,
            double centerY,
            double radius,
            double startAngle,
            double endAngle,
            boolean isCounterClockwise) {

        double x = radius * Math.cos(startAngle) + centerX;
        double y = radius * Math.sin(startAngle) + centerY;

        if (lastX == null) {
            path.moveTo((float) x, (float) y);
        } else if (Math.abs(lastX - x) > SAME_POINT_TOLERANCE || Math.abs(lastY - y) > SAME_POINT_TOLERANCE) {
            path.lineTo((float) x, (float) y);
        }

        if (radius < ZERO_THRESHOLD) {
            // The arc is indistinguishable from a single point
            lastX = x;
            lastY = y;
            return;
        }

        // Angle swept going around the arc
        double arcAngle;
        if (isCounterClockwise) {
            arcAngle = startAngle - endAngle;
        } else {
            arcAngle = endAngle - startAngle;
        }

        // Make sure the angle is positive
        if (arcAngle < 0) {
            // Brings a negative sweep into (0, 2π]. For example, −π/2 gives −π/2 + 2π = 3π/2. A
            // sweep of exactly 0 stays 0 and draws nothing.
            arcAngle = arcAngle % (2 * Math.PI) + 2 * Math.PI;
        }

        final RectF oval =
                new RectF(
                        /*left=*/ (float) (centerX - radius),
                        /*top=*/ (float) (centerY - radius),
                        /*right=*/ (float) (centerX + radius),
                        /*bottom=*/ (float) (centerY + radius));

        // The constant is 2π − 1e-6, so a sweep within that tolerance of a full turn is drawn as a
        // whole circle.
        if (arcAngle > 6.283184307179586) {
            // Close to a full turn: add an entire circle
            path.addArc(
                    oval,
                    (float) Math.toDegrees(startAngle), // Start angle - degrees
                    isCounterClockwise ? -360f : 360f); // Sweep angle - degrees
        } else if (arcAngle > ZERO_THRESHOLD) {
            path.arcTo(
                    oval, // oval
                    (float) Math.toDegrees(startAngle), // Start angle - degrees
                    (float) Math.toDegrees(arcAngle) * (isCounterClockwise ? -1 : 1)); // Sweep angle - degrees
        }

        // Stored for the next addArc to compare against, even when the sweep was too small to
        // draw.
        lastX = ReportUtils.cosScaleOffset(endAngle, radius, centerX);
        lastY = (Math.sin(endAngle) * radius) + centerY;
    }

    /**
     * Starts a new subpath and makes this point the reference for the next join.
     */
    public final void moveTo(double x, double y) {
        startX = x;
        startY = y;
        lastX = startX;
        lastY = startY;
        path.moveTo((float) startX, (float) startY);
    }
}
