/*
 * Modifier element holding a brush and a thickness: create builds a fresh BorderModifierNode with
 * both values, and update copies them onto an existing node, so the node ends up with the
 * element's latest values.
 */
package unnamed

import androidx.compose.ui.graphics.Brush

class BorderNode(
    val brush: Brush,
    val thickness: Float
) : androidx.compose.ui.node.ModifierNodeElement<BorderModifierNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderNode) return false

        // Brush is matched by reference, so two distinct but equal brush objects count as
        // different.
        if (brush !== other.brush) return false
        if (thickness != other.thickness) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + thickness.hashCode()
        return result
    }

    override fun create(): BorderModifierNode {
        return BorderModifierNode().also {
            it.brush = brush
            it.thickness = thickness
        }
    }

    override fun update(node: BorderModifierNode) {
        node.brush = brush
        node.thickness = thickness
    }
}
