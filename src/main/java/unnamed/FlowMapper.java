/*
 * A Flow over a MutableStateFlow: collect wraps the downstream collector in a FlowEmitter and
 * collects the source into it. kind picks the FlowEmitter variant: 0, 1, 2 and 3 map to 7, 10, 11
 * and 12, and any other value maps to 14. When the source suspends, COROUTINE_SUSPENDED is
 * returned so the caller is resumed later. Otherwise collect returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowMapper implements Flow {
    public final int kind;
    public final MutableStateFlow source;

    /**
     * Arguments arrive as source then kind, the reverse of the field order.
     */
    public FlowMapper(MutableStateFlow mutableStateFlow, int i) {
        this.kind = i;
        this.source = mutableStateFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        Object done = Unit.INSTANCE;
        MutableStateFlow mutableStateFlow = this.source;
        switch (this.kind) {
            case 0:
                result = mutableStateFlow.collect(new FlowEmitter(collector, 7), continuation);
                // Passing the suspension marker back unchanged tells the caller the collection has
                // not finished; any other result is discarded in favour of Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return result;
                }
            case 1:
                result = mutableStateFlow.collect(new FlowEmitter(collector, 10), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return result;
                }
            case 2:
                result = mutableStateFlow.collect(new FlowEmitter(collector, 11), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return result;
                }
            case 3:
                result = mutableStateFlow.collect(new FlowEmitter(collector, 12), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return result;
                }
            // e.g. kind 4 and kind -1 both get FlowEmitter variant 14.
            default:
                result = mutableStateFlow.collect(new FlowEmitter(collector, 14), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return result;
                }
        }
        return done;
    }
}
