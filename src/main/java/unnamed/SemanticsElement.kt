/*
 * Modifier element that carries a merge flag and a SemanticsConfig builder lambda into a
 * SemanticsNode. The node is created with a third argument of false, and update copies both values
 * onto the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class SemanticsElement(
    val mergeDescendants : Boolean,
    val init : SemanticsConfig.() -> Unit
) : ModifierNodeElement<SemanticsNode>() , SemanticsConfigHolder{
    override fun create(): SemanticsNode {
        return SemanticsNode(
            mergeDescendants, init, false
        )
    }


    override fun update(node: SemanticsNode) {
        node.mergeDescendants = mergeDescendants
        node.init = init
    }

    /**
     * A new SemanticsConfig is built on every read, so each access runs init again.
     */
    override val semanticsConfig: SemanticsConfig?
        get() = SemanticsConfig().also {
            it.mergeDescendants = mergeDescendants
            it.init()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsElement) return false

        if (mergeDescendants != other.mergeDescendants) return false
        if (init !== other.init) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mergeDescendants.hashCode()
        result = 31 * result + init.hashCode()
        return result
    }


}
