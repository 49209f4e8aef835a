/*
 * Six work states; isFinished is true only for SUCCEEDED, FAILED and CANCELLED, so ENQUEUED,
 * RUNNING and BLOCKED count as unfinished.
 */
package unnamed;

public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;


    private WorkState() {
    }

    public final boolean isFinished() {
        if (this != SUCCEEDED && this != FAILED && this != CANCELLED) {
            return false;
        }
        return true;
    }
}
