/*
 * A modifier node that records whether layout has happened. Once it is attached and laid out, it
 * reports the bounds from boundsSource shifted by the top-left of the constraints node's bounds.
 * resolveAnchor runs AnimationRun in its own coroutine scope with a ChartScrollCallback bound to
 * this node.
 */
package unnamed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.Modifier

class DrawModifierNode2 : Modifier.Node(), DrawModifierNode, LayoutAwareNode {
    @JvmField
    var lastBounds: Coordinates? = null
    @JvmField
    var hasNotified = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    override suspend fun resolveAnchor(
        constraints: Constraints2,
        boundsSource: DispatchingThunk2
    ) {
        val boundsProvider = ChartScrollCallback(this, constraints, boundsSource, 3)
        CoroutineScopes.coroutineScope(AnimationRun(this, constraints, boundsSource, boundsProvider, null))
    }

    override fun onLayoutChanged(event: LayoutCoordinates) {
        // Set on any layout change and never reset in this class.
        hasNotified = true
    }

    companion object {
        @JvmStatic
        fun resolveAnchorBounds(
            node: DrawModifierNode2,
            constraints: Constraints2,
            boundsSource: DispatchingThunk2
        ): Rect? {
            // Returns null while this node is detached or not laid out, when the constraints node
            // is detached, or when boundsSource yields null.
            if (node.isAttached && node.hasNotified) {
                val coordinates = LayoutNodeUtils.coordinatesOf(node)
                val child: Constraints2? = if (!constraints.node().isAttached) null else constraints
                if (child != null) {
                    val bounds = boundsSource.invoke() as Rect?
                    if (bounds != null) {
                        return bounds.translate(coordinates.boundsOf(child, false).topLeft())
                    }
                }
            }
            return null
        }
    }
}
