/*
 * Builds a SizeNode from a ChartTheme. On update it gets a text style from
 * DataAccessor.resolveTextStyle for the node's current layout direction, hands it to
 * node.applyStyle with the composition's TextResolver, passes it to MinSizeState.copyWith and
 * remeasures the node. Equality and hashCode use only theme, so an element with an equal theme
 * triggers no update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class SizeElement(@JvmField val theme: ChartTheme) : ModifierNodeElement<SizeNode>() {
    override fun create(): SizeNode {
        return SizeNode(theme)
    }

    override fun update(node: SizeNode) {
        val m = LayoutNodeUtils.layoutNodeOf(node).layoutDirection
        val textStyle = DataAccessor.resolveTextStyle(theme, m)
        node.applyStyle(textStyle, CompositionLocalReader.currentValue(node, s91.k) as TextResolver)
        val bVar = node.minSizeState
        // update requires minSizeState to be set already; otherwise it throws.
        if (bVar == null) throw StringFormatter.stateError("Min size state is not set.")
        MinSizeState.copyWith(bVar, null, null, textStyle, 23)
        LayoutNodeUtils.layoutNodeOf(node).remeasure()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is SizeElement)) {
            return false
        }
        val aP = other.theme
        return this.theme == aP
    }

    override fun hashCode(): Int {
        return theme.hashCode()
    }
}
