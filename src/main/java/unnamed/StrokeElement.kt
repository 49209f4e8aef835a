/*
 * Modifier element for width and brush. l creates a StrokeNode with both values, n copies them
 * onto an existing node, and equals and hashCode use both fields.
 */
package unnamed

private class StrokeElement(
    private val width: Float,
    private val brush: GridModel?
) : bx4<StrokeNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeElement) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        return true
    }

    override fun hashCode(): Int {
        var result = brush?.hashCode() ?: 0
        // 961 is 31 squared. With a null brush the result is just width.hashCode().
        result = 961 * result + width.hashCode()
        return result
    }

    override fun l(): StrokeNode {
        val node = StrokeNode()
        node.width = width
        node.brush = brush
        return node
    }

    override fun n(node: StrokeNode) {
        node.width = width
        node.brush = brush
    }
}
