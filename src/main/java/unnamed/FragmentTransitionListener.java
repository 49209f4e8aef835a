/*
 * Transition listener whose behaviour depends on `kind`. Kind 0 handles cancellation of a child in
 * a `TransitionGroup`. Kind 1 counts child starts and ends so the group starts its children once
 * and finishes when the last ends. Kind 2 starts the host transition when the observed one ends.
 * The end handlers of kinds 1 and 2 remove the listener after it fires, so each fires at most once
 * per attachment.
 */
package unnamed;

import androidx.transition.Transition;

public final class FragmentTransitionListener extends TransitionAdapter {
    @Override
    public void onTransitionCancel(Transition transition) {
        switch (this.kind) {
            case 0:
                TransitionGroup transitionSet = (TransitionGroup) this.host;
                // The cancelled child is dropped from the group's list. The group reports
                // cancellation only once it is no longer running.
                transitionSet.listeners.remove(transition);
                if (!transitionSet.isRunning()) {
                    transitionSet.setState(transitionSet, MultiProvider.privacyProvider, false);
                    // `canceled` is set between the two `setState` calls, so the second call runs
                    // with the flag already set.
                    transitionSet.canceled = true;
                    transitionSet.setState(transitionSet, MultiProvider.launcherProvider, false);
                }
                break;
            default:
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 1:
                TransitionGroup transitionSet = (TransitionGroup) this.host;
                // Example: with `pendingStarts` at 3, the third end brings it to 0, which resets
                // `ended` and calls `finish`.
                int remaining = transitionSet.pendingStarts - 1;
                transitionSet.pendingStarts = remaining;
                if (remaining == 0) {
                    transitionSet.ended = false;
                    transitionSet.finish();
                }
                transition.removeListener(this);
                break;
            case 2:
                this.host.start();
                transition.removeListener(this);
                break;
            default:
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 1:
                TransitionGroup transitionSet = (TransitionGroup) this.host;
                // `ended` guards `startTransitions` so several child starts trigger it only once
                // until the count reaches zero.
                if (!transitionSet.ended) {
                    transitionSet.startTransitions();
                    transitionSet.ended = true;
                }
                break;
            default:
        }
    }

    /**
     * The group or transition this listener acts on. The no-argument constructor leaves it null.
     */
    public Transition host;
    public final int kind;

    public FragmentTransitionListener() {
        // This constructor always yields kind 1.
        this.kind = 1;
    }

    public FragmentTransitionListener(Transition transition2, int kind) {
        this.kind = kind;
        this.host = transition2;
    }
}
