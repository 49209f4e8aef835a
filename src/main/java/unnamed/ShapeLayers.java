package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import java.util.List;

/**
 * The shared drawers ("layers") of the chart graphics: Graphic.attach() hands a graphic that has no layer of its
 * own to the one for its shape type. Each draws on CanvasHolder's shared canvas and paint, and does nothing
 * while no canvas is set.
 */
public final class ShapeLayers {
    /** Bars (BarShape2): PolymorphicDelegate's bar drawer, tracing each bar in one shared Path. */
    public static final ResultHandler barLayer = new PolymorphicDelegate(new Path());

    /** Text (TextShape2): the process's shared text drawer (PathCache.textRenderer). */
    public static final ResultHandler textLayer = PathCache.textRenderer;

    /** Arcs (ArcSlice: pie and donut slices, dial bands). */
    public static final ResultHandler arcLayer = new ArcDrawer();

    /** Paths (PathNode: lines, areas, polygons): PlatformAdapter's path replay. */
    public static final ResultHandler polyLayer = new PlatformAdapter(0);

    /** Lines with a stem from their midpoint (FloatOffset: whiskers, connectors). */
    public static final ResultHandler offsetLayer = new LazySharingStrategy(0);

    /** Straight stroked lines (StrokeBoundsShape: axis, grid and guide lines). */
    public static final ResultHandler strokeLayer = ShapeLayers::drawLine;

    /** Markers (ChevronShape) and every other graphic. */
    public static final ResultHandler defaultLayer = new ShapeRenderer(0);

    private ShapeLayers() {
    }

    /**
     * Draws a StrokeBoundsShape as the line from (left, top) to (right, bottom) in its colour, width and alpha
     * (PaintUtils.applyStroke), then attaches its children on top; a hidden line draws nothing.
     */
    private static void drawLine(Graphic graphic) {
        Canvas canvas = CanvasHolder.canvas;
        Paint paint = CanvasHolder.paint;
        StrokeBoundsShape line = (StrokeBoundsShape) graphic;
        if (canvas == null || !line.visible) {
            return;
        }
        paint.reset();
        PaintUtils.applyStroke(paint, line);
        canvas.drawLine(line.left, line.top, line.right, line.bottom, paint);
        List children = line.children;
        if (children != null) {
            for (Object child : children) {
                ((Graphic) child).attach();
            }
        }
    }
}
