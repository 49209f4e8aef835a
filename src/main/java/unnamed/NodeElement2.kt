/*
 * A Compose modifier element that builds a ConstrainedMeasureNode from a provider, a MutableState
 * and params. On update, it copies those three onto the existing node's layoutProvider,
 * scrollState and cache. equals and hashCode cover exactly these three values, so Compose skips
 * update while all of them match.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ModifierNodeElement

internal class NodeElement2<S : Any?>(
    private val provider: SourceProvider?,
    private val callback: MutableState,
    private val params: ParamsHolder,
) : ModifierNodeElement<ConstrainedMeasureNode>() {
    override fun hashCode(): Int {
        var result = params.hashCode()
        // A null provider contributes 0, matching equals, where two null providers compare equal.
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NodeElement2<*>) return false
        return other.provider == provider && other.callback == callback && other.params == params
    }

    override fun create() = ConstrainedMeasureNode(provider, callback, params)

    override fun update(node: ConstrainedMeasureNode) {
        node.layoutProvider = provider
        node.scrollState = callback
        node.cache = params
    }
}
