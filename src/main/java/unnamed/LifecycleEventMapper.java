package unnamed;

public final class LifecycleEventMapper {
    /**
     * Returns the event that leaves the given state going down, for example STARTED gives ON_STOP.
     * Any other state gives null. A null state throws.
     */
    public static Event2 downFrom(NavControllerSavedState state) {
        state.getClass();
        switch (state) {
            case CREATED:
                return Event2.ON_DESTROY;
            case STARTED:
                return Event2.ON_STOP;
            case RESUMED:
                return Event2.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Returns the event that moves up out of the given state, for example INITIALIZED gives
     * ON_CREATE. Any other state, including RESUMED, gives null.
     */
    public static Event2 upFrom(NavControllerSavedState state) {
        state.getClass();
        switch (state) {
            case CREATED:
                return Event2.ON_START;
            case STARTED:
                return Event2.ON_RESUME;
            case INITIALIZED:
                return Event2.ON_CREATE;
            default:
                return null;
        }
    }

    /**
     * Returns the event that enters the given state going up. Any other state gives null.
     */
    public static Event2 upTo(NavControllerSavedState state) {
        state.getClass();
        switch (state) {
            case CREATED:
                return Event2.ON_CREATE;
            case STARTED:
                return Event2.ON_START;
            case RESUMED:
                return Event2.ON_RESUME;
            default:
                return null;
        }
    }
}
