/*
 * Modifier element that carries a nullable MutableInteractionSource into a NavigationEventNode.
 * createState builds a new node from it, and bind pushes the current source into an existing node.
 * Equality and hash depend only on the source.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

internal class ValueHolder6(
    val value: MutableInteractionSource?
) : ModifierNodeBase<NavigationEventNode>() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ValueHolder6) {
            return false
        }
        val otherValue = other.value

        if (this.value != otherValue) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        val current = this.value
        return current?.hashCode() ?: 0
    }

    public override fun createState(): NavigationEventNode {
        return NavigationEventNode(value, 1, null)
    }

    /**
     * Updates a reused node in place through setEvent instead of building a new one.
     */
    public override fun bind(node: NavigationEventNode) {
        node.setEvent(value)
    }
}
