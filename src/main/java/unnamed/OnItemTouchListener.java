/*
 * Same three callbacks as RecyclerView's item touch listener: an intercept check, a
 * disallow-intercept notice, and events after interception.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTouchListener {
    boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);

    void onTouchEvent(RecyclerView rv, MotionEvent e);
}
