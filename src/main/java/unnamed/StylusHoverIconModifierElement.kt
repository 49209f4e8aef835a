/*
 * Modifier element whose node gets ComposeViewHelpers.defaultTimer as its parent anchor, with an
 * optional touch bounds expansion as the only varying input. update resets the anchor if it
 * differs, refreshing when a commit is pending, and then reassigns the expansion on every call.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class StylusHoverIconModifierElement(
    val touchBoundsExpansion: TouchBoundsExpansion?,
) : ModifierNodeElement<StylusHoverIconNode>() {

    override fun create(): StylusHoverIconNode {
        return StylusHoverIconNode(
            ComposeViewHelpers.defaultTimer,
            touchBoundsExpansion = touchBoundsExpansion
        )
    }

    override fun update(node: StylusHoverIconNode) {
        if (node.parentAnchor != ComposeViewHelpers.defaultTimer) {
            node.parentAnchor = ComposeViewHelpers.defaultTimer
            if (node.pendingCommit) node.refreshOnCommit()
        }
        node.anchorOwner = touchBoundsExpansion
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is StylusHoverIconModifierElement) {
                val icon = ComposeViewHelpers.defaultTimer
                // Equality comes down to touchBoundsExpansion, matching the fixed-prefix hashCode.
                if (icon == icon && touchBoundsExpansion == other.touchBoundsExpansion) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // fixed part for the icon and overrideDescendants = false
        var result = 1022 * 31
        // The prefix is 1022 * 31 = 31682, then (31682 + 1237) * 31 = 1020489, to which the
        // expansion's hash or 0 is added.
        result = (result + false.hashCode()) * 31
        return result + (touchBoundsExpansion?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "StylusHoverIconModifierElement(icon=" + ComposeViewHelpers.defaultTimer +
            ", overrideDescendants=false, touchBoundsExpansion=" + touchBoundsExpansion + ")"
    }
}
