/*
 * Builds and refreshes IntrinsicSizeModifier nodes for Compose: create makes a new node and update
 * rewrites an existing one, both setting intrinsicSize to the held source and enforceIntrinsic to
 * true. Compose compares elements with equals to decide whether update must run.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class IntrinsicSizeElement(
    private val source: IntrinsicSize
) : ModifierNodeElement<IntrinsicSizeModifier>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The source is compared by reference
        val otherElement = other as? IntrinsicSizeElement ?: return false
        return source === otherElement.source
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // The same source reference always gives the same hash, as equals requires.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun create(): IntrinsicSizeModifier {
        val node = IntrinsicSizeModifier(0)
        node.also {
            it.intrinsicSize = source
            it.enforceIntrinsic = true
        }
        return node
    }

    override fun update(node: IntrinsicSizeModifier) {
        node.also {
            it.intrinsicSize = source
            it.enforceIntrinsic = true
        }
    }
}
