/*
 * Starts dragging a RecyclerView item on a long press. onLongPress finds the child under the event
 * and checks the callback's drag flag for its view holder. It then confirms that the pressing
 * pointer is the host's active pointer, records the touch position on the host, zeroes the deltas
 * and calls beginDrag if long-press drag is enabled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.dashboards.dashboardView.view.DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
    public final DragHost host;
    public boolean longPressEnabled = true;

    public LongPressDragListener(DragHost host2) {
        this.host = host2;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // When longPressEnabled is false, long presses are ignored completely.
        if (this.longPressEnabled) {
            View child = this.host.findChildViewUnder(e);
            DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1 cb = this.host.callback;
            if (child != null) {
                RecyclerView.ViewHolder vh = this.host.recyclerView.getChildViewHolder(child);
                if (vh != null && cb.hasDragFlag(this.host.recyclerView, vh)) {
                    int pointerId = e.getPointerId(0);
                    int activePointerId = this.host.activePointerId;
                    if (pointerId == activePointerId) {
                        int index = e.findPointerIndex(activePointerId);
                        float x = e.getX(index);
                        float y = e.getY(index);
                        // Touch coordinates and deltas are reset even when long-press drag turns
                        // out to be disabled, so the host's touch state always reflects the latest
                        // qualifying press.
                        this.host.touchX = x;
                        this.host.touchY = y;
                        this.host.deltaX = 0.0f;
                        this.host.deltaY = 0.0f;
                        if (cb.isLongPressDragEnabled()) {
                            this.host.beginDrag(vh, 2);
                        }
                    }
                }
            }
        }
    }
}
