/*
 * Base item decoration whose state-taking methods forward to the deprecated overloads, so a
 * subclass may override either form. By default every offset is zero and nothing is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    @Deprecated
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, 0, 0);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position is read from the child's RecyclerView.LayoutParams, so every child must
        // carry those params.
        this.getItemOffsets(outRect, ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition(), parent);
    }

    @Deprecated
    public void onDraw(Canvas c, RecyclerView parent) {
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        this.onDraw(c, parent);
    }

    @Deprecated
    public void onDrawOver(Canvas c, RecyclerView parent) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        this.onDrawOver(c, parent);
    }
}
