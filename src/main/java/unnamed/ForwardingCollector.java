/*
 * Flow collector that passes each emitted value straight to a target holder and adapts the result:
 * the suspension marker is returned as it is so that the caller suspends, and any completed result
 * becomes Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ForwardingCollector implements FlowCollector3 {
    public final FlowValue target;

    public ForwardingCollector(FlowValueHolder flowValueHolder) {
        this.target = flowValueHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object invoke = this.target.emit(obj, continuation);
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
