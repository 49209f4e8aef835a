/*
 * Immutable record of a scroll-capture candidate: its node, depth, viewport bounds in window and
 * coordinates. toString lists all four in that order.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final ItemSource node;
    public final int depth;
    public final ou3 viewportBoundsInWindow;
    public final Constraints2 coordinates;

    public ScrollCaptureCandidate(ItemSource itemSource, int i, ou3 bounds, Constraints2 constraints2) {
        this.node = itemSource;
        this.depth = i;
        this.viewportBoundsInWindow = bounds;
        this.coordinates = constraints2;
    }

    @Override
    public final String toString() {
        ItemSource itemSource = this.node;
        int i = this.depth;
        return "ScrollCaptureCandidate(node=" + itemSource + ", depth=" + i + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
