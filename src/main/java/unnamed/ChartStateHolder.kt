package unnamed

private object ChartStateHolder : ModifierNodeBase() {

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1063782265

    override fun createState(): ModifierNode2 {
        return ChartFocusNode().apply {
            attachDelegate(ChangeEvent(2, 10, null))
        }
    }

    override fun applyState(node: ModifierNode2) {
        // Nothing to update; only the node type is checked.
        node as ChartFocusNode
    }
}
