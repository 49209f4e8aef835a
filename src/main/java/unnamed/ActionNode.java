/*
 * Compose semantics node that hands semantics building to its callback. Each applySemantics call
 * wraps the receiver and this node in a new DelegatingEncoder. The node never clears descendants'
 * semantics.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

public final class ActionNode extends androidx.compose.ui.Modifier.Node implements SemanticsModifierNode, SemanticsModifier2
{
    @Override
    public final void applySemantics(SemanticsPropertyReceiver properties) {
        // callback is invoked with no null check, so it must be assigned before semantics are
        // applied.
        callback.invoke(new DelegatingEncoder(properties, this));
    }
    
    public Function1 callback;

    @Override
    public final boolean getShouldClearDescendantSemantics() {
        return false;
    }
}
