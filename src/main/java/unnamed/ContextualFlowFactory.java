/*
 * CollectableFlow that can build a new flow from a coroutine context, an int and a BufferOverflow
 * policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextualFlowFactory
extends CollectableFlow {
    public CollectableFlow createFlow(CoroutineContext var1, int var2, BufferOverflow var3);
}
