package unnamed;

public final class ChainedModifierNode extends androidx.compose.ui.Modifier.Node implements SemanticsModifier {
    public boolean isAttached;
    public LongAlignmentStrategy pointerState;

    @Override
    public final Object createNode(DensityScale density, Object input) {
        return this;
    }
}
