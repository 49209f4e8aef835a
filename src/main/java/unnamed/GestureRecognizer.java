package unnamed;

import android.view.MotionEvent;

/** What GestureTouchListener's mode 0 feeds touch events to (not the compose copy GestureRecognizer.kt). */
public interface GestureRecognizer {
    void handleTouch(MotionEvent event);
}
