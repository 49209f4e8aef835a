/*
 * A modifier element that gives the node it creates a callback mapping an IntrinsicSizeSource to
 * an IntrinsicSizeProvider. Two elements are equal only when they hold the same callback instance,
 * so passing a new lambda instance makes the element unequal and leads to update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

private class LambdaNodeElement(
    private val callback: (IntrinsicSizeSource) -> IntrinsicSizeProvider
) : ModifierNodeElement<Modifier.Node>() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is LambdaNodeElement && callback === other.callback
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }

    override fun create(): Modifier.Node {
        return Modifier.Node(NodeDefaults.initial).apply {
            factory = callback
        }
    }

    override fun update(node: Modifier.Node) {
        with(node) {
            if (factory !== callback) {
                factory = callback
                // The provider is recomputed only when the node already has a source.
                // onProviderChanged runs only if the new provider differs by equals, so an equal
                // provider from a new callback triggers nothing.
                source?.also {
                    val newDelegate = callback(it)
                    if (newDelegate != provider) {
                        provider = newDelegate
                        onProviderChanged()
                    }
                }
            }
        }
    }
}
