/*
 * Runs tweakProvider's factory against the given store and writes the resulting SeriesValue into
 * the node for preset's key. An ownerId of 0 writes secondValue, and any other ownerId writes
 * firstValue.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class SeriesPropertySetter(
    val preset: ContentDrawScope,
    val tweakProvider: NotificationHelper,
    val ownerId: Int
) : (TreeStore) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(ws: TreeStore) {
        val kind: Int = ownerId
        val preset = preset
        val tweakProvider = tweakProvider
        when (kind) {
            0 -> ws.nodeFor(preset.key).secondValue =
                (tweakProvider.factory as Function1<TreeStore, Any?>).invoke(ws) as SeriesValue
            else -> ws.nodeFor(preset.key).firstValue =
                (tweakProvider.factory as Function1<TreeStore, Any?>).invoke(ws) as SeriesValue
        }
    }
}
