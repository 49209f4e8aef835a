/*
 * create hands back the FocusOwner's existing constantNode instead of building one, and update
 * changes nothing.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ConstantNodeElement (
    val node: FocusOwner,
) : ModifierNodeElement<ModifierNode>() {
    override fun create() = node.constantNode
    override fun update(node: ModifierNode) {}
    /**
     * Equality is by identity, so two wrappers around the same node still count as different
     * elements.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode() = node.constantNode.hashCode()
}
