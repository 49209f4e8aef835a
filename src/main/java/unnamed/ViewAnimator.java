/*
 * Forwards alpha, translation-Y, duration, listener and cancel calls to a view's property
 * animator. The view is held only weakly, so the view is never kept alive by this object.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    /**
     * Each method reads this reference again, so a view collected between calls turns every later
     * call into a silent no-op.
     */
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference<Object>(view);
    }

    public final void setAlpha(float f) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancel() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long l) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(l);
        }
    }

    /**
     * A non-null callback is wrapped with the view in an AnimatorCallbacks, passing 1. A null
     * callback clears any listener already set.
     */
    public final void setListener(AnimationCallback callback) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            if (callback != null) {
                view.animate().setListener(new AnimatorCallbacks(callback, view, 1));
                return;
            }
            view.animate().setListener(null);
        }
    }

    public final void setTranslationY(float f) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
