/*
 * Pointer input handler for a Material3 slider: each invoke runs, through
 * CoroutineScopes.runInScope, an ActionWrapper built from the pointer scope, the slider state and
 * a TaggedHolder that carries the state and both interaction emitters.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.material3.SliderState;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final SliderState scope;
    public final InteractionEmitter primaryEmitter;
    public final InteractionEmitter secondaryEmitter;

    public PointerInputHandler(SliderState sliderState, InteractionEmitter primaryEmitter, InteractionEmitter secondaryEmitter) {
        this.scope = sliderState;
        this.primaryEmitter = primaryEmitter;
        this.secondaryEmitter = secondaryEmitter;
    }

    @Override
    public final Object invoke(dv5 pointerInputScope, Continuation continuation) {
        InteractionEmitter secondaryEmitter = this.secondaryEmitter;
        InteractionEmitter primaryEmitter = this.primaryEmitter;
        Object result = CoroutineScopes.runInScope(new ActionWrapper(pointerInputScope, this.scope, new TaggedHolder(this.scope, primaryEmitter, secondaryEmitter, 15), null, 21), continuation);
        // If the call suspended, the suspension marker must be returned so the caller resumes
        // later; a completed result is dropped in favour of Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
