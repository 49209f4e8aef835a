/*
 * Abstract path transform: each instance owns its own Matrix, and subclasses implement
 * transformPath.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    public final Matrix matrix = new Matrix();

    public abstract void transformPath(Matrix matrix, Path path);
}
