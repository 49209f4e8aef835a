package unnamed;

import android.view.View;

/**
 * RecyclerView's ViewBoundsCheck.Callback (package-private in the library, so written here once): the child views
 * and the parent's and children's start/end edges a layout manager exposes for bounds checks.
 */
public interface ViewBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
