/*
 * Single-method contract for pushing values into a FlowCollector3 within a coroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CollectableFlow {
    Object collect(FlowCollector3 flowCollector3, Continuation continuation);
}
