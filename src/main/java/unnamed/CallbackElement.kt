/*
 * Modifier element creating a CallbackNode with its own DensityScope; update swaps in the current
 * callback, then calls onUpdate.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class CallbackElement(val callback: (DensityScope) -> Unit) :
    ModifierNodeElement<CallbackNode>() {

    override fun create(): CallbackNode = CallbackNode(DensityScope(), callback)

    override fun update(node: CallbackNode) {
        node.callback = callback
        node.onUpdate()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackElement) return false
        // Identity comparison: a newly created lambda counts as a change.
        return callback === other.callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
