/*
 * Modifier element that ties a RefNode to a NodeRef: create sets the node's target, and update
 * moves the node from its old target's nodes to the new one's. Being a data class, its equality
 * rests on target alone.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

internal data class NodeRefElement(val target: NodeRef) : ModifierNodeElement<Modifier.Node>() {
    override fun create() = RefNode().also {
        it.target = target
    }

    override fun update(node: Modifier.Node) {
        (node as RefNode).run {
            // Unregister from the previous reference before registering with the new one
            target?.nodes?.remove(this)
            this@NodeRefElement.target?.nodes?.add(this)
            target = this@NodeRefElement.target
        }
    }
}
