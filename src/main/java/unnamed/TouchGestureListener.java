/*
 * One gesture listener whose behaviour depends on kind, with target cast to a different type for
 * each. Kind 0 is a view pager, 1 an image annotation view, 2 a paint view, 3 a double-tap tracker
 * and 4 a touch listener. Each callback handles its own kinds and passes all others to the default
 * listener. Kinds 0 and 4 turn a clear downward swipe into a fullscreen request. Kind 1 forwards
 * confirmed taps, kind 2 marks long presses and kind 3 records double-tap downs.
 */
package unnamed;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zoho.apptics.feedback.annotation.IZAImageAnnotation;
import com.zoho.vtouch.annotator.views.AnnotatorCustomViewPager;
import com.zoho.vtouch.annotator.views.PaintView;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public TouchGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            case 3:
                // Only the down part of a double tap is recorded, but kind 3 returns true for
                // every double-tap event, consuming the moves and the up as well.
                if (motionEvent.getActionMasked() == 0) {
                    DoubleTapTracker tracker = (DoubleTapTracker) this.target;
                    tracker.doubleTapDown = true;
                    tracker.doubleTapPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    break;
                }
                break;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            // Kinds 0 and 4 claim the down event. Other kinds fall back to the default result.
            case 0:
                return true;
            case 4:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        int i = this.kind;
        boolean handled = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                try {
                    float deltaY = motionEvent2.getY() - motionEvent.getY();
                    float deltaX = motionEvent2.getX() - motionEvent.getX();
                    // Mostly horizontal flings do nothing. A downward fling needs more than 100 px
                    // of vertical travel, vertical velocity above 100 and a positive deltaY. For
                    // example, down at y 200 and up at y 350, with 20 px sideways and velocity
                    // 500, qualifies.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > 100.0f) {
                            Math.abs(f);
                        }
                    } else if (Math.abs(deltaY) > 100.0f && Math.abs(f2) > 100.0f && deltaY > 0.0f) {
                        UndoRedoListener undoRedoListener = ((AnnotatorCustomViewPager) obj).swipeDownListener;
                        if (undoRedoListener != null) {
                            ((HandDrawNoteFragment) undoRedoListener).enterFullscreen();
                        }
                        // Returns true once the swipe matches, even when no listener is set.
                        return handled;
                    }
                } catch (Exception unused) {
                }
                // Reached for non-matching flings and for any exception, including a failed cast.
                return false;
            case 4:
                GestureTouchListener gestureTouchListener = (GestureTouchListener) obj;
                try {
                    float deltaY = motionEvent2.getY() - motionEvent.getY();
                    float deltaX = motionEvent2.getX() - motionEvent.getX();
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > 100.0f) {
                            Math.abs(f);
                        }
                    } else if (Math.abs(deltaY) > 100.0f && Math.abs(f2) > 100.0f && deltaY > 0.0f) {
                        ((HandDrawNoteFragment) gestureTouchListener.target).enterFullscreen();
                    }
                } catch (Exception unused2) {
                    // Unlike kind 0, kind 4 returns true for every fling that does not throw,
                    // whether it matched or not.
                    handled = false;
                }
                return handled;
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                PaintView paintView = (PaintView) this.target;
                // Sets ignoreNextUp only when a view-mode listener is present. Otherwise the long
                // press has no effect.
                if (paintView.viewModeListener != null) {
                    paintView.ignoreNextUp = true;
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                // A null event throws NullPointerException before the view model sees it.
                motionEvent.getClass();
                IZAImageAnnotation annotation = (IZAImageAnnotation) this.target;
                annotation.getViewModel().handleSingleTap(motionEvent);
                // Redraws the view after the view model has handled the tap.
                annotation.invalidate();
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
