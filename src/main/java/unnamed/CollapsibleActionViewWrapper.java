/*
 * FrameLayout that hosts one action view as its only child and passes the menu's expand and
 * collapse callbacks on to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements ActionViewListener {
    public final CollapsibleActionView wrappedView;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());
        // The cast comes before addView, so a view that is not a CollapsibleActionView throws
        // before it is attached.
        this.wrappedView = (CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public final void onActionViewCollapsed() {
        this.wrappedView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        this.wrappedView.onActionViewExpanded();
    }
}
