package unnamed;

import com.zoho.charts.plot.utils.MPPointD;

/**
 * A chart area in pixels (a plot's bounds, the zoom viewport): its top-left corner and its size.
 * right(), bottom() and center() follow from them.
 */
public final class ChartRect {
    public double left;
    public double top;
    public double width;
    public double height;

    public ChartRect() {
    }

    public ChartRect(double left, double top, double width, double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public final double right() {
        return left + width;
    }

    public final double bottom() {
        return top + height;
    }

    public final MPPointD center() {
        return new MPPointD(left + width / 2.0, top + height / 2.0);
    }
}
