/*
 * Passes interaction events into one shared flow and exposes that same flow to collectors. tryEmit
 * returns the flow's own result without suspending, while emit suspends when the flow does.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.interaction.Interaction;

public final class EventFlowEmitter implements InteractionEmitter {
    public final MutableEventFlow flow = ChartUiHelpers.createSharedFlow(0, 16, cj0.DROP_OLDEST, 1);

    @Override
    public boolean tryEmit(Interaction interactionEvent) {
        return this.flow.tryEmit(interactionEvent);
    }

    @Override
    public CollectableFlow getInteractions() {
        return this.flow;
    }

    @Override
    public Object emit(Interaction interactionEvent, Continuation continuation) {
        Object emit = this.flow.emit(interactionEvent, continuation);
        // A non-suspended result from the flow is replaced by Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
