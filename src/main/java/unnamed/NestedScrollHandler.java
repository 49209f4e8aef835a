/*
 * Callbacks for one nested scroll, from accepting its start, through pre-scroll and scroll deltas,
 * to its stop. Each callback is tagged with the input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollHandler {
    boolean onStartNestedScroll(View child, View target, int axes, int forType);
    void onNestedScrollAccepted(View child, View target, int axes, int forType);
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int forType);
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int forType);
    void onStopNestedScroll(View target, int forType);
}
