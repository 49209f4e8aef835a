/*
 * Runnable with two modes chosen by the constructor. Mode 1 waits for a swipe drag to settle and
 * then lets the behaviour's listener dismiss the view. Mode 0 emits one lifecycle event to a sink
 * at most once. The done flag means "dismiss when settled" in mode 1 and "already emitted" in mode
 * 0.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class DismissTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object target;
    public boolean done;

    public DismissTask(final SwipeDismissBehavior owner, final View target, final boolean done) {
        this.type = 1;
        this.owner = owner;
        this.target = target;
        this.done = done;
    }

    public DismissTask(final EventSink eventSink, final androidx.lifecycle.Lifecycle.Event event2) {
        this.type = 0;
        eventSink.getClass();
        event2.getClass();
        // In this mode target holds the sink and owner holds the event, matching the casts in run.
        this.target = eventSink;
        this.owner = event2;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object owner = this.owner;
        final Object target = this.target;
        switch (type) {
            default: {
                final View view = (View)target;
                final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)owner;
                final DragHelper dragHelper = swipeDismissBehavior.viewDragHelper;
                // While a drag is in progress, the task reposts itself for the next animation
                // frame instead of acting.
                if (dragHelper != null && dragHelper.isDragging()) {
                    view.postOnAnimation(this);
                }
                else if (this.done) {
                    final NotificationHelper listener = swipeDismissBehavior.listener;
                    if (listener != null) {
                        listener.dismissView(view);
                    }
                }
                return;
            }
            case 0: {
                if (!this.done) {
                    ((EventSink)target).emit((androidx.lifecycle.Lifecycle.Event)owner);
                    this.done = true;
                }
                return;
            }
        }
    }
}
