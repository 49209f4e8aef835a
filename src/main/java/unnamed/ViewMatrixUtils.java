/*
 * Builds the matrix that maps a view's own coordinates into those of an enclosing
 * CoordinatorLayout by walking up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal matrixLocal = new ThreadLocal();
    public static final ThreadLocal pointLocal = new ThreadLocal();

    /**
     * The recursion handles the outermost ancestor first. Each level then pre-multiplies the
     * parent's scroll, the view's offset and the view's own transform. The matrix should start as
     * identity; for example, a view at left 10 in a parent scrolled by 4 adds a net x translation
     * of 6. The walk also stops at any parent that is not a View.
     */
    public static void computeDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != coordinatorLayout) {
            View view2 = (View) parent;
            computeDescendantMatrix(coordinatorLayout, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
