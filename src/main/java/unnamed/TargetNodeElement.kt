/*
 * Compose modifier element that creates a TargetNode for a NodeTarget. Equality compares target by
 * identity, so a new but equal target instance still counts as a change, and updateNode swaps it
 * into the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

internal class TargetNodeElement(
    val target: NodeTarget
) : ModifierNodeElement<Modifier.Node>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val other = (other as? TargetNodeElement) ?: return false
        return target === other.target
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun createNode(): Modifier.Node {
        return TargetNode(target)
    }

    override fun updateNode(node: Modifier.Node) {
        (node as TargetNode).target = target
    }
}
