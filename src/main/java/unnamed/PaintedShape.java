package unnamed;

/**
 * Base shape that begins with a default paint, which subclasses may change.
 */
public abstract class PaintedShape {
    public ShapePaint paint;

    /**
     * Defaults are fill and stroke colours, full opacity and fill-and-stroke style. The stroke is
     * 1 unit in pixels, cut down to an int, so 2.75 becomes 2. The size is 30 by 30 units.
     */
    public PaintedShape() {
        ShapePaint newPaint = new ShapePaint();
        this.paint = newPaint;
        newPaint.setFillColor(ChartColor2.DEFAULT_FILL);
        ShapePaint current = this.paint;
        current.opacity = 1.0d;
        current.setStrokeColor(ChartColor2.DEFAULT_STROKE);
        this.paint.setStyle(BitmapConfigs.FILL_AND_STROKE);
        this.paint.strokeWidth = (int) ChartConstants.toPixels(1.0d);
        ShapePaint sized = this.paint;
        ChartSizeCompanion companion = ChartSize.Companion;
        ChartSize size = CanvasKt.sizeOf(ChartConstants.toPixels(30.0d), ChartConstants.toPixels(30.0d));
        sized.size = size;
    }

    public abstract void draw(ChartCanvas canvas, ChevronShape chevronShape, TextShape2 textShape2);
}
