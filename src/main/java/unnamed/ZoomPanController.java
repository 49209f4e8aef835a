/*
 * Tracks a chart's content rectangle and clamps zoom and pan transforms to it. updateBounds sets
 * the rect from the view size minus offsets; the clamp methods read a ChartListener into a 3x3
 * value array, limit scale and translation against the rect, and write the result back.
 * applyTransform works on a copy in targetBounds so the caller's listener receives only the
 * clamped result. The edge checks compare the rect against thresholds, some truncated to two
 * decimals.
 */
package unnamed;

public final class ZoomPanController {
    public float clampedX;
    public float clampedY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float width = 0.0f;
    public float height = 0.0f;
    public float lastOffset = 0.0f;
    public final ChartListener startBounds = new ChartListener();
    public final ChartListener endBounds = new ChartListener();
    public float minScale = 1.0f;
    /**
     * Row-major 3x3 scratch values: index 0 scale X, 1 skew X, 2 translate X, 3 skew Y, 4 scale Y,
     * 5 translate Y; shared by both clamp methods, so they must not run at the same time.
     */
    public final float[] matrixValues = new float[9];
    public ChartListener currentBounds = new ChartListener();
    public ChartListener targetBounds = new ChartListener();
    public boolean flipAxes = false;
    public final ChartRect rect;

    public ZoomPanController() {
        // Starts as an empty rect at the origin until updateBounds sets it.
        ChartRect bounds = new ChartRect();
        bounds.left = 0.0;
        bounds.top = 0.0;
        bounds.width = 0.0;
        bounds.height = 0.0;
        rect = bounds;
    }

    public final boolean isZoomAtLeast(float f) {
        // The threshold is truncated to two decimals before comparing: f = 1.239 becomes 123.9,
        // then 123, then 1.23.
        return this.rect.bottom() >= ((float) ((int) (f * 100.0f))) / 100.0f;
    }

    public final boolean isLeftWithin(float f) {
        // Allows left to exceed f by up to 1. Example: f = 0.5 accepts any left up to 1.5.
        return this.rect.left <= 1.0f + f;
    }

    public final boolean isRightWithin(float f) {
        // Same truncation, then minus 1. With f = 2.5, right() is compared against 1.5.
        return this.rect.right() >= (((float) ((int) (f * 100.0f))) / 100.0f) - 1.0f;
    }

    public final boolean isTopWithin(float f) {
        // No tolerance here: top must be at most f itself.
        return this.rect.top <= f;
    }

    public final void clampToScaleX(ChartListener chartListener, ChartRect rect2) {
        float rawScale = (float) chartListener.scaleX;
        float[] values = this.matrixValues;
        values[0] = rawScale;
        values[1] = (float) chartListener.skewX;
        values[3] = (float) chartListener.skewY;
        values[4] = (float) chartListener.scaleY;
        float translateX = values[2] = (float) chartListener.translateX;
        float translateY = (float) chartListener.translateY;
        values[5] = translateY;
        // Scale is floored at minScale; the Float.MAX_VALUE bound leaves it unlimited above.
        float scale = Math.min(Math.max(this.minScale, rawScale), Float.MAX_VALUE);
        this.scaleX = scale;
        // Keep the translation between the scaled content's overflow and zero.
        float translate = Math.min(Math.max(translateX, (float) (-((this.flipAxes ? this.rect.height : this.rect.width) * (scale - 1.0f))) - 0.0f), 0.0f);
        // Example: width 200 and scale 1.5 give a range of -100 to 0, so a translation of -150
        // becomes -100 and 20 becomes 0; with flipAxes the height is used instead.
        this.clampedX = translate;
        values[2] = translate;
        values[0] = scale;
        // Writing back from the value array keeps the listener's skews and Y values and changes
        // only scale and translation.
        chartListener.scaleX = scale;
        chartListener.skewX = values[1];
        chartListener.skewY = values[3];
        chartListener.scaleY = values[4];
        chartListener.translateX = translate;
        chartListener.translateY = values[5];
    }

    public final void clampToScaleY(ChartListener chartListener, ChartRect rect2) {
        float rawScale = (float) chartListener.scaleX;
        float[] values = this.matrixValues;
        values[0] = rawScale;
        values[1] = (float) chartListener.skewX;
        values[3] = (float) chartListener.skewY;
        values[4] = (float) chartListener.scaleY;
        float translateX = values[2] = (float) chartListener.translateX;
        float translateY = (float) chartListener.translateY;
        values[5] = translateY;
        // Floors at 1 rather than minScale and takes the overflow span from the other side of the
        // rect.
        float scale = Math.min(Math.max(1.0f, rawScale), Float.MAX_VALUE);
        this.scaleY = scale;
        float translate = Math.min(Math.max(translateX, (float) (-((this.flipAxes ? this.rect.width : this.rect.height) * (scale - 1.0f))) - 0.0f), 0.0f);
        this.clampedY = translate;
        values[2] = translate;
        values[0] = scale;
        chartListener.scaleX = scale;
        chartListener.skewX = values[1];
        chartListener.skewY = values[3];
        chartListener.scaleY = values[4];
        chartListener.translateX = translate;
        chartListener.translateY = values[5];
    }

    public final void applyTransform(ChartListener chartListener, PlotBase chartRenderer3) {
        chartListener.getClass();
        // Resetting first leaves targetBounds holding only the caller's values before the clamp.
        this.targetBounds.reset();
        this.targetBounds.set(chartListener);
        clampToScaleX(this.targetBounds, this.rect);
        // The caller's listener is overwritten with the clamped copy.
        chartListener.reset();
        chartListener.set(this.targetBounds);
    }

    public final void updateBounds(double d, double d2, double d3, double d4) {
        // d3 and d4 are taken off the far edges. Example: view 400 x 300 with d = 10, d2 = 20, d3
        // = 30, d4 = 40 gives a rect at (10, 20) of 360 x 240.
        double d5 = this.width - d3;
        double d6 = this.height - d4;
        ChartRect rect2 = this.rect;
        rect2.left = d;
        rect2.top = d2;
        rect2.width = d5 - d;
        rect2.height = d6 - d2;
    }

    /**
     * The pie/radar radius the highlighters bound a touch by: half the smaller side of the content rect (the charts library's
     * PieHelper.getRadius over its viewport's content rect). Example: 400 x 300 gives 150.
     */
    public final float getRadius() {
        return (float) Math.min(this.rect.width / 2.0, this.rect.height / 2.0);
    }
}
