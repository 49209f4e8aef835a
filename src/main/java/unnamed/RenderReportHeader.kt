/*
 * Composes the header row of a table report. It remembers a layout state and a header row model
 * built from headers at a fixed 40.0f, then draws HeaderRowContent inside a transparent Surface. A
 * change to style, headers, columns, callbacks, onCellClick or interactive makes the body run,
 * while the height slot is always marked unchanged.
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
fun renderReportHeader(modifier: Modifier2, style: TableCellStyle, height: Float, headers: List<Any>, columns: List<Any>, callbacks: TableCellListener, onCellClick: Function1<Any?, Unit>, interactive: Boolean, composer: Composer, changed: Int) {
    var headerHeight = height
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-328701571)
    // Every input except modifier is compared here without looking at the caller's bits. 0x180
    // fills height's slot with 6, which counts as unchanged, and modifier's slot comes only from
    // changed.
    val dirty = changed or (if (composerImpl.changedInstance(style)) 32 else 16) or 0x180 or (if (composerImpl.changedInstance(headers)) 2048 else 1024) or (if (composerImpl.changedInstance(columns)) 16384 else 8192) or (if (composerImpl.changed(callbacks)) 131072 else 65536) or (if (composerImpl.changedInstance(onCellClick)) 1048576 else 524288) or (if (composerImpl.changed(interactive)) 8388608 else 4194304)
    // The body is skipped only when every slot's low bit is set and bit 0 is clear, giving exactly
    // 4793490. Example: a new interactive value adds 8388608 instead of 4194304, bit 22 stays
    // clear, and the body runs.
    if (composerImpl.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        var layoutValue = composerImpl.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        // HeaderLayoutState is built on first composition only and keeps the style and columns it
        // received then.
        if (layoutValue === emptySlot) {
            layoutValue = HeaderLayoutState(style, columns)
            composerImpl.updateRememberedValue(layoutValue)
        }
        val layoutState = layoutValue as HeaderLayoutState
        val headersChanged = composerImpl.changed(headers)
        var rowValue = composerImpl.rememberedValue()
        // The row model is rebuilt whenever headers no longer equals the stored value. It always
        // uses the key headerRow and a height of 40.0f.
        if (headersChanged || rowValue === emptySlot) {
            rowValue = TableRowModel("headerRow", 40.0f, headers)
            composerImpl.updateRememberedValue(rowValue)
        }
        val rowModel = rowValue as TableRowModel
        val surfaceContent1 = composableLambda(composerImpl, 1360337858, true, HeaderRowContent(rowModel, layoutState, modifier, 40.0f, columns, headers, interactive, callbacks, onCellClick, style, 1))
        (@Composable { androidx.compose.material3.Surface(color = androidx.compose.ui.graphics.Color.Transparent, content = surfaceContent1 as @Composable () -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
        // After a run, the restart lambda passes 40.0f as height.
        headerHeight = 40.0f
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> renderReportHeader(modifier, style, headerHeight, headers, columns, callbacks, onCellClick, interactive, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
