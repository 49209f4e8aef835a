package unnamed

import androidx.compose.runtime.Composer

/**
 * NodeUpdater under the name some callers use. Both update and set are the Updater.set that the
 * Compose compiler emits for a node's properties (measure policy, locals, modifier, view
 * callbacks): the setter runs when the node is being inserted or when the value changed.
 */
object NodeUpdates {

    @JvmStatic
    fun <N, V> update(composer: Composer, value: V, block: N.(V) -> Unit) = NodeUpdater.set(composer, value, block)

    @JvmStatic
    fun <N, V> set(composer: Composer, value: V, block: N.(V) -> Unit) = NodeUpdater.set(composer, value, block)
}
