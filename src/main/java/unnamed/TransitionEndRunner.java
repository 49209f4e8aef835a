/*
 * Transition listener that runs a stored Runnable when a transition ends, and ignores start,
 * pause, resume and cancel.
 */
package unnamed;

import androidx.transition.Transition;

public final class TransitionEndRunner implements TransitionListener {
    public final Runnable action;

    public TransitionEndRunner(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onTransitionCancel(Transition transition2) {
    }

    @Override
    public final void onTransitionEnd(Transition transition2) {
        this.action.run();
    }

    @Override
    public final void onTransitionPause(Transition transition2) {
    }

    @Override
    public final void onTransitionResume(Transition transition2) {
    }

    @Override
    public final void onTransitionStart(Transition transition2) {
    }
}
