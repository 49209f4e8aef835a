package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * AnimatorBuilder's animator events to its listeners (NavigationListener): start → onEnter, end → ended set, onResume,
 * cancel → onExit (as the two listeners use them: per-frame redraw is onPause, the final state is set in onResume).
 */
public final class AnimatorStateHandler extends AnimatorListenerAdapter {
    public final AnimatorBuilder builder;

    public AnimatorStateHandler(AnimatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (builder.listeners != null) for (NavigationListener l : builder.listeners) l.onEnter(builder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        builder.ended = true;
        if (builder.listeners != null) for (NavigationListener l : builder.listeners) l.onResume(builder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (builder.listeners != null) for (NavigationListener l : builder.listeners) l.onExit(builder);
    }
}
