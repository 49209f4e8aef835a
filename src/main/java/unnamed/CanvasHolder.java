package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Process-wide shared Paint and a settable static Canvas slot, with no synchronization.
 */
public abstract class CanvasHolder {
    public static final Paint paint = new Paint();
    public static Canvas canvas;
}
