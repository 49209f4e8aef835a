/*
 * Modifier element that moves an interaction source, an enabled flag and a value-change callback
 * onto a ClickableNode, both in create and in update. equals and hashCode look only at
 * interactionSource, enabled and key, so a new onValueChange alone does not make two elements
 * unequal.
 */
package unnamed


import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class ClickableElement(
    val interactionSource: InteractionSource,
    val enabled: Boolean,
    val onValueChange: Function2<Any?, Any?, Any?>,
    val key: Any,
) : ModifierNodeElement<ClickableNode>() {
    override fun create(): ClickableNode {
        val node = ClickableNode()
        node.interactionSource = interactionSource
        node.enabled = enabled
        node.onValueChange = onValueChange
        return node
    }

    override fun update(node: ClickableNode) {
        node.interactionSource = interactionSource
        node.enabled = enabled
        node.onValueChange = onValueChange

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ClickableElement::class.java != other.javaClass) return false
        val otherElement = other as ClickableElement
        // interactionSource is compared by identity, but key is compared with equals.
        return interactionSource === otherElement.interactionSource &&
            enabled == otherElement.enabled &&
            key == otherElement.key
    }

    override fun hashCode(): Int = (31 * interactionSource.hashCode() + if (enabled) 1231 else 1237) * 31 + key.hashCode()

}
