/*
 * Composite drawer that draws each child MatrixDrawer in list order, handing every child this
 * group's own matrix in place of the incoming parentMatrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawOpGroup extends MatrixDrawer {
   public final ArrayList children;
   public final Matrix matrix;

   public DrawOpGroup(ArrayList children, Matrix matrix) {
      super();
      this.children = children;
      this.matrix = matrix;
   }

   @Override
   public final void draw(Matrix parentMatrix, GraphicsConfig config, int alpha, Canvas canvas) {
      for (MatrixDrawer child : (ArrayList<MatrixDrawer>) this.children) {
         child.draw(this.matrix, config, alpha, canvas);
      }
   }
}
