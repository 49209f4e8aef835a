package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/**
 * The node that [BorderNode] creates and updates: draws the content, then a border stroke of [thickness] pixels
 * painted with [brush] around the node's bounds (nothing while no brush is set).
 */
class BorderModifierNode : Modifier.Node(), DrawModifierNode {
    var brush: Brush? = null
        set(value) {
            field = value
            if (isAttached) invalidateDraw()
        }

    var thickness: Float = 0f
        set(value) {
            field = value
            if (isAttached) invalidateDraw()
        }

    override fun ContentDrawScope.draw() {
        drawContent()
        val paint = brush ?: return
        drawRect(brush = paint, style = Stroke(width = thickness))
    }
}
