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

    /**
     * The step the lowered layouts call after setting the node's composite key hash. The served compose-ui's Layout
     * has no step there (measure policy, locals, key hash, modifier; the key hash is set by [set] before it), so it
     * does nothing.
     */
    @JvmStatic
    fun syncKeyHash(composer: Composer) {
    }
}
