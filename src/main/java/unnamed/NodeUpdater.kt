package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * Updater.set of the Compose runtime, for the node being composed, in a form that Java and plain
 * Kotlin call as NodeUpdater.set(composer, value, setter): the setter runs on the node when it is
 * inserted or when value differs from the one remembered for it.
 */
object NodeUpdater {

    @JvmStatic
    fun set(composer: Composer, value: Int, block: (ComposeUiNode, Int) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }

    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: (ComposeUiNode, V) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }
}
