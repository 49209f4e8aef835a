/*
 * Describes a chart border modifier for Compose. create builds a ChartBorderNode from these
 * settings, and update copies them into an existing node when a new element replaces the old one.
 * Both pass the shared DEFAULT_PARAMS along with enabled and orientation, and update also tells
 * the node whether spec or active changed. equals and hashCode cover all seven properties, so
 * Compose can skip update when the new element equals the previous one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.foundation.gestures.Orientation

internal class ChartBorderElement(
    val spec: ChartSpec,
    val orientation: Orientation,
    val enabled: Boolean,
    val clipped: Boolean,
    val onDraw: Function3<@ParameterName("totalHeight") Float, @ParameterName("gridStart") Float, @ParameterName("verticalScale") Float, Unit>,
    val onLayout: Function3<@ParameterName("totalHeight") Float, @ParameterName("gridStart") Float, @ParameterName("verticalScale") Float, Unit>,
    val active: Boolean
) : ModifierNodeElement<ChartBorderNode>() {
    companion object {
        /**
         * A single instance for the class, handed to every node on both create and update.
         */
        private val DEFAULT_PARAMS = DispatchFunction(5)
    }

    override fun create(): ChartBorderNode {
        // The constructor takes only the params, enabled, null and orientation; the other five
        // settings are assigned afterwards through apply.
        return ChartBorderNode(DEFAULT_PARAMS, enabled, null, orientation).apply {
            this.spec = this@ChartBorderElement.spec
            this.clipped = this@ChartBorderElement.clipped
            this.onDraw = this@ChartBorderElement.onDraw
            this.onLayout = this@ChartBorderElement.onLayout
            this.active = this@ChartBorderElement.active
        }
    }

    override fun update(node: ChartBorderNode) {
        // changed becomes true only when spec or active differ. onDraw, onLayout and clipped are
        // reassigned on every update without affecting it.
        var changed = false
        val oldSpec = node.spec
        if (oldSpec != spec) {
            node.spec = spec
            changed = true
        }
        if (node.active != active) {
            node.active = active
            changed = true
        }
        node.onDraw = this.onDraw
        node.onLayout = this.onLayout
        node.clipped = this.clipped
        // Runs last, so the new spec, active, callbacks and clipped are already on the node when
        // updateParams receives the changed flag.
        node.updateParams(DEFAULT_PARAMS, enabled, null, orientation, changed)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (other == null || javaClass != other.javaClass) return false
        other as ChartBorderElement
        return spec == other.spec &&
                orientation == other.orientation &&
                enabled == other.enabled &&
                clipped == other.clipped &&
                onDraw == other.onDraw &&
                onLayout == other.onLayout &&
                active == other.active
    }

    override fun hashCode(): Int {
        var result = spec.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + enabled.hashCode()
        // 961 = 31 * 31: an empty slot before clipped hashes as 0
        result = 961 * result + clipped.hashCode()
        result = 31 * result + onDraw.hashCode()
        result = 31 * result + onLayout.hashCode()
        result = 31 * result + active.hashCode()
        return result
    }
}
