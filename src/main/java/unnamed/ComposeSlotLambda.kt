/*
 * Packs captured values into one three-argument composable callback, and its kind picks the body.
 * Kinds 0, 1 and 3 pass the captures and the composer on to shared composable functions, and kind
 * 2 draws a pivot expand icon with a remembered click action. The last branch builds a measured
 * multi-layout for a folder entry. Each secondary constructor maps its arguments onto the generic
 * slots, so the casts in invoke hold only for the kind that constructor sets.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.zoho.dashboards.shareview.views.permissionChipContent
import com.zoho.dashboards.zdfeature.insights.ui.renderModelDetailsGrid
import com.zoho.dashboards.zdfeature.reports.pivot.renderExpandIconLambda
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The slots are untyped so that one class serves every kind, and itemIndex carries the integer
 * capture (a row index, an item index or a button setting).
 */
class ComposeSlotLambda private constructor(val kind: Int, val updateScroll: Any?, val label: Any?, val onResult: Any?, val message: Any?, val itemIndex: Int) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Pivot form, where the caller picks kind 2 or 3: pivotGrid, rowData, colData and ctx go into
     * updateScroll, label, onResult and message, and rowIndex goes into itemIndex.
     */
    constructor(
        pivotGrid: PivotTableModel,
        rowData: PivotData,
        colData: PivotCell,
        rowIndex: Int,
        ctx: Any?,
        kind: Int
    ) : this(kind, pivotGrid, rowData, colData, ctx, rowIndex)

    /**
     * Kind 1: dates goes to updateScroll and the visible-range list goes to message, which matches
     * the order in which invoke passes them to renderModelDetailsGrid.
     */
    constructor(
        updateSnapshotsWithVisibleRange: List<*>,
        dates: List<*>,
        itemIndex: Int,
        onClick: MutableState,
        dataPoint: PeriodChartData
    ) : this(1, dates, onClick, dataPoint, updateSnapshotsWithVisibleRange, itemIndex)

    /**
     * Kind 0: buttonHeight is stored in message and later cast to MutableList<String>, and
     * buttonEnabled is stored in itemIndex.
     */
    constructor(
        onUpdate: Callback2,
        ecapp_name: Ref.BooleanRef,
        errorMessage: String,
        buttonHeight: List<*>,
        buttonEnabled: Int
    ) : this(
        0, onUpdate, ecapp_name, errorMessage, buttonHeight, buttonEnabled
    )

    /**
     * Kind 4: openAction lands in label and text in onResult, and the last branch reads them back
     * as theme and text.
     */
    constructor(
        element: FolderEntry2,
        index: Int,
        text: String,
        openAction: ChartTheme,
        block: List<*>
    ) : this(
        4, element, openAction, text, block, index
    )

    /**
     * p2 is the Composer in every branch, while p1 is the scope or pivot cell and p3 is the
     * changed-flags Int where a branch passes it on.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val v = Modifier
        return when (kind) {
            0 -> {
                permissionChipContent(
                    updateScroll as Callback2,
                    label as Ref.BooleanRef,
                    onResult as String,
                    message as MutableList<String>,
                    itemIndex,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }

            1 -> {
                renderModelDetailsGrid(
                    message as List<*>,
                    updateScroll as List<*>,
                    itemIndex,
                    label as MutableState,
                    onResult as PeriodChartData,
                    p1 as ContentScope,
                    p2 as Composer,
                    p3 as Int
                )
            }

            2 -> {
                val pivotGrid = updateScroll as PivotTableModel
                val rowData = label as PivotData
                val colData = onResult as PivotCell
                val total = message as PivotCellActions
                val cell = p1 as PivotDataCell
                val composer = p2 as Composer
                val isExpandable = pivotGrid.isExpandable(rowData, colData, itemIndex)
                val isExpandedState = !isExpandable
                val colGroupKeys = colData.displayKey(pivotGrid.layoutInfo)
                val data = DirectRowCell(rowData, itemIndex, cell, isExpandedState, colGroupKeys)
                val modifier = v.size((composer.consume(LocalIconSize) as Number).toFloat())
                // The click action is rebuilt only when the actions object or the cell data
                // changes by identity, or on first composition when the slot is Composer.Empty.
                // Otherwise the remembered wrapper is reused, so the clickable modifier gets a
                // stable lambda.
                val changed = composer.changedInstance(total) or composer.changedInstance(data)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = ActionWrapper(10, total, data)
                    composer.updateRememberedValue(action)
                }
                ExpandIcon(clickableArea(modifier, false, action as () -> Unit, 31), isExpandable, composer, 0)
                Unit
            }

            3 -> {
                val pivotGrid = updateScroll as PivotTableModel
                val rowData = label as PivotData
                val colData = onResult as PivotCell
                val actions = message as ZDPivotCellActions
                val cell = p1 as PivotDataCell

                renderExpandIconLambda(pivotGrid, rowData, colData, itemIndex, actions, cell, p2 as Composer, p3 as Int)
            }

            else -> {
                val folder = updateScroll as FolderEntry2
                val text = onResult as String
                val theme = label as ChartTheme
                val items = message as List<*>
                val modifier = v.fillMaxWidth(1.0f)
                val composer = p2 as Composer
                // The outer group opened here is closed by the final endReplaceGroup, and each
                // inner group wraps one remembered value. These starts and ends must keep the same
                // order on every recomposition, or the remembered slots stop lining up.
                composer.startReplaceableGroup(-270267587)
                composer.startReplaceableGroup(-3687241)
                val measurerSlot = composer.rememberedValue()
                val measurer = (if (measurerSlot === Composer.Empty) LayoutSlots.newMeasurer(composer) else measurerSlot) as LayoutMeasurer
                composer.endReplaceGroup()
                composer.startReplaceableGroup(-3687241)
                val scopeSlot = composer.rememberedValue()
                val scope = (if (scopeSlot === Composer.Empty) LayoutSlots.newScope(composer) else scopeSlot) as LayoutScope
                composer.endReplaceGroup()
                composer.startReplaceableGroup(-3687241)
                // Only this boolean state is written back through updateRememberedValue, and it
                // starts as false.
                var stateSlot = composer.rememberedValue()
                if (stateSlot === Composer.Empty) {
                    stateSlot = stateOf(false)
                    composer.updateRememberedValue(stateSlot)
                }
                composer.endReplaceGroup()
                // rememberLayoutPolicy returns a pair: the measure policy and a callback that is
                // handed to the content block.
                val pair = rememberLayoutPolicy(scope, stateSlot as MutableState, measurer, composer)
                val policy = pair.first as LayoutPolicy
                val onHelpersChanged = pair.second as () -> Unit
                // The content closure captures the scope, the policy callback and every folder
                // capture, and the semantics block receives the measurer.
                multiMeasureLayout(
                    modifier.semantics(false, SemanticsBlock(measurer, 12)),
                    composableBlock(composer, -819894182, LayoutContent(scope, onHelpersChanged, folder, itemIndex, text, theme, items)),
                    policy,
                    composer,
                    48
                )
                composer.endReplaceGroup()
                Unit
            }
        }
    }
}
