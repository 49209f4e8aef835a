/*
 * Slot operation that acts on a scope registered in the change context's sessions. It restores the
 * previously saved node vector as current and removes that scope's session.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopModifier
extends SlotOperation {
    public static final StackPopModifier DEFAULT;

    static {
        // Shared instance built with the arguments 0, 1 and 1.
        DEFAULT = new StackPopModifier(0, 1, 1);
    }

    @Override
    public final void apply(ValueHolder2 valueHolder, NodeApplier applier, SlotEditor slotEditor, ChangeContext context, OperationErrorContext errorContext) {
        // Object slot 0 holds the scope that keys the sessions lookup.
        androidx.compose.runtime.ScopeUpdateScope requestSession = (androidx.compose.runtime.ScopeUpdateScope)valueHolder.getObject(0);
        Listener2 sessions = context.sessions;
        // Nothing happens unless sessions exists and maps this scope to a DisposableGroup.
        if (sessions != null && (DisposableGroup)sessions.get(requestSession) != null) {
            ArrayList previousNodes = context.previousNodes;
            if (previousNodes != null) {
                // Pops the most recent saved vector, so the list must not be empty here; a null
                // entry leaves currentNodes unchanged.
                NodeVector nodes = (NodeVector)previousNodes.remove(previousNodes.size() - 1);
                if (nodes != null) {
                    context.currentNodes = nodes;
                }
            }
            sessions.remove(requestSession);
        }
    }

    public StackPopModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
