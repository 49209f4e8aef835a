package unnamed

import androidx.compose.runtime.Composer

/**
 * Updater.set of the Compose runtime for the node being composed, in a form that Java and plain
 * Kotlin call as NodeUpdater.set(composer, value, setter): the setter runs on the node when the
 * node is being inserted or when value differs from the one remembered for it.
 */
object NodeUpdater {

    @JvmStatic
    fun <N, V> set(composer: Composer, value: V, block: N.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
