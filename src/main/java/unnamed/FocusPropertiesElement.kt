/*
 * Creates a bx2 node carrying scope in z and rewrites z on an existing node on update; equality
 * and hashing depend on scope alone.
 */
package unnamed

private class FocusPropertiesElement(
    private val scope: zw2
) : bx4<bx2>() {
    override fun l() = bx2().also {
        it.z = scope
    }

    override fun n(node: bx2) {
        node.z = scope
    }

    override fun hashCode() = scope.hashCode()

    override fun equals(other: Any?) = other is FocusPropertiesElement &&
        scope == other.scope

    override fun toString(): String {
        return "FocusPropertiesElement(scope=$scope)"
    }
}
