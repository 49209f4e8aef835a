/*
 * Creates an InvokingFragment that carries the onPositioned callback and rebinds that callback on
 * an existing node. Equality tests the callback by reference, so only the same callback instance
 * counts as equal.
 */
package unnamed

internal class FunctionWrapper(
    @JvmField val onPositioned: Function1<Any?, Unit>
) : bx4() {
    override fun l(): ElementNode {
        val node = InvokingFragment()
        node.callback = onPositioned
        return node
    }

    override fun n(node: ElementNode) {
        (node as InvokingFragment).callback = onPositioned
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionWrapper) return false

        if (onPositioned !== other.onPositioned) return false

        return true
    }

    override fun hashCode(): Int {
        return onPositioned.hashCode()
    }

}
