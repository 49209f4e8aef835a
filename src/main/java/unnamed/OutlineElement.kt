/*
 * A Compose modifier element that creates an OutlineNode with its shape and pushes a new shape
 * into an existing node on update. Equality and hash use only the shape.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class OutlineElement(private val shape: Offset1FHorizontal) : ModifierNodeElement<OutlineNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? OutlineElement ?: return false
        return shape == otherElement.shape
    }

    override fun hashCode(): Int = shape.hashCode()

    override fun create() = OutlineNode().apply { this.shape = this@OutlineElement.shape }
    override fun update(node: OutlineNode) { node.shape = shape }
}
