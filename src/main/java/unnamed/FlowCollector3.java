/*
 * Suspend-style sink: emit takes each value plus a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollector3 {
    Object emit(Object value, Continuation continuation);
}
