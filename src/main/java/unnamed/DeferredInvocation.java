/*
 * Holds an owner and four arguments and, when invoked with no arguments, passes them on to the
 * owner's dispatch. This lets the call be handed around as a Function0 and run later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Delegates to {@link InvocationOwner#dispatch} with the stored parameters.
 */
public final class DeferredInvocation implements Function0 {

    public final InvocationOwner owner;
    public final ModifierConfig request;
    public final long timestamp;
    public final LayoutDirection callback;
    public final Function0 onDone;

    public DeferredInvocation(InvocationOwner invocationOwner, Function0 function0, ModifierConfig modifierConfig, long j, LayoutDirection layoutDirection2) {
        this.owner = invocationOwner;
        this.onDone = function0;
        this.request = modifierConfig;
        this.timestamp = j;
        this.callback = layoutDirection2;
    }

    @Override
    public final Object invoke() {
        long timeMillis = this.timestamp;
        LayoutDirection callback = this.callback;
        // dispatch takes the completion callback first, whereas the constructor takes it second,
        // and the LayoutDirection is held in the field named callback.
        owner.dispatch(this.onDone, this.request, timeMillis, callback);
        return Unit.INSTANCE;
    }
}
