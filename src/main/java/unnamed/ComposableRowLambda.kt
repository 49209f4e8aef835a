/*
 * Renders one row of a lazy list for a given index. It marks the item selected when the selection
 * is a SelectedItem with a matching id and gets its label from labelFor. ItemRow draws the row,
 * and an inset divider may follow. Compose change flags for scope and index decide whether the
 * body runs or the group is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

class ComposableRowLambda(
    private val items: List<RowItem>,
    private val selection: Selection,
    private val rowOptions: RowOptions,
    private val onItemClick: Function1<Any?, Any?>,
    private val labelFor: Function1<Long?, String>,
    private val dividerItems: List<Any?>,
    private val colors: ListRowStyle,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        var dirty = changed
        // A flag slot the caller left at 0 is resolved by asking the composer: scope becomes 4 if
        // changed, else 2; the index slot below gets 32 or 16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
        }
        // The body is skipped only when the masked flags equal exactly 146, meaning bits 0x80,
        // 0x10 and 0x02 are set and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // index must lie within items, or this lookup throws.
            val item = items[index]
            composerImpl.startReplaceGroup(1639019937)
            val id = item.id
            val selected = when (selection) {
                NoSelection -> false
                is SelectedItem -> selection.id == id
            }
            val label = labelFor(item.id)
            ItemRow(item, rowOptions, null, selected, onItemClick, label, composerImpl, 0)
            // Every row except the last one is followed by an inset divider.
            if (index < dividerItems.lastIndex) {
                // The test uses dividerItems' size: with three entries, lastIndex is 2, so rows 0
                // and 1 get a divider; an empty list gives −1 and no divider.
                composerImpl.startReplaceGroup(1639414907)
                // The inset divider (material3's, thickness left at its default) in the row style's divider colour.
                (@androidx.compose.runtime.Composable {
                    androidx.compose.material3.HorizontalDivider(
                        Modifier.padding(start = 52.dp, end = 16.dp),
                        color = colors.colors.dividerColor,
                    )
                } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
            } else {
                // Both branches open a replace group with a distinct key, so the single
                // endReplaceGroup after them stays balanced.
                composerImpl.startReplaceGroup(1626694429)
            }
            composerImpl.endReplaceGroup()
            // Closes the outer group opened before the row was drawn.
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
