/*
 * Defers one of two calls on the held fragment until run executes: kind 0 starts its postponed
 * enter transition, and any other kind calls callStartTransitionListener(false).
 */
package unnamed;

public final class FragmentTransitionRunnable implements Runnable {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentTransitionRunnable(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.startPostponedEnterTransition();
                break;
            default:
                fragment.callStartTransitionListener(false);
                break;
        }
    }
}
