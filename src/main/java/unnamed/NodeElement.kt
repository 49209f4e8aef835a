/*
 * Carries a text style and min/max line counts into a LinesHeightNode for Compose. create builds a
 * node with both height caches at -1. update rewrites an existing node only when any of the three
 * inputs changed, then re-resolves the style for the layout direction, flags the node dirty and
 * invalidates its measurements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.node.requireLayoutNode

import androidx.compose.ui.node.ModifierNodeElement

private class NodeElement(
    val source: TextStyle,
    val minLines: Int,
    val maxLines: Int,
) : ModifierNodeElement<LinesHeightNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is NodeElement) {
            if (source == other.source && minLines == other.minLines && maxLines == other.maxLines) {
                return true
            }
        }
        return false
    }

    /**
     * The hash mixes the same three fields that equals compares, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + minLines
        result = result * 31 + maxLines
        return result
    }

    override fun create(): LinesHeightNode {
        val node = LinesHeightNode()
        node.textStyle = source
        node.minLineCount = minLines
        node.maxLineCount = maxLines
        node.minHeightCache = -1
        node.maxHeightCache = -1
        return node
    }

    override fun update(node: LinesHeightNode) {
        with(node) {
            // When all three inputs are unchanged, every write is skipped, so the node is neither
            // marked dirty nor remeasured.
            val bLock = textStyle != source
            val cLock = minLineCount != minLines
            val dLock = maxLineCount != maxLines
            if (bLock || cLock || dLock) {
                textStyle = source
                minLineCount = minLines
                maxLineCount = maxLines
                resolvedStyle = androidx.compose.ui.text.resolveDefaults(source, node.requireLayoutDirection())
                isDirty = true
                node.requireLayoutNode().invalidateMeasurements()
            }
        }
    }
}
