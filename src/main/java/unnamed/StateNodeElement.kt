/*
 * Compose modifier element that stores a ChartScope in a StateModifierNode. Equality and hash use
 * only state, so a new configure argument alone never counts as a change. When state differs,
 * updateNode replaces the node's state in place.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

internal class StateNodeElement(
    val state: ChartScope,
    configure: ConfigureLambda
) : ModifierNodeElement<Modifier.Node>() {
    /**
     * Any object that is not a StateNodeElement is unequal.
     */
    override fun equals(other: Any?): Boolean {        val other = other as? StateNodeElement ?: return false
        return state == other.state
    }
    override fun hashCode(): Int = state.hashCode()

    override fun createNode(): Modifier.Node {
        return StateModifierNode().also {
            it.state = state
        }
    }

    override fun updateNode(node: Modifier.Node) {
        (node as StateModifierNode).state = state
    }
}
