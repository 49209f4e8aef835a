/*
 * Composes the body rows of one row group of a table report. It remembers a layout state built
 * from the group's cells and a row model keyed by the group's rowKey, then draws BodyRowsContent
 * inside a transparent Surface. The row model follows columns and rowHeight, while the layout
 * state keeps what it received on first composition. The remaining arguments, including onLoadMore
 * and rowItems, go straight to BodyRowsContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): its only caller is ZDTableReportLambda, which nothing names.
fun renderReportRows(modifier: Modifier2, rowItems: ArrayList<Any>, style: TableCellStyle, group: RowGroup, rowHeight: Float, columns: List<Any>, onLoadMore: Function0<Unit>, rowClickHandler: RowClickHandler, callbacks: TableCellListener, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1245985266)
    // onLoadMore adds no bits here, so its slot is whatever the caller sent. If the caller left
    // that slot clear, bit 19 is never set, the masked test below never matches, and the body runs
    // on every call.
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changedInstance(rowItems)) 32 else 16) or (if (composerImpl.changedInstance(style)) 256 else 128) or (if (composerImpl.changedInstance(group)) 2048 else 1024) or (if (composerImpl.changed(rowHeight)) 16384 else 8192) or (if (composerImpl.changedInstance(columns)) 131072 else 65536) or (if (composerImpl.changedInstance(rowClickHandler)) 8388608 else 4194304) or (if (composerImpl.changed(callbacks)) 67108864 else 33554432)
    // 38347922 is the value with each slot's unchanged bit set and bit 0 clear; any other masked
    // value runs the body.
    if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        val cells = group.cells
        var layoutValue = composerImpl.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (layoutValue === emptySlot) {
            // Built once from the first group, cells and style; a later group or style doesn't
            // replace it.
            layoutValue = RowsLayoutState(cells, style, group)
            composerImpl.updateRememberedValue(layoutValue)
        }
        val layoutState = layoutValue as RowsLayoutState
        // Reuses rowHeight's slot rather than comparing it again. Only the exact value 16384,
        // meaning different, counts as a height change.
        val heightChanged = (dirty and 0xe000) == 16384
        val rowChanged = composerImpl.changed(columns) or heightChanged
        var rowValue = composerImpl.rememberedValue()
        // A new group alone doesn't rebuild the row model, so its key stays the rowKey of the
        // group seen at the last rebuild.
        if (rowChanged || rowValue === emptySlot) {
            rowValue = TableRowModel(group.rowKey, rowHeight, columns)
            composerImpl.updateRememberedValue(rowValue)
        }
        val rowModel = rowValue as TableRowModel
        val surfaceContent2 = composableLambda(composerImpl, -599901997, true, BodyRowsContent(rowModel, layoutState, modifier, rowHeight, cells, columns, onLoadMore, group, rowItems, callbacks, style, rowClickHandler, 0))
        (@Composable { androidx.compose.material3.Surface(color = androidx.compose.ui.graphics.Color.Transparent, content = surfaceContent2 as @Composable () -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> renderReportRows(modifier, rowItems, style, group, rowHeight, columns, onLoadMore, rowClickHandler, callbacks, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
