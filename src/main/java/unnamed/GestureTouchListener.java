/*
 * Touch listener with two modes. Mode 0 passes each event to a GestureRecognizer and claims the
 * event while a gesture on the host is or was active. Mode 1 builds a platform GestureDetector
 * whose TouchGestureListener refers back to this listener, and returns the detector's verdict.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class GestureTouchListener implements android.view.View.OnTouchListener {
    public final int mode;
    public final Object target;
    public final Object gestureDetector;

    public GestureTouchListener(GestureHost target, GestureRecognizer extra) {
        this.mode = 0;
        this.target = target;
        this.gestureDetector = extra;
    }

    public GestureTouchListener(HandDrawNoteFragment target, FragmentActivity activity) {
        this.mode = 1;
        this.target = target;
        // The listener is given this object and 4, so its callbacks can reach back to this
        // listener and its fragment target.
        this.gestureDetector = new GestureDetector(activity, new TouchGestureListener(this, 4));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                GestureHost host = (GestureHost) target;
                // The snapshot taken before handling means an event that ends a gesture is still
                // claimed: a gesture active before and gone after still returns true.
                ActiveGesture previousGesture = host.activeGesture;
                ((GestureRecognizer) gestureDetector).handleTouch(event);
                return host.activeGesture != null || previousGesture != null;
            }
            default:
                return ((GestureDetector) gestureDetector).onTouchEvent(event);
        }
    }
}
