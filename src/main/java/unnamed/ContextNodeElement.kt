/*
 * Compose modifier element that hands its NodeContext to a ContextNode: create sets it on a new
 * node, and update sets it on the existing one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ContextNodeElement(@JvmField val scope: NodeContext) : ModifierNodeElement<ContextNode>() {
    /**
     * Equality depends on the identity of scope, which matches hashCode. Compose therefore reaches
     * update only when a different scope object arrives.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val otherElement = other as? ContextNodeElement
            if (otherElement == null ||
                scope !== otherElement.scope
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = scope.hashCode()

    override fun create(): ContextNode {
        val contextNode = ContextNode()
        contextNode.context = scope
        return contextNode
    }

    override fun update(node: ContextNode) {
        val contextNode = node
        val value = scope
        contextNode.context = value
        // Invalidates the node's layout node so that layout runs again with the new context.
        LayoutNodeUtils.layoutNodeOf(contextNode).invalidate()
    }
}
