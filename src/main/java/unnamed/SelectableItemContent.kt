/*
 * Composable item content for an indexed list. It draws the row at the given index with its
 * selection state, title, subtitle and a trailing divider, and it skips recomposition when the
 * scope and index are unchanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer

class SelectableItemContent(
    val items: List<TreePickerRowUi>,
    val selection: ComposeSlotKey,
    val theme: TreePickerTheme,
    val onSelect: (Long?) -> Unit,
    val onLongPress: (Long?) -> Unit,
    val titleProvider: (Long?) -> String,
    val subtitleProvider: (Long) -> String?,
    val allItems: List<*>
) : Function4<CellValue, Int, Composer, Int, Unit> {
    override fun invoke(scope: CellValue, index: Int, composer: Composer, changed: Int) {
        var i = changed
        // Folds the scope and index change checks into the flags, unless the caller already
        // supplied them.
        if (changed and 0x6 == 0) i = changed or if (composer.changed(scope)) 0x4 else 0x2
        if (changed and 0x30 == 0) i = i or if (composer.changedInt(index)) 0x20 else 0x10

        // When skipping, the previous output for this group is kept through skipToGroupEnd.
        if (composer.shouldExecute(i and 0x1, i and 0x93 != 0x92)) {
            val row = items[index]
            composer.startReplaceGroup(1723048948)

            val key = row.folderId
            // NoSlotKey selects nothing, and a SelectedSlotKey selects only the row whose folderId
            // equals its id.
            val isSelected = when (selection) {
                NoSlotKey -> false
                is SelectedSlotKey -> selection.id == key
            }

            val title = titleProvider(key)
            // Rows with a null folderId get an empty subtitle, yet titleProvider is still asked
            // with null.
            val subtitle = if (key == null) "" else subtitleProvider(key) ?: ""

            ComposeWidgets.selectableRow(row, theme, null, isSelected, onSelect, onLongPress, title, subtitle, composer, 0)
            // Every row except the last one gets a divider below it
            ComposeWidgets.rowDivider(index < allItems.lastIndex, composer, 0)

            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
