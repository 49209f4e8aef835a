/*
 * Modifier element that binds a CallbackFragment node to a FocusRequesterHandle. l creates a node
 * pointing at the requester. n rebinds an existing node: it removes the node from its previous
 * handle's nodes and adds it to the current one. Two elements are equal exactly when their
 * requesters are equal.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

/**
 * Modifier element that attaches its node to a focus requester.
 * @param focusRequester the focus requester object
 */
internal class FocusRequesterElement(
    val focusRequester: FocusRequesterHandle,
) : ModifierNodeElement<CallbackFragment>() {
    override fun l(): CallbackFragment = CallbackFragment().also { it.callbacks = focusRequester }
    override fun n(node: CallbackFragment) {
        // The removal must come before callbacks is reassigned, or the node would stay registered
        // with the old handle.
        node.callbacks.nodes.remove(node)
        node.callbacks = focusRequester
        focusRequester.nodes.add(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun hashCode(): Int = focusRequester.hashCode()

    override fun toString(): String =
        "FocusRequesterElement(focusRequester=$focusRequester)"
}
