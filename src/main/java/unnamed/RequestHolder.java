/*
 * Holds a ScreenTracker, which is checked non-null at construction.
 */
package unnamed;

public final class RequestHolder {
    public final ScreenTracker source;

    public RequestHolder(ScreenTracker screenTracker) {
        screenTracker.getClass();
        this.source = screenTracker;
    }
}
