/*
 * Carries a callback into a FunctionWrapperModifierNode: createNode sets it on a new node, and
 * updateNode replaces it on an existing one.
 */
package unnamed

internal class FunctionWrapperNode(val callback: (Any?) -> Any?) : ModifierNodeBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherNode = other as? FunctionWrapperNode ?: return false
        // Two wrappers are equal only when they hold the same callback instance, so a new lambda
        // counts as a change.
        return callback === otherNode.callback
    }

    override fun createNode(): FocusHost = FunctionWrapperModifierNode().apply { callback = this@FunctionWrapperNode.callback }

    override fun updateNode(node: FocusHost) {
        (node as FunctionWrapperModifierNode).callback = callback
    }

    override fun hashCode() = callback.hashCode()
}
