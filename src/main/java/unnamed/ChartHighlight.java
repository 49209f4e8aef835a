package unnamed;

/**
 * What a touch on a chart highlights: the point's x and y values, its position on screen, the
 * series and the point within it, and the side of the value axis it is read against. The chart's
 * highlighters build one for a touch and keep the last one (ChartEventBus compares their x).
 */
public class ChartHighlight {
    public final Object xValue;
    public final Object yValue;
    public final float x;
    public final float y;
    public final int seriesIndex;
    public final int pointIndex;
    public final AxisPosition axis;

    public ChartHighlight(Object xValue, Object yValue, float x, float y, int seriesIndex, int pointIndex, AxisPosition axis) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.x = x;
        this.y = y;
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        this.axis = axis;
    }
}
