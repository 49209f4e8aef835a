package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class StateNodeElement(
    val state: ChartScope,
    configure: ConfigureLambda
) : ModifierNodeElement<ModifierNode2>() {
    /**
     * Equality and hash use only state, so two elements that differ only in configure compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {        val other = other as? StateNodeElement ?: return false
        return state == other.state
    }
    override fun hashCode(): Int = state.hashCode()

    override fun createNode(): ModifierNode2 {
        return StateModifierNode().also {
            it.state = state
        }
    }

    /**
     * Reuses the existing node and replaces its state. The node must be a StateModifierNode, or
     * the cast throws.
     */
    override fun updateNode(node: ModifierNode2) {
        (node as StateModifierNode).state = state
    }
}
