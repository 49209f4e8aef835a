/*
 * Scheduled action that runs a suspend block, reporting a null delay and the context it was given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendLambdaAction extends ScheduledAction {
    public final SuspendBlock action;
    public final ActionContext context;

    public SuspendLambdaAction(SuspendBlock suspendBlock, ActionContext context) {
        this.action = suspendBlock;
        this.context = context;
    }

    @Override
    public final Long getDelay() {
        return null;
    }

    @Override
    public final ActionContext getContext() {
        return this.context;
    }

    @Override
    public final Object run(ActionScope scope, Continuation continuation) {
        // The suspension marker is passed up unchanged, so the caller suspends too. Any other
        // result from the block is dropped and Unit is returned.
        Object invoke = this.action.invoke(scope, continuation);
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
