package unnamed;

import com.zoho.charts.plot.utils.MPPointD;

/**
 * A 2D affine transform of chart positions (a scale's base and view transforms, the zoom bounds):
 * x' = scaleX * x + skewX * y + translateX and y' = skewY * x + scaleY * y + translateY. A new one
 * is the identity.
 */
public final class ChartListener {
    public double scaleX = 1.0;
    public double skewX;
    public double translateX;
    public double skewY;
    public double scaleY = 1.0;
    public double translateY;

    /** Back to the identity. */
    public final void reset() {
        scaleX = 1.0;
        skewX = 0.0;
        translateX = 0.0;
        skewY = 0.0;
        scaleY = 1.0;
        translateY = 0.0;
    }

    /** Copies every coefficient of other. */
    public final void set(ChartListener other) {
        scaleX = other.scaleX;
        skewX = other.skewX;
        translateX = other.translateX;
        skewY = other.skewY;
        scaleY = other.scaleY;
        translateY = other.translateY;
    }

    /** Moves the result of this transform by (dx, dy). */
    public final void translate(double dx, double dy) {
        translateX += dx;
        translateY += dy;
    }

    /** The point p maps to, as a new point. */
    public final MPPointD transform(MPPointD p) {
        return new MPPointD(scaleX * p.x + skewX * p.y + translateX, skewY * p.x + scaleY * p.y + translateY);
    }
}
