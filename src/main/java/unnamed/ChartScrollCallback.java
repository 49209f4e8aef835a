package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * ShapeRenderer's diamond marker (kind 12, the one kind constructed): the diamond whose corners sit at the middles of
 * the shape's bounds' edges, filled and then stroked as the renderer's other marker kinds are. ShapeRenderer rotates
 * the canvas around the shape's origin first when the shape has a rotation.
 */
public final class ChartScrollCallback {
    public final ChevronShape shape;
    public final Paint paint;
    public final Canvas canvas;
    public final int kind;

    public ChartScrollCallback(ChevronShape shape, Paint paint, Canvas canvas, int kind) {
        this.shape = shape;
        this.paint = paint;
        this.canvas = canvas;
        this.kind = kind;
    }

    public final void invoke() {
        Path path = PathHolder.PATH;
        path.reset();
        path.moveTo(shape.getCenterX(), shape.y);
        path.lineTo(shape.getRight(), shape.getCenterY());
        path.lineTo(shape.getCenterX(), shape.getBottom());
        path.lineTo(shape.x, shape.getCenterY());
        path.close();
        Paint.Style style = paint.getStyle();
        int color = paint.getColor();
        // The fill goes first, because the stroke pass replaces the paint's color and alpha.
        if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
            paint.setColor(color);
            paint.setAlpha(PaintUtils.toAlpha(shape.fillOpacity));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(shape.strokeWidth);
            paint.setColor(Color.parseColor(shape.stroke.getHex()));
            paint.setAlpha(PaintUtils.toAlpha(shape.strokeOpacity));
            canvas.drawPath(path, paint);
        }
    }
}
