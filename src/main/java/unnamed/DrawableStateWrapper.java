/*
 * A Drawable.ConstantState whose behaviour depends on kind. Kind 0 wraps another ConstantState and
 * puts a DelegatingDrawable around each child drawable that state creates. Kind 1 holds a
 * SharedStateDrawable and returns that same instance. Kind 2 builds a StateBackedDrawable from
 * this state. Only kind 0 forwards theme support and changing configurations to what it wraps; the
 * other kinds report false and 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    /**
     * For kind 0 this holds a Drawable.ConstantState, and for kind 1 a SharedStateDrawable. The
     * casts below throw ClassCastException if kind and state do not match.
     */
    public final Object state;
    public final int kind;

    public DrawableStateWrapper(Object state, int i) {
        this.kind = i;
        this.state = state;
    }

    public final Drawable newDrawable() {
        Drawable update;
        int i = this.kind;
        Object state = this.state;
        switch (i) {
            case 0:
                DelegatingDrawable shape = new DelegatingDrawable(null);
                Drawable childDrawable = ((Drawable.ConstantState) state).newDrawable();
                shape.delegate = childDrawable;
                // Setting the child's callback to the wrapper's callback sends the child's
                // invalidate and schedule requests through the wrapper, so redraws reach whoever
                // owns the wrapper.
                childDrawable.setCallback(shape.callback);
                update = shape;
                return update;
            case 1:
                // Returns the held drawable itself rather than a copy, so every caller shares one
                // instance and its mutable state.
                return (SharedStateDrawable) state;
            default:
                return new StateBackedDrawable(this);
        }
    }

    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        Drawable update;
        int i = this.kind;
        Object state = this.state;
        switch (i) {
            case 0:
                DelegatingDrawable shape = new DelegatingDrawable(null);
                Drawable childDrawable = ((Drawable.ConstantState) state).newDrawable(resources, theme);
                shape.delegate = childDrawable;
                childDrawable.setCallback(shape.callback);
                update = shape;
                return update;
            default:
                // The platform default forwards to newDrawable(Resources), so kinds 1 and 2
                // continue in the method below and ignore the theme.
                return super.newDrawable(resources, theme);
        }
    }

    /**
     * This constructor fixes kind at 1, so newDrawable() returns this exact drawable.
     */
    public DrawableStateWrapper(SharedStateDrawable drawable) {
        this.kind = 1;
        this.state = drawable;
    }

    public boolean canApplyTheme() {
        int i = this.kind;
        Object state = this.state;
        switch (i) {
            case 0:
                return ((Drawable.ConstantState) state).canApplyTheme();
            case 1:
                return false;
            default:
                return false;
        }
    }

    public final int getChangingConfigurations() {
        int i = this.kind;
        Object state = this.state;
        switch (i) {
            case 0:
                return ((Drawable.ConstantState) state).getChangingConfigurations();
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    public Drawable newDrawable(Resources resources) {
        Drawable update;
        int i = this.kind;
        Object state = this.state;
        switch (i) {
            case 0:
                DelegatingDrawable shape = new DelegatingDrawable(null);
                Drawable childDrawable = ((Drawable.ConstantState) state).newDrawable(resources);
                shape.delegate = childDrawable;
                childDrawable.setCallback(shape.callback);
                update = shape;
                return update;
            case 2:
                return new StateBackedDrawable(this);
            default:
                // The platform default forwards to newDrawable(), so kind 1 returns the held
                // SharedStateDrawable here.
                return super.newDrawable(resources);
        }
    }
}
