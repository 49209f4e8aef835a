/*
 * Packs a selector number and six untyped slots into one two-argument function, so one class can
 * serve as several different callbacks. Each secondary constructor sets the slot order for its
 * use, and some of them reorder their parameters. invoke casts the slots back to the types that
 * the selected branch expects, then forwards them with the two call arguments. Selector 0 finishes
 * an app-config update and selector 1 handles a pointer drag by updating shared drag state. The
 * other branches render composable content with a Composer. A slot read by a branch whose casts
 * don't match what was stored fails with ClassCastException.
 */
package unnamed

import androidx.compose.ui.Modifier as Modifier2

import androidx.compose.runtime.internal.ComposableLambda


import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.Composer
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.AppConfigModal
import com.zoho.dashboards.zdfeature.askzia.askZiaAnswerContent
import kotlin.jvm.internal.Ref
import java.io.Serializable
import androidx.compose.ui.Modifier

/**
 * Shared two-argument callback; `$actionName` selects which body runs.
 */
class ActionDispatcher2 private constructor(
    val `$actionName`: Int,
    val `$type`: Any?,
    val `$content`: Any?,
    val `$modifier`: Any?,
    val `$renderer`: Any?,
    val `$onAction`: Any?,
    val `$onOperationComplete`: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds selector 4, putting content in the fifth slot and onItemComplete in the sixth, the
     * reverse of their parameter order, to match the casts in branch 4; flags is not stored.
     */
    constructor(
        label: BlockModel?,
        reportArray: List<*>?,
        bullet: ParagraphModel?,
        tableCell: Modifier2?,
        onItemComplete: Function2<*, *, *>?,
        content: Function0<*>?,
        flags: Int
    ) : this(4, label, reportArray, bullet, tableCell, content, onItemComplete)

    /**
     * Stores the arguments in parameter order under the given selector; any selector outside 0 to
     * 5 reaches the final branch of invoke.
     */
    constructor(
        first: Serializable?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        actionName: Int
    ) : this(actionName, first, second, third, fourth, fifth, sixth)

    /**
     * Behaves like the previous constructor; flags is accepted but not stored.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        flags: Int,
        actionName: Int
    ) : this(actionName, first, second, third, fourth, fifth, sixth)

    /**
     * Builds selector 0, moving reportArray to the second slot and currentConfig to the fourth so
     * they line up with the casts in branch 0.
     */
    constructor(
        indicesToDelete: ArrayList<*>?,
        currentConfig: AppConfigModal?,
        reportArray: ArrayList<*>?,
        indicesToUpdate: ArrayList<*>?,
        dashboardArray: Ref.ObjectRef<*>?,
        onActionPerformed: Function2<*, *, *>?
    ) : this(0, indicesToDelete, reportArray, indicesToUpdate, currentConfig, dashboardArray, onActionPerformed)

    /**
     * Builds selector 2, moving chart to the last slot after segments, state and content; flags is
     * not stored.
     */
    constructor(
        stateStorage: ComposableLambda?,
        modifier: Modifier2?,
        chart: Function2<*, *, *>?,
        segments: Function2<*, *, *>?,
        state: Function2<*, *, *>?,
        content: ScaleContinuation?,
        flags: Int
    ) : this(2, stateStorage, modifier, segments, state, content, chart)

    /**
     * The branch decides what p1 and p2 are: a config and an error for 0, a pointer change and an
     * offset for 1, and a composer and a changed-flags integer for the rest. Branches 0 and 3
     * return their callee's result, and the others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (this.`$actionName`) {
            0 -> {
                val indicesToDelete = this.`$type` as ArrayList<Int>
                val reportArray = this.`$content` as ArrayList<*>
                val indicesToUpdate = this.`$modifier` as ArrayList<Int>
                val currentConfig = this.`$renderer` as AppConfigModal
                val dashboardArray = this.`$onAction` as Ref.ObjectRef<*>
                val onActionPerformed = this.`$onOperationComplete` as Function2<String, ErrorInfo?, Unit>
                val appConfig = p1 as AppConfigModal
                val err = p2 as ErrorType
                // The callee takes the values in a different order from the slots: currentConfig
                // is passed before reportArray.
                return AppConfigUtils.onUpdateComplete(
                    indicesToDelete, currentConfig, reportArray, indicesToUpdate, dashboardArray,
                    onActionPerformed, appConfig, err
                )
            }

            1 -> {
                val renderedDashId = this.`$type` as Ref.BooleanRef
                val prevRenderedDashId = this.`$content` as Ref.BooleanRef
                val actionType = this.`$modifier` as NotificationStrings
                val drawer = this.`$renderer` as PlotBase
                val dashboardState = this.`$onAction` as NestedFlingConnector
                val actionMenuSupplier = this.`$onOperationComplete` as ActionMenuSupplier
                val componentState = p1 as PointerInputChange
                val absoluteX = p2 as Offset
                val state = componentState.position
                // A drag update needs both flags set. The second flag is only set afterwards, so
                // when it starts false, the first event just arms it.
                if (renderedDashId.element && prevRenderedDashId.element) {
                    val currentTime = componentState.uptimeMillis
                    val action = actionType.source as PositionTracker
                    // Records the event's uptime and position in the tracker held by
                    // actionType.source.
                    action.addPosition(currentTime, state)
                    val current = drawer.hitTest(state.x, state.y)
                    val lastPositionF = Offset(absoluteX.x, absoluteX.y)
                    val parentScroller = dashboardState.node
                    // If the node has a parent, that parent gets the offset first and whatever it
                    // consumes is subtracted. For example, p2 = (10, 4) with the parent consuming
                    // (3, 0) gives a drag of (7, 4); with no parent, the drag equals p2.
                    val parentScrollApplied = parentScroller?.parentNode()
                    val dragLength = lastPositionF -
                        (parentScrollApplied?.onPreScroll(lastPositionF, 1) ?: Offset.Zero)
                    // The supplier is changed in place and shared with the drag handler below, so
                    // its coordinates and phase must be set before refresh and onDrag.
                    actionMenuSupplier.x = dragLength.x
                    actionMenuSupplier.y = dragLength.y
                    actionMenuSupplier.action = DragPhase.UPDATE
                    actionMenuSupplier.refresh()
                    actionMenuSupplier.setTouchPosition(state.x, state.y)
                    val popupDelegate = drawer.layout.owner
                    val containerDelegate = popupDelegate.delegate
                    // With no ChartDragHandler on the owner's delegate, the update ends here; the
                    // hit-test result is used only by the handler.
                    val type = containerDelegate.dragHandler as ChartDragHandler?
                    type?.onDrag(current, drawer, actionMenuSupplier)
                }
                // This is set even when no update ran, and it is what arms the next event.
                prevRenderedDashId.element = true
                return unit
            }

            2 -> {
                val stateStorage = this.`$type` as ComposableLambda
                val modifier = this.`$content` as Modifier2
                val segments = this.`$modifier` as Function2<AppStateStorage, ActionMenuSupplier, Unit>
                val state = this.`$renderer` as Function2<PageScope, AppStateStorage, Unit>
                val content = this.`$onAction` as ScaleContinuation
                val chart = this.`$onOperationComplete` as Function2<Boolean, Function1<PeriodType, Unit>, Unit>
                val composer = p1 as Composer?
                p2 as Int
                // The incoming changed flags are only type-checked; a fixed flag value is passed
                // in their place.
                SegmentedLayout.render(
                    stateStorage, modifier, chart, segments, state, content,
                    composer, ChangedFlags.updateChangedFlags(196615)
                )
                return unit
            }

            // Unlike the other rendering branches, this one passes p2 through unchanged and
            // returns the call's result.
            3 -> {
                val reference = this.`$type` as String
                val errorMessage = this.`$content` as Function0<ZDCreditsInfo?>
                val answers = this.`$modifier` as List<CreditsUtilization>
                val state = this.`$renderer` as UiState
                val onHelp = this.`$onAction` as Function0<Unit>
                val onDismiss = this.`$onOperationComplete` as Function1<ActionItem2, Unit>
                val composer = p1 as Composer?
                val changed = p2 as Int?
                return askZiaAnswerContent(
                    reference, errorMessage, answers, state, onHelp, onDismiss,
                    composer, changed
                )
            }

            4 -> {
                val label = this.`$type` as BlockModel
                val reportArray = this.`$content` as List<ParagraphModel>
                val bullet = this.`$modifier` as ParagraphModel
                val tableCell = this.`$renderer` as Modifier2
                val content = this.`$onAction` as Function0<Unit>
                val onItemComplete = this.`$onOperationComplete` as Function2<DashboardData2?, ErrorInfo?, Unit>
                val composer = p1 as Composer?
                p2 as Int
                // The argument order differs from the slot order here: onItemComplete comes before
                // content.
                ContentLabelLayout.render(
                    label, reportArray, bullet, tableCell, onItemComplete,
                    content, composer, ChangedFlags.updateChangedFlags(1)
                )
                return unit
            }

            5 -> {
                val comparison = this.`$type` as ContentLabel
                val tag = this.`$content` as ChipGroup
                // characteristics may be null and is passed on as it is.
                val characteristics = this.`$modifier` as List<Characteristic>?
                val drawer = this.`$renderer` as ActionHandler
                val actionMenuSupplier = this.`$onAction` as Modifier2
                val state = this.`$onOperationComplete` as Function0<Unit>
                val composer = p1 as Composer?
                p2 as Int
                ColorUtils.chipGroupRow(
                    comparison, tag, characteristics, drawer, actionMenuSupplier, state,
                    composer, ChangedFlags.updateChangedFlags(1)
                )
                return unit
            }

            else -> {
                // Reached for any selector other than 0 to 5; renders cell content from the six
                // slots with a fixed changed-flags value.
                val modifier = this.`$type` as Modifier2
                val state = this.`$content` as RowNo2
                val sop = this.`$modifier` as CellEdges
                val sort = this.`$renderer` as CellStyle
                val data = this.`$onAction` as CellStyle2
                val aggregation = this.`$onOperationComplete` as Alignment4
                val composer = p1 as Composer?
                p2 as Int
                ExceptionMapper.cellContent(
                    modifier, state, sop, sort, data, aggregation, composer,
                    ChangedFlags.updateChangedFlags(196609)
                )
                return unit
            }
        }
    }
}
