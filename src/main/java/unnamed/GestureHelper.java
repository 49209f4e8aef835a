/*
 * Holds a GestureDetector built from the given context and listener, with no Handler passed.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureHelper {
    public final GestureDetector gestureDetector;
    public GestureHelper(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.gestureDetector=new GestureDetector(context,onGestureListener,null);
    }
}
