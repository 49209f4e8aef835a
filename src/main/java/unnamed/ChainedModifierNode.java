package unnamed;

public final class ChainedModifierNode extends ModifierNode2 implements SemanticsModifier {
    public boolean isAttached;
    public LongAlignmentStrategy pointerState;

    @Override
    public final Object createNode(DensityScale density, Object input) {
        return this;
    }
}
