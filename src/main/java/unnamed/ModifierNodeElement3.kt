/*
 * Links an IntrinsicSizeSource to an IntrinsicSizeNode in the modifier chain, creating the node
 * once and later pushing a new source into it on recomposition.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ModifierNodeElement3(val state: IntrinsicSizeSource) :
    ModifierNodeElement<IntrinsicSizeNode>() {
    override fun create() =
        IntrinsicSizeNode(state)
    override fun hashCode(): Int = state.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other !is ModifierNodeElement3) return false
        return other.state == state
    }
    override fun update(node: IntrinsicSizeNode) {
        val current = node.source
        // Skips the remeasure when an equal source is set again.
        if (state != current) {
            node.source = state
            node.invalidateMeasurement()
        }
    }
}
