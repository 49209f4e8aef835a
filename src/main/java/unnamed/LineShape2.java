package unnamed;

import android.graphics.RectF;
import java.util.ArrayList;

/**
 * A straight line of a chart (a whisker, a connector): from (startX, startY) to (endX, endY). The
 * offset point is where a line drawn from its midpoint ends (the whisker's stem), and lineStyle is
 * its dash pattern (null draws it solid). Its hit box is the line's bounding box.
 */
public class LineShape2 extends Graphic {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float offsetX;
    public float offsetY;
    public ArrayList lineStyle;

    @Override
    public RectF getHitTester() {
        return new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
    }

    @Override
    public ResultHandler getLayer() {
        return null;
    }
}
