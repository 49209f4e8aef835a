/*
 * Gates each gesture callback of a GestureAwareView's listener behind a per-callback enable check.
 * Every method first calls isGestureEnabled with its own integer code, and only then forwards the
 * event to the holder's listener cast to GestureListener. A disabled boolean callback returns
 * false without touching the listener, so the event is reported as unhandled. A disabled void
 * callback does nothing.
 */
package unnamed;

import android.view.MotionEvent;

public final class GestureListenerDelegate implements GestureListener {

    /**
     * Its listener field is re-read and cast on every call, so replacing it takes effect on the
     * next event; a listener of another type throws ClassCastException.
     */
    public final GestureAwareView listenerHolder;

    public GestureListenerDelegate(GestureAwareView listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return this.listenerHolder.isGestureEnabled(10) && ((GestureListener)this.listenerHolder.listener).onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return this.listenerHolder.isGestureEnabled(11) && ((GestureListener)this.listenerHolder.listener).onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return this.listenerHolder.isGestureEnabled(9) && ((GestureListener)this.listenerHolder.listener).onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.listenerHolder.isGestureEnabled(7)
                && ((GestureListener)this.listenerHolder.listener).onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Void callbacks have no result to report, so a disabled gesture is simply dropped.
        if (this.listenerHolder.isGestureEnabled(6)) {
            ((GestureListener)this.listenerHolder.listener).onLongPress(e);
        }

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return this.listenerHolder.isGestureEnabled(0)
                && ((GestureListener)this.listenerHolder.listener).onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (this.listenerHolder.isGestureEnabled(8)) {
            ((GestureListener)this.listenerHolder.listener).onShowPress(e);
        }

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return this.listenerHolder.isGestureEnabled(12) && ((GestureListener)this.listenerHolder.listener).onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return this.listenerHolder.isGestureEnabled(5) && ((GestureListener)this.listenerHolder.listener).onSingleTapUp(e);
    }
}
