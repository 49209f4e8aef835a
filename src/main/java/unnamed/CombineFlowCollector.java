/*
 * Flow whose collect behaviour depends on kind. Kind 0 combines this flow with a second flow
 * through a three-argument transform. Kind 1 wraps the downstream collector with a database and a
 * function. Any other kind wraps the collector with a chrome state and a string before collecting
 * the upstream. Each branch returns the suspension marker unchanged, so the caller suspends, and
 * returns Unit otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.room.RoomDatabase;

public final class CombineFlowCollector implements CollectableFlow {
    public final int kind;
    public final CollectableFlow $this_collect;
    public final Object arg;
    public final Object extra;

    public CombineFlowCollector(CollectableFlow flow, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.$this_collect = flow;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public Object collect(FlowCollector3 collector, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The array order is this flow first, then the flow held in arg.
                CollectableFlow[] flows = {this.$this_collect, (CollectableFlow) this.arg};
                Object result = ComposeWidgets.runSuspendBlock(collector, continuation, CombineDefaults.ARRAY_FACTORY, new CombineTransformLambda((Function3) this.extra, null, 3), flows);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = this.$this_collect.collect(new FlowCollectorWrapper(collector, (RoomDatabase) this.arg, (Function1) this.extra, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                // This branch casts the upstream to CombineFlowCollector, so for any kind other
                // than 0 or 1 the upstream must itself be one, or a ClassCastException is thrown.
                Object result = ((CombineFlowCollector) this.$this_collect).collect(new FlowCollectorWrapper(collector, (ZDHomeChromeState) this.arg, (String) this.extra, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
