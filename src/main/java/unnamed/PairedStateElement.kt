/*
 * Describes a tm6 node by a state and an enabled flag: l creates the node and n refreshes an
 * existing one with the same two fields, which equality and hash also use.
 */
package unnamed

class PairedStateElement(
    val state: ym6,
    val enabled: Boolean
) : bx4() {

    override fun l(): kw4 = tm6().also {
        it.z = state
        it.A = enabled
    }

    override fun n(node: kw4) {
        val target = node as tm6
        target.z = state
        target.A = enabled
    }

    override fun equals(other: Any?): Boolean =
        other is PairedStateElement && state == other.state && enabled == other.enabled

    override fun hashCode(): Int {
        val result = zt7.e(state.hashCode() * 31, 31, false)
        return enabled.hashCode() + result
    }
}
