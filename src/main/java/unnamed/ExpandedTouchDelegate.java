/*
 * Forwards touches from an enlarged hit area to a child view. A press inside bounds marks the
 * delegate as targeted, and later events of that gesture are moved into the view's own coordinates
 * and dispatched to it. Targeted events that stray outside the slop area keep their plain offset
 * coordinates instead of being pulled to the centre.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final View delegateView;
    public boolean delegateTargeted;
    public final int touchSlop;
    public final Rect bounds = new Rect();
    /**
     * bounds grown by the scaled touch slop on every side. A targeted move or up counts as a hit
     * while it stays inside this area.
     */
    public final Rect slopBounds = new Rect();
    /**
     * The delegate view's own rectangle in this parent's coordinates, used to shift events into
     * the view's frame.
     */
    public final Rect actualBounds = new Rect();

    public ExpandedTouchDelegate(View view, Rect rect, Rect rect2) {
        super(rect, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.bounds.set(rect);
        this.slopBounds.set(rect);
        this.slopBounds.inset(-touchSlop, -touchSlop);
        this.actualBounds.set(rect2);
        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean hit;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        boolean sendToDelegate = false;
        // Action 0 is ACTION_DOWN, 1 and 2 are UP and MOVE, and 3 is CANCEL; all other actions are
        // never forwarded.
        if (action == 0) {
            hit = true;
            if (this.bounds.contains(x, y)) {
                this.delegateTargeted = true;
                sendToDelegate = true;
            }
        } else if (action == 1 || action == 2) {
            sendToDelegate = this.delegateTargeted;
            hit = !sendToDelegate || this.slopBounds.contains(x, y);
        } else if (action != 3) {
            hit = true;
        } else {
            sendToDelegate = this.delegateTargeted;
            this.delegateTargeted = false;
            hit = true;
        }
        if (sendToDelegate) {
            Rect rect = this.actualBounds;
            // touches outside the view's own area are moved to its centre
            if (hit && !rect.contains(x, y)) {
                motionEvent.setLocation(this.delegateView.getWidth() / 2, this.delegateView.getHeight() / 2);
            } else {
                // For example, an actualBounds starting at (100, 50) turns a touch at (130, 70)
                // into (30, 20).
                motionEvent.setLocation(x - rect.left, y - rect.top);
            }
            sendToDelegate = this.delegateView.dispatchTouchEvent(motionEvent);
        }
        return sendToDelegate;
    }
}
