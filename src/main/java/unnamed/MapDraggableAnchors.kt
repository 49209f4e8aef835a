/*
 * Maps anchor keys to positions and answers nearest-anchor queries over them. An empty map gives
 * null from both lookups and NaN from both position queries.
 */
package unnamed

import kotlin.math.abs

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) {

    fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { abs(position - it.value) }?.key

    fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        anchors.minByOrNull { (_, anchor) ->
            val delta = if (searchUpwards) anchor - position else position - anchor

            // Anchors on the wrong side of position score infinity. With A=0, B=100 and position
            // 40, searching upwards picks B (distance 60) and searching downwards picks A
            // (distance 40).
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key

    fun minPosition(): Float = anchors.values.minOrNull() ?: Float.NaN

    fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    override fun hashCode(): Int {
        return 31 * anchors.hashCode()
    }

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
