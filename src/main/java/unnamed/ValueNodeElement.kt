/*
 * Compose modifier element carrying an Insets2: equality and hash use only value, create copies it
 * into a new ValueNode, and update writes it and calls onValueChanged only when it differs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ValueNodeElement(
    val value: Insets2
) : ModifierNodeElement<ValueNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        return other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun create() = ValueNode().also {
        it.value = value
    }

    override fun update(node: ValueNode) {
        if (node.value != value) {
            node.value = value
            node.onValueChanged()
        }
    }

}
