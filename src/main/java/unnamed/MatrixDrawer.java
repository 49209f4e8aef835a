/*
 * Base for drawers that paint onto a Canvas from a matrix, a config and an alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    /**
     * Static, so a single mutable Matrix is shared by every drawer.
     */
    public static final Matrix identityMatrix = new Matrix();
    public final Matrix transform = new Matrix();

    public abstract void draw(Matrix matrix, GraphicsConfig config, int alpha, Canvas canvas);
}
