/*
 * Pairs a coroutine context with two parallel arrays of length i, one for values and one for
 * ThreadContextElement jobs, plus a nextIndex cursor that starts at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ContextSlots {
    public final CoroutineContext context;
    public int nextIndex;
    public final Object[] values;
    public final ThreadContextElement[] jobs;

    public ContextSlots(int i, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.values = new Object[i];
        this.jobs = new ThreadContextElement[i];
    }
}
