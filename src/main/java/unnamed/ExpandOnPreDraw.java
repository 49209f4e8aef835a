/*
 * One-shot pre-draw listener that runs before the next frame. If the behavior's a field still
 * equals the state captured at creation, it passes the child, the anchor and a value read from the
 * child to the behavior's w method, with false as the last argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int state;
    public final ExpandableTarget child;

    public ExpandOnPreDraw(ExpandableBehavior expandableBehavior, View view, int state, ExpandableTarget expandableTarget) {
        this.behavior = expandableBehavior;
        this.anchor = view;
        this.state = state;
        this.child = expandableTarget;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first makes the listener run only once; if it stayed registered, it
        // would fire before every draw.
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a == this.state) {
            // child must be both a View and a FloatingActionButton at runtime, or one of the casts
            // throws ClassCastException.
            expandableBehavior.w((View) this.child, this.anchor, ((FloatingActionButton) this.child).z.a, false);
        }
        // Returning false cancels the current drawing pass, so the frame is drawn again after any
        // change the behavior made.
        return false;
    }
}
