/*
 * Shared single instance that passes a view to ViewOps.apply.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {

    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void process(View view) {
        ViewOps.apply(view);
    }
}
