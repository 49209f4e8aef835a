/*
 * Holds a callback that l puts on a new FunctionNode and n reassigns to an existing node; equality
 * compares the callback by reference.
 */
package unnamed

private class FunctionNodeElement(
    val function: Function1<Any?, Unit>,
) : bx4<FunctionNode>() {
    override fun l() = FunctionNode().also { it.function = function }

    override fun n(node: FunctionNode) {
        node.function = function
    }

    override fun hashCode(): Int = function.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifierElement = other as? FunctionNodeElement ?: return false
        // Two distinct lambda instances with the same code compare unequal.
        return function === otherModifierElement.function
    }
}
