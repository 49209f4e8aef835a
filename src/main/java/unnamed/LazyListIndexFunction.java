/*
 * Serves two lookups over a lazy list whose adapter comes from the shared
 * ScrollableSemanticsModifier: action 0 finds an item's index by key, and any other action
 * validates an index and launches a scroll coroutine.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListIndexFunction implements Function1 {
    public final int action;
    public final ScrollableSemanticsModifier state;

    public LazyListIndexFunction(ScrollableSemanticsModifier scrollableSemanticsModifier, int action) {
        this.action = action;
        this.state = scrollableSemanticsModifier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int action = this.action;
        ScrollableSemanticsModifier state = this.state;
        switch (action) {
            case 0:
                Object key = arg;
                // The adapter is fetched afresh on every call, so results follow the current item
                // set.
                LazyItemAdapter lazyItemAdapter = (LazyItemAdapter) state.scrollCallback.invoke();
                int itemCount = lazyItemAdapter.getItemCount();
                // Linear scan using equals, returning the first match; items [a, b, c] with key b
                // give 1, key z gives -1.
                int index = 0;
                // Position of the matching item, or -1 when absent
                while (true) {
                    if (index >= itemCount) {
                        index = -1;
                    } else if (!lazyItemAdapter.getItem(index).equals(key)) {
                        index++;
                        continue;
                    }
                    return Integer.valueOf(index);
                }
            default:
                int intValue = ((Integer) arg).intValue();
                LazyItemAdapter lazyItemAdapter2 = (LazyItemAdapter) state.scrollCallback.invoke();
                // Valid indexes are 0 up to count minus one; with five items, index 5 reports "[0,
                // 5)".
                if (intValue < 0 || intValue >= lazyItemAdapter2.getItemCount()) {
                    Preconditions5.throwIllegalArgument("Can't scroll to index " + intValue + ", it is out of bounds [0, " + lazyItemAdapter2.getItemCount() + ")");
                }
                // Boolean.TRUE is returned as soon as the launch call returns, without waiting for
                // the scroll.
                ComposeUtils.launch(state.getCoroutineScope(), null, null, new DashboardSuspendLambda(state, intValue, null, 1), 3);
                return Boolean.TRUE;
        }
    }
}
