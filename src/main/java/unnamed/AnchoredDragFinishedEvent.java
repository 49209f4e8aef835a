/*
 * Cancellation thrown when an anchored drag finishes, passing its fixed message and 0 to
 * StacklessCancellation.
 */
package unnamed;

public final class AnchoredDragFinishedEvent
extends StacklessCancellation {
    public AnchoredDragFinishedEvent() {
        super("Anchored drag finished", 0);
    }
}
