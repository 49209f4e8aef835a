/*
 * Maps NavControllerSavedState values to the androidx Lifecycle.Event that moves between states:
 * down out of a state, up out of a state, or up into it. A null state throws at getClass, and a
 * state without a case gives null.
 */
package unnamed;

public final class LifecycleEventMapper {
    /**
     * Event that leaves the state going down: downFrom(RESUMED) is ON_PAUSE, and INITIALIZED has
     * no case and gives null.
     */
    public static androidx.lifecycle.Lifecycle.Event downFrom(NavControllerSavedState state) {
        state.getClass();
        switch (state) {
            case CREATED:
                return androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
            case STARTED:
                return androidx.lifecycle.Lifecycle.Event.ON_STOP;
            case RESUMED:
                return androidx.lifecycle.Lifecycle.Event.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Event that leaves the state going up: upFrom(INITIALIZED) is ON_CREATE, while RESUMED gives
     * null.
     */
    public static androidx.lifecycle.Lifecycle.Event upFrom(NavControllerSavedState state) {
        state.getClass();
        switch (state) {
            case CREATED:
                return androidx.lifecycle.Lifecycle.Event.ON_START;
            case STARTED:
                return androidx.lifecycle.Lifecycle.Event.ON_RESUME;
            case INITIALIZED:
                return androidx.lifecycle.Lifecycle.Event.ON_CREATE;
            default:
                return null;
        }
    }

    /**
     * Event that arrives at the state from below: upTo(STARTED) is ON_START, while INITIALIZED
     * gives null.
     */
    public static androidx.lifecycle.Lifecycle.Event upTo(NavControllerSavedState state) {
        state.getClass();
        switch (state) {
            case CREATED:
                return androidx.lifecycle.Lifecycle.Event.ON_CREATE;
            case STARTED:
                return androidx.lifecycle.Lifecycle.Event.ON_START;
            case RESUMED:
                return androidx.lifecycle.Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }
}
