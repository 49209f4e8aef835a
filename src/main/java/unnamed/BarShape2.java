package unnamed;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/**
 * A bar of a chart: the rectangle from (x, y) over width and height, with cornerRadius rounding the corners
 * listed in corners (all square when the radius is 0). Its fill and stroke colours, their alphas (scale,
 * strokeScale) and its draw style (fillRule) are Graphic's; strokeWidth is the outline's width. The bar layer
 * (ShapeLayers.barLayer) draws it, then attaches its subGraphics (labels, markers) on top.
 */
public class BarShape2 extends Graphic {
    public float x;
    public float y;
    public float width;
    public float height;
    public float cornerRadius;
    public List<Corner> corners = new ArrayList<>();
    public float strokeWidth = 1.0f;
    public List subGraphics;

    /** The bar's rectangle, with left <= right and top <= bottom even for a negative width or height. */
    @Override
    public RectF getHitTester() {
        return new RectF(Math.min(x, x + width), Math.min(y, y + height), Math.max(x, x + width), Math.max(y, y + height));
    }

    @Override
    public ResultHandler getLayer() {
        return null;
    }
}
