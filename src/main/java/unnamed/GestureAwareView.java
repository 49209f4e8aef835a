/*
 * Routes touch events through an Android GestureDetector whose callbacks go to a
 * GestureListenerDelegate bound to this view. handleTouch reports whether the detector consumed
 * the event.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureAwareView extends GestureHandlerBase {

    public final GestureDetector gestureDetector;

    public GestureAwareView(Context context, ViewRenderer renderer) {
        super(context, renderer);

        GestureListenerDelegate gestureListener = new GestureListenerDelegate(this);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public final boolean handleTouch(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
