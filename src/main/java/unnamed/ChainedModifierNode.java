/*
 * A Compose modifier node that returns itself as parent data, ignoring the incoming value and the
 * density.
 */
package unnamed;

public final class ChainedModifierNode extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.ParentDataModifierNode {
    public boolean isAttached;
    public LongAlignmentStrategy pointerState;

    @Override
    public final Object modifyParentData(androidx.compose.ui.unit.Density density, Object input) {
        return this;
    }
}
