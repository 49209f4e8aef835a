package unnamed;

/**
 * Base for shapes drawn with their own SegmentStyle. The constructor sets a default fill and
 * stroke, full opacity, the fill-and-stroke style, a one-unit stroke and a 30-by-30 size, and
 * subclasses supply configure.
 */
public abstract class PaintedShape {
    public SegmentStyle paint;

    public PaintedShape() {
        SegmentStyle newPaint = new SegmentStyle();
        this.paint = newPaint;
        newPaint.setFillColor(Colors.defaultFill);
        SegmentStyle current = this.paint;
        current.opacity = 1.0d;
        current.setStrokeColor(Colors.defaultStroke);
        this.paint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        // The int cast truncates the converted width toward zero, so 2.75 pixels becomes 2.
        this.paint.strokeWidth = (int) ChartConstants.toPixels(1.0d);
        SegmentStyle sized = this.paint;
        ChartSize.Companion companion = ChartSize.Companion;
        ChartSize size = CanvasKt.sizeOf((float) ChartConstants.toPixels(30.0d), (float) ChartConstants.toPixels(30.0d));
        sized.size = size;
    }

    public abstract void configure(PlotBase renderer, ChevronShape chevronShape, TextShape2 textShape2);
}
