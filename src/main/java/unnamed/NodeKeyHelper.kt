package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/**
 * The composite-key-hash step the Compose compiler emits for a layout node (Updater.set of
 * ComposeUiNode's SetCompositeKeyHash), under the names the decompiled layouts call: the setter runs when
 * the node is inserted or the hash changed. [owner] is the same composer, as the callers pass it twice.
 */
object NodeKeyHelper {

    @JvmStatic
    fun applyKeyHash(keyHash: Int, composer: Composer, setKeyHash: (Any?, Int) -> Unit, owner: Composer) =
        NodeUpdater.set(composer, keyHash, setKeyHash)

    /** The node's composition locals, then its composite key hash (the order the compiler emits them in). */
    @JvmStatic
    fun setLocalsAndKeyHash(
        composer: Composer,
        localMap: CompositionLocalMap,
        setLocals: (Any?, CompositionLocalMap) -> Unit,
        keyHash: Int,
        owner: Composer,
    ) {
        NodeUpdater.set(composer, localMap, setLocals)
        NodeUpdater.set(composer, keyHash, NodeSetters.SetCompositeKeyHash)
    }
}
