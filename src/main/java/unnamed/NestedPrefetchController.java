/*
 * Holds a parent prefetch request and a non-empty list of states, with one prefetch-list slot per
 * state. The progress fields start at false and zero.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import androidx.compose.foundation.lazy.layout.PrefetchRequest;

public final class NestedPrefetchController {

    public final List states;
    public final PrefetchRequest parentController;
    public final List[] statePrefetchLists;
    public boolean hasPrefetched;
    public int prefetchIndex;
    public int prefetchCount;

    public NestedPrefetchController(
            PrefetchRequest parentController,
            List states
    ) {
        this.parentController = parentController;
        this.states = states;
        this.statePrefetchLists = new List[states.size()];
        // The slot array is already built by the time an empty state list reaches
        // Preconditions5.throwIllegalArgument.
        if (((Collection) states).isEmpty()) {
            Preconditions5.throwIllegalArgument(
                    "NestedPrefetchController shouldn't be created with no states");
        }
    }
}
