/*
 * Wraps a table section in TableScaffolds.scaffold, passing the section's header and body states.
 * Its content is TableBodyContent, built from the section, layout info, callbacks, showFooter and
 * content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): its only caller is ReportTableContentLambda, which nothing names.
fun renderTableBody(section: SheetSectionBuilder, layoutInfo: CellSelectionMeta?, callbacks: TableCellListener, enabled: Boolean, showFooter: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    var currentEnabled = enabled
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1975957976)
    // enabled's slot is filled with 0xc00, the value 6, so it never counts as changed. content's
    // slot comes only from the caller. The body is skipped only when the masked flags equal 74898,
    // the all-unchanged value with bit 0 clear.
    val dirty = changed or (if (composerImpl.changedInstance(section)) 4 else 2) or (if (composerImpl.changedInstance(layoutInfo)) 32 else 16) or (if (composerImpl.changed(callbacks)) 256 else 128) or 0xc00 or (if (composerImpl.changed(showFooter)) 16384 else 8192)
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        TableScaffolds.scaffold(section.headerState, section.bodyState, composableLambda(composerImpl, -1216396953, true, TableBodyContent(section, layoutInfo, callbacks, showFooter, content, 11)), composerImpl, 384)
        // enabled isn't passed to TableBodyContent, and after a run the restart lambda passes true
        // for it.
        currentEnabled = true
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> renderTableBody(section, layoutInfo, callbacks, currentEnabled, showFooter, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
