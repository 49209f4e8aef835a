/*
 * Resolves layout coordinates for an InstantResolver. normalize returns a MeasuredNode unchanged;
 * otherwise it treats the input as a Constraints2 and prefers the node of its coordinator, falling
 * back to the input itself. fromOffset ignores the draw scope and returns whatever factory
 * produces, so factory must be set before it is called.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class NodeUnwrapper implements InstantResolver {
    public StateInvoker factory;

    @Override
    public LayoutCoordinates normalize(LayoutCoordinates modifier) {
        final MeasuredNode node = modifier instanceof MeasuredNode ? ((MeasuredNode) modifier) : null;
        if (node != null) {
            return node;
        } else {
            // Any input that is not a MeasuredNode must be a Constraints2, or this cast throws
            // ClassCastException.
            final Constraints2 delegatable = (Constraints2) modifier;
            final NodeOwner proxy = delegatable.getCoordinator();
            final MeasuredNode linked = proxy != null ? proxy.node : null;
            return linked != null ? linked : delegatable;
        }
    }

    @Override
    public LayoutCoordinates fromOffset(DrawScope scope) {
        final StateInvoker factory = this.factory;
        return (LayoutCoordinates) factory.invoke();
    }
}
