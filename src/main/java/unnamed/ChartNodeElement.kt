/*
 * Builds a toggle modifier: create makes a ToggleNode from the selection flag, InteractionEmitter,
 * enabled and visible flags, ChartColors and click callback, and update pushes the same values
 * into the node kept from earlier. update casts its node to ToggleNode, so it only works on nodes
 * made by create. equals compares onClick by reference, so a new lambda instance makes the element
 * unequal and leads Compose to call update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

internal class ChartNodeElement(
    val selected: Boolean,
    val shape: InteractionEmitter?,
    val enabled: Boolean,
    val visible: Boolean,
    val colors: ChartColors,
    val onClick: (Any) -> Unit
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node = ToggleNode(
        selected,
        shape,
        enabled,
        visible,
        colors,
        onClick
    )

    override fun update(
        node: Modifier.Node
    ) {
        (node as ToggleNode).apply {
            // Remeasure is requested only when the selection really changes; an unchanged value
            // leaves layout alone.
            if (checked != selected) {
                checked = selected
                getLayoutNode(this).invalidateMeasurements()
            }
            onCheckedChange = onClick
            // The node's own toggleClickAction is handed back as the click action, and two slots
            // are passed as null.
            updateProperties(
                shape,
                null,
                enabled,
                visible,
                null,
                colors,
                toggleClickAction
            )
        }
    }

    override fun equals(other: Any?): Boolean = this === other || (other is ChartNodeElement &&
            selected == other.selected &&
            shape == other.shape &&
            enabled == other.enabled &&
            visible == other.visible &&
            colors == other.colors &&
            onClick === other.onClick
    )

    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + shape.hashCode()
        // slot of an element that is always null
        result = 31 * result
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}
