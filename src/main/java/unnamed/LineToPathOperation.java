/*
 * Adds a straight segment to a path in the operation's own coordinates: the path is mapped into
 * them with the inverted matrix, extended with the line, and then mapped back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToPathOperation extends PathTransform {
    public float lineX;
    public float lineY;

    @Override
    public final void transformPath(Matrix pathTransform, Path path) {
        Matrix matrix = this.matrix;
        pathTransform.invert(matrix);
        path.transform(matrix);
        path.lineTo(this.lineX, this.lineY);
        path.transform(pathTransform);
    }
}
