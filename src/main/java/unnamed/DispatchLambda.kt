/*
 * One Function1 class stands for seven different callbacks. The kind value picks the branch in
 * invoke, and each branch casts the six captured values first to sixth, plus the argument, to the
 * types it needs. Kind 0 draws lines for layout children. Kinds 1 to 5 hand everything to a named
 * function and return its result. Kind 6 adds list rows to a lazy list, and any other kind
 * registers five navigation screens. A value of the wrong type for its kind only fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.dashboards.reportView.tooltip.populateDefaultEntries
import com.zoho.dashboards.shareview.RequestProgressStatus
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportFormState
import com.zoho.dashboards.zdfeature.askzia.onSaveReportItem
import com.zoho.dashboards.zdfeature.notification.ui.onNotificationRowTap
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewActions
import com.zoho.dashboards.zdfeature.reports.tooltip.defaultModeLazyContent
import kotlin.jvm.internal.Ref
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.compose.runtime.MutableState
import unnamed.ZDNotificationDTO as NotificationDto
import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * kind is fixed at construction, so one instance always runs the same branch of invoke.
 */
class DispatchLambda(val first:Any?,val second:Any?,val third:Any?,val fourth:Any?,val fifth:Any?,val sixth:Any?,val kind:Int):Function1<Any?,Any?>{
    /**
     * Builds a kind 6 instance. The parameters take the list before the row model, but they are
     * passed on so that the row model lands in first and the list in second, which matches the
     * casts in branch 6.
     */
    constructor(second:List<*>,first:ListRowModel,third:ListRowState,fourth:Function1<*,*>,fifth:Function1<*,*>,sixth:ListRowStyle):this(first,second,third,fourth,fifth,sixth,6)

    override fun invoke(input:Any?):Any?{
        return when(kind){
            // Pairs each style with the list child at the same index: styles [FILL, STROKE] draw
            // child 0 with FILL and child 1 with STROKE. The list must hold at least as many
            // children as there are styles, or list.get fails.
            0->{val styles = first as Array<Paint.Style>
val list = second as List<*>
val layoutScope = third as LayoutScope
val firstRef = fourth as Ref.IntRef
val secondRef = fifth as Ref.IntRef
val measurePolicy = sixth as BoxMeasurePolicy
val drawScope = input as DrawScope
var i :Int=0
for (style in styles as Array<Paint.Style>) {
    // The two IntRef values are read on each call, so changes made to them after construction are
    // seen by later draws.
    LayoutDefaults.drawLine(
        drawScope,
        style,
        list.get(i) as LayoutChild,
        layoutScope.getLayoutDirection(),
        firstRef.element,
        secondRef.element,
        measurePolicy.alignment
    )
    i++
}
return Unit}
// Kinds 1 to 5 pass the six captured values and the argument straight through, in order, and
// return whatever the target returns.
1->{ShareViewPresenter.onAllRemoveRequestsDone(first as RequestProgressStatus, second as RequestProgressStatus, third as RequestProgressStatus, fourth as Ref.BooleanRef, fifth as ShareViewPresenter, sixth as Function1<*,*>, input as Boolean)}
2->{onSaveReportItem(first as Function1<*,*>, second as ZDAskZiaActiveVisualOverlay, third as ZDAskZiaSaveReportFormState, fourth as Function1<*,*>, fifth as FolderPickerState, sixth as ReportDataHandler, input as ItemRef)}
3->{onNotificationRowTap(first as Function1<*,*>, second as Function1<*,*>, third as MutableState<*>, fourth as MutableState<*>, fifth as MutableState<*>, sixth as MutableState<*>, input as NotificationDto)}
// Kinds 4 and 5 take arguments of the same shape but cast them to tooltip types from two different
// packages, so their captured values are not interchangeable.
4->{defaultModeLazyContent(first as ZDTooltipState, second as TooltipValueState, third as TooltipValueState, fourth as TooltipValueState, fifth as ZDTooltipViewActions, sixth as Function1<*,*>, input as LazyListScope)}
5->{populateDefaultEntries(first as com.zoho.dashboards.reportView.tooltip.ZDTooltipState, second as TooltipValueState, third as TooltipValueState, fourth as TooltipValueState, fifth as com.zoho.dashboards.reportView.tooltip.ZDTooltipViewActions, sixth as Function1<*,*>, input as LazyListScope)}
// Adds one lazy item per list element, so an empty list adds none. Each item's key comes from
// ItemKeyLambda over the list, and its content comes from ComposableRowLambda wrapped by
// composableLambdaInstance with a fixed key and tracking on.
6->{val list = second as List<*>
val rowModel = first as ListRowModel
val rowState = third as ListRowState
val firstCallback = fourth as Function1<*,*>
val secondCallback = fifth as Function1<*,*>
val rowStyle = sixth as ListRowStyle
val scope = input as LazyListScope
val keySelector = KeySelectorLambda(1)
val size = list.size
val itemKey = ItemKeyLambda(27, keySelector, list)
val itemGetter = IndexedListGetter(list, 13)
val rowContent = ComposableRowLambda(list, rowModel, rowState, firstCallback, secondCallback, list, rowStyle)
val composable = composableLambdaInstance(2039820996, true, rowContent)
(scope as ComposeScopeImpl).addItems(size, itemKey, itemGetter, composable)
return Unit}
else->{val viewModel = first as ReportInsightsViewModel
val callback = second as Function0<*>
val hostModel = third as ZDHostModel
val stateHolder = fourth as ViewStateHolder
val state = fifth as MutableState<*>
val secondaryState = sixth as MutableState<*>
val binder = input as NavGraphBuilder
// viewModel, stateHolder and callback are shared by several of the screens below, so each of those
// screens sees the same instances.
val loadingContent = ComposeDispatchLambda(9, viewModel, callback)
UtilityHelpers.addDestinationRoute(
    builder = binder,
    route = "diagnose_loading",
    content = composableLambdaInstance(-1776706698, true, loadingContent) as @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
)
val diagnoseContent = ShareViewContentLambda(viewModel, hostModel, stateHolder, callback, state, 2)
UtilityHelpers.addDestinationRoute(
    builder = binder,
    route = "diagnose",
    content = composableLambdaInstance(-1653511059, true, diagnoseContent) as @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
)
val knowMoreContent = ShareScreenLambda(state, viewModel, stateHolder, 1)
UtilityHelpers.addDestinationRoute(
    builder = binder,
    route = "know_more",
    content = composableLambdaInstance(-71158994, true, knowMoreContent) as @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
)
// model_details is the only screen given secondaryState; state goes to diagnose and know_more
// instead.
val modelDetailsContent = ZDComposableContentLambda(viewModel, secondaryState, hostModel, stateHolder)
UtilityHelpers.addDestinationRoute(
    builder = binder,
    route = "model_details",
    content = composableLambdaInstance(1511193071, true, modelDetailsContent) as @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
)
val errorContent = ShareScreenLambda(viewModel, stateHolder, callback)
UtilityHelpers.addDestinationRoute(
    builder = binder,
    route = "diagnose_error",
    content = composableLambdaInstance(-1201422160, true, errorContent) as @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
)
// Returns Unit as the branch value, as kinds 0 and 6 do.
Unit}}
}
}
