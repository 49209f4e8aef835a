/*
 * Stroked graphic whose hit area is the rectangle between its edge fields, reordered so that left
 * is not greater than right and top is not greater than bottom.
 */
package unnamed;

import android.graphics.RectF;
import java.util.List;

public class StrokeBoundsShape
extends Graphic {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public List points;

    public StrokeBoundsShape() {
        this.setFillRule(android.graphics.Paint.Style.STROKE);
    }

    @Override
    public final RectF getHitTester() {
        RectF boundsHolder = new RectF(this.left, this.top, this.right, this.bottom);
        float f = this.left;
        float f2 = this.right;
        // Swaps reversed edges: left 50 and right 10 give a hit rectangle from 10 to 50, and top
        // and bottom are handled the same way.
        if (f > f2) {
            boundsHolder.left = f2;
            boundsHolder.right = f;
        }
        if ((f2 = this.top) > (f = this.bottom)) {
            boundsHolder.top = f;
            boundsHolder.bottom = f2;
        }
        return boundsHolder;
    }

    @Override
    public ResultHandler getLayer() {
        // No layer is supplied for this shape.
        return null;
    }
}
