/*
 * Puts callback a into za2 nodes on create and on update. Equality compares a by identity, so a
 * new lambda instance counts as a change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ya2(val a: (Any?) -> Unit) : ModifierNodeElement<za2>() {
    override fun create(): za2 = za2().apply { z = a }

    override fun update(node: za2) {
        node.z = a
    }

    override fun equals(other: Any?): Boolean = (this === other) || ((other is ya2) && (other.a === this.a))

    override fun hashCode(): Int = a.hashCode()
}
