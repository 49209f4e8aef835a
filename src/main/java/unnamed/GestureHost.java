package unnamed;

/** The host GestureTouchListener's mode 0 reads: the gesture in progress, null when none. */
public class GestureHost {
    public ActiveGesture activeGesture;
}
