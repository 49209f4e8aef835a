/*
 * Four-argument lambda that holds pivot table state for lazy-list cell content. kind 0 casts its
 * arguments to item scope, changed flags, composer and flags. Then, for each visible column, it
 * remembers a tap handler and an action handler and draws the cell through
 * PivotTableCells.drawCell. Any other kind hands every captured value and the four arguments to
 * ZDPivotViewKt.renderHeaderCells and returns its result.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composer
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PivotCellLambda(
    val model: PivotTableModel,
    val state: MutableState<*>,
    val renderer: PivotRenderer,
    val payload: Any,
    val bounds: Bounds,
    val extra: Any,
    val s1: MutableState<*>,
    val s2: MutableState<*>,
    val s3: MutableState<*>,
    val s4: MutableState<*>,
    val s5: MutableState<*>,
    val s6: MutableState<*>,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override operator fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? = when (kind) {
        0 -> {
            val style = payload as CellStyle
            val modifier = extra as CellActionsHolder
            val scope = a as LazyItemScope
            val changed = b as Int
            val composer = c as Composer
            val flags = d as Int
            // Runs unless the 0x81 bits read exactly 128; e.g. flags 128 skips, while 129 or 0
            // runs.
            if (composer.shouldExecute((flags and 0x81) != 128, flags and 1)) {
                model.visibleColumns.forEachIndexed { index, column ->
                    val cached = composer.changed(state) or composer.changed(index)
                    var onTap = composer.rememberedValue()
                    if (cached || onTap == Composer.Empty) {
                        onTap = { _: Any? -> ZDPivotViewKt.dismissCellMoreOptions(state) }
                        composer.updateRememberedValue(onTap)
                    }
                    val cellModifier = LayoutModifiers.withLayoutCallback(androidx.compose.ui.Modifier, onTap as (Any?) -> Unit)
                    // Setting "0" gives LEFT and "2" gives RIGHT; any other value, such as "1",
                    // gives CENTER.
                    val align = when (model.settings.alignment) {
                        "0" -> TextAlignment4.LEFT
                        "2" -> TextAlignment4.RIGHT
                        else -> TextAlignment4.CENTER
                    }
                    // s1 must hold a List, or the cast throws.
                    val values = s1.value as List<*>
                    val interactive = model.isInteractive
                    // changedInstance compares by identity, so the action handler is rebuilt only
                    // for a different model object. The state holders s2 to s6 are passed
                    // themselves, not their values.
                    val modelChanged = composer.changedInstance(model)
                    var onAction = composer.rememberedValue()
                    if (modelChanged || onAction == Composer.Empty) {
                        onAction = { p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any? ->
                            ZDPivotViewKt.handleCellAction(model, s2, s3, s4, s5, s6, p1, p2, p3, p4, p5, p6)
                        }
                        composer.updateRememberedValue(onAction)
                    }
                    PivotTableCells.drawCell(
                        cellModifier, column, renderer, values, model, align, style, interactive, bounds,
                        onAction as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit, modifier, composer, 0
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> ZDPivotViewKt.renderHeaderCells(model, state, renderer, payload as BorderProps, bounds, extra as ZDPivotCellActions, s1, s2, s3, s4, s5, s6, a as LazyItemScope, b as Int, c as Composer, d as Int)
    }
}
