/*
 * Runs one of two pointer-input coroutines, chosen by mode, and fits the outcome to the
 * suspend-function convention. Mode 0 treats state as a MutableState and handler as a Function1,
 * and runs them through Sleeper.withScope$default with a FunctionAdapter2. Every other mode treats
 * them as a CallbackHolder2 and a ShareAccessCallback, and runs a SuspendActionLambda with
 * CoroutineScopes.runInScope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class PointerHandlerContinuation implements PointerInputEventHandler {
    public final int mode;
    public final Object state;
    public final Object handler;

    public PointerHandlerContinuation(int mode, Object state, Object handler) {
        this.mode = mode;
        this.state = state;
        this.handler = handler;
    }

    public final Object invoke(ViewStateSource $this$pointerInput, Continuation<? super Unit> continuation) {
        Object result;
        // In both branches, COROUTINE_SUSPENDED is passed back so the caller can be resumed later,
        // and any finished result is replaced by Unit. state and handler must match the mode, or
        // the casts throw ClassCastException.
        switch (this.mode) {
            case 0:
                result = Sleeper.withScope$default($this$pointerInput, null, new FunctionAdapter2((MutableState) this.state, (Function1) this.handler, 3), continuation, 7);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                result = CoroutineScopes.runInScope(new SuspendActionLambda($this$pointerInput, (CallbackHolder2) this.state, (ShareAccessCallback) this.handler, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
