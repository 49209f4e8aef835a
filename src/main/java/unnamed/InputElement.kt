/*
 * Carries a clickable input's settings as a Compose modifier element. create builds a
 * GestureRecognizer from all seven fields, and on recomposition update pushes them into the
 * existing node through updateFields. Compose skips update when the new element equals the
 * previous one, so equals and hashCode must cover every field handed to the node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Shape

internal class InputElement(
    val interactionSource: InteractionSource?,
    val shape: Shape?,
    val enabled: Boolean,
    val focusable : Boolean,
    val label : String?,
    val padding : PaddingValues?,
    val onClick: () -> Unit,
    ) : ModifierNodeElement<GestureRecognizer>() {

    override fun create(): GestureRecognizer {
        return GestureRecognizer(interactionSource, shape, enabled,focusable,label,padding,onClick)
    }

    override fun update(node: GestureRecognizer) {
        node.updateFields(interactionSource, shape, enabled,focusable,label,padding,onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputElement) return false

        if (interactionSource != other.interactionSource) return false
        if (shape != other.shape) return false
        if (enabled != other.enabled) return false
        if (focusable != other.focusable) return false
        if (label != other.label) return false
        if (padding != other.padding) return false
        // onClick is compared by reference, so a lambda recreated on each recomposition makes the
        // elements unequal and triggers update, while reusing the same instance lets update be
        // skipped.
        if (onClick !== other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = interactionSource?.hashCode() ?: 0
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }


}
