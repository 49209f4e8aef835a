/*
 * Packs many small callbacks into one function class: the id chosen at construction picks a branch
 * in invoke, and that branch casts the two captured values and the input to the types it expects.
 * A value of the wrong type throws ClassCastException at its cast, or later for generic and
 * function types, whose casts are unchecked. Most branches run a side effect and return Unit. Ids
 * 4 and 19 return a new value, and the delegating and save branches return whatever their callee
 * returns.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import android.content.Context
import com.zoho.dashboards.common.deliverPivotData
import com.zoho.dashboards.common.deliverPivotSave
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.di.network.ZDNetworkServiceFactory
import com.zoho.dashboards.zdapp.report.toShareViewMeta
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortField
import com.zoho.dashboards.zdfeature.home.ui.computeDropOffset
import com.zoho.dashboards.zdfeature.home.ui.invokeFieldCallback
import com.zoho.dashboards.zdfeature.home.ui.onTabSelected
import com.zoho.dashboards.zdfeature.home.ui.selectAskZiaTab
import com.zoho.dashboards.zdfeature.home.ui.selectTabAtIndex
import com.zoho.dashboards.zdfeature.reports.pivot.invokeOtherActionWithFlag
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions
import com.zoho.dashboards.zdfeature.reports.ui.setComingSoonFeature
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import com.zoho.dashboards.zdfeature.settings.ui.ZDPrivacySecurityAction
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityViewModel
import com.zoho.zadashboards.R
import java.util.ArrayList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Shared one-argument function object; [id] selects the behaviour and [first] and [second]
 * hold the values it captured.
 */
class SwitchLambda2(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * The service argument is not stored; this constructor always builds id 28, so invoke hands
     * the callback and request to deliverPivotData.
     */
    constructor(service: TaggedHolder, callback: (String?, ZDErrorType) -> Unit, request: ApiRequestType) : this(28, callback, request)

    /**
     * The function-type and generic casts below check only the outer class, so a mismatched lambda
     * or list fails when it is called or read, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val first = this.first
        val second = this.second
        // Ids 0 to 28 have their own branches; any other id falls through to the table report
        // event handler at the end.
        return when (id) {
            // The more-options selection filter: a newly chosen type is passed on with the filter set to it.
            0 -> {
                val filter = first as ZDGlobalMoreViewOption.SelectionFilter
                val type = input as SelectionFilterType
                if (type != filter.selectedFilterType) {
                    (second as (Any?) -> Unit).invoke(filter.setSelected(type))
                }
                Unit
            }
            // Ids 1, 2, 3, 6, 7, 10, 13, 25, 27 and 28 only delegate: they pass first, second and
            // input in that order and return the callee's result.
            1 -> selectTabAtIndex(first as ArrayList<SectionValue>, second as (Any?) -> Unit, input as Int)
            2 -> selectAskZiaTab(first as SectionValue, second as (Any?) -> Unit, input as Int)
            3 -> onTabSelected(first as HomeChromeState, second as (Any?) -> Unit, input as SectionValue)
            4 -> {
                val usersRepository = first as EngagementStatsDao
                val organization = second as Organization
                val state = input as HomeChromeState
                // The provider's result is cast to List<AccessFilter> without checking its
                // elements.
                val availableTabs = usersRepository.tabsProvider(
                    state.selectedTab,
                    organization,
                    state.isFiltering()
                ) as List<AccessFilter>
                // Keeps the current filter if it is still offered, otherwise takes the first
                // offered one; with selected X and offered [A, B], the result is A. If this gives
                // null, ALL is used below.
                val validCurrentFilter = if (state.selectedFilter in availableTabs) state.selectedFilter else ListUtils.firstOrNull(availableTabs)
                // The input state is not changed; a copy with the new organization, filter and
                // filter list is returned.
                state.copy(
                    selectedOrg = organization,
                    selectedFilter = validCurrentFilter ?: AccessFilter.ALL,
                    availableFilters = availableTabs
                )
            }
            5 -> {
                val context = first as Context
                val onClick = second as (Boolean) -> Unit
                val item = input as ListItemData
                // Only an item whose title equals the localized string for that option passes
                // false; every other item passes true.
                if (item.title == context.getString(R.string.zd_insights_text_option)) {
                    onClick.invoke(false)
                } else {
                    onClick.invoke(true)
                }
                Unit
            }
            6 -> invokeFieldCallback(first as (Any?, Any?) -> Unit, second as ZDItemSortField, input as Rect)
            7 -> computeDropOffset(first as Rect, second as AskZiaMessageItem, input as DensityScale)
            8 -> {
                val item = first as ListItemData
                val onSelection = second as (ListItemData) -> Unit
                val selected = input as Boolean
                // The selection state is written before the callback runs, so the callback sees
                // the new value.
                item.selectionState.value = selected
                onSelection.invoke(item)
                Unit
            }
            9 -> {
                (first as ListSwitchItemListener).onListSwitchItemToggle(second as ListSwitchItem, input as Boolean)
                Unit
            }
            10 -> ZDNetworkServiceFactory.resolveAccountsServer(
                first as ZDNetworkServiceFactory,
                second as ZDSSOKitProvider,
                input as Boolean
            )
            11 -> {
                val session = first as Session
                val items = second as List<Any?>
                val database = input as SqlDatabase
                // Writes all captured items through the session's dao into the database given as
                // input.
                session.dao.saveAll(database, items)
                Unit
            }
            12 -> {
                val onToggle = first as (ToggleItem, Boolean) -> Unit
                val item = second as ToggleItem
                val checked = input as Boolean
                onToggle.invoke(item, checked)
                Unit
            }
            13 -> invokeOtherActionWithFlag(first as (Any?, Any?) -> Unit, second as PivotMoreOption, input as Boolean)
            14 -> {
                val viewModel = first as PivotVisualViewModel
                val data = second as DataBarSetting
                // Throws if the holder's current value is not a PivotVisualizationOptions.
                val options = viewModel.visualStateHolder.value as PivotVisualizationOptions
                // The input is ignored; the new setting negates the captured one, so enabled true
                // gives DataBarSetting(false).
                val setting = DataBarSetting(!data.enabled)
                options.currentOption.value = VisualOption(R.string.zd_pivot_visuals_databar, setting)
                Unit
            }
            // The data-bar "with data" switch: sends the flipped setting read at composition, not the switch's value.
            15 -> {
                val settings = second as DataBarSettings
                (first as ZDVisualSettingsViewModel).state.onSelect(
                    ZDPivotVisualizationOptions.computeValueFor(DataBarSettings(!settings.withData))
                )
                Unit
            }
            16 -> {
                val viewModel = first as PivotVisualViewModel
                val data = second as SparklineStyle
                val options = viewModel.visualStateHolder.value as PivotVisualizationOptions
                // As with id 14, the input is ignored: captured withData false gives
                // SparklineStyle(true).
                val setting = SparklineStyle(!data.withData)
                options.currentOption.value = VisualOption(R.string.zd_pivot_visuals_sparkline, setting)
                Unit
            }
            // The sparkline "with data" switch: toggles from the current state, not the switch's value.
            17 -> {
                val uiState = second as SparklineStyle
                (first as ZDVisualSettingsViewModel).state.onSelect(
                    selectedItem = ZDPivotVisualizationOptions.computeValueFor(
                        visualOption = SparklineStyle(!uiState.withData)
                    )
                )
                Unit
            }
            18 -> {
                val fieldId = first as String
                val table = second as PivotTableModel
                val value = input as String
                // The key is the field id, "-P-", then the value, with "-NA-", blank and the
                // escaped null marker all replaced by "--NULL--". For example, field "f1" with
                // value "-NA-" removes "f1-P---NULL--".
                table.removeSortItem(
                    fieldId + "-P-" +
                        if (value != "-NA-" && value != "" && value != "&hyp;&hyp;NULL&hyp;&hyp;") value else "--NULL--"
                )
                Unit
            }
            19 -> {
                val style = first as PivotData
                val position = second as CellPosition
                val cell = input as PivotCell
                // Only subtotal cells are changed; any other cell is returned as it is.
                val subTotalCell = cell as? SubTotalCell
                if (subTotalCell != null) {
                    // Totals show unless the style is top-only and the position is not TOP:
                    // topOnly true at BOTTOM gives false, and topOnly false gives true anywhere.
                    subTotalCell.copy(showTotal = !style.topOnly || position == CellPosition.TOP)
                } else {
                    cell
                }
            }
            20 -> {
                val cellActions = first as CellActionsHolder?
                val expandState = second as MutableState<Boolean>
                val cell = input as NamedItem
                // When no cell actions are captured the call is skipped, but the menu state below
                // is still set to false.
                cellActions?.expandPerformedOnCell(cell)
                expandState.value = false
                Unit
            }
            // The pivot more-options expand action: the cell actions hear of the expand, then the menu closes.
            21 -> {
                (first as ZDPivotCellActions?)?.expandPerformedOnCell(input as NamedItem)
                (second as MutableState<Boolean>).value = false
                Unit
            }
            // The privacy screen's action handler: back goes to the caller, every other action to the view model.
            22 -> {
                val action = input as ZDPrivacySecurityAction
                if (action is ZDPrivacySecurityAction.NavigateBack) (first as () -> Unit).invoke()
                else (second as ZDPrivacySecurityViewModel).onAction(action)
                Unit
            }
            // The report screen's share request: the share target built from the report's ids and the given title.
            23 -> {
                (second as MutableState<ShareViewMeta?>).value = (first as ZDReportViewModel).toShareViewMeta(input as String)
                Unit
            }
            24 -> {
                val store = first as GalleryStore
                val report = second as Report
                val database = input as SqlDatabase
                // Unlike most branches, this returns the result of save rather than Unit.
                store.dao.save(database, report)
            }
            25 -> setComingSoonFeature(first as String, second as MutableState<Any?>, input as QuestionConfig)
            26 -> {
                // The stored colour values are reinterpreted through toULong as packed Compose
                // colours.
                val colors = first as ShimmerBarColors
                val animShift = second as State<*>
                val canvas = input as DrawScope2
                // The brush runs from the base colour to the highlight and back to the base.
                val gradientColors = listOf(
                    Color(colors.baseColor.toULong()),
                    Color(colors.highlightColor.toULong()),
                    Color(colors.baseColor.toULong())
                )
                val start = Offset.Zero
                // The same animated number is used for x and y, so the gradient runs diagonally
                // from the origin; a value of 100 ends it at (100, 100).
                val shiftX = (animShift.value as Number).toFloat()
                val shiftY = (animShift.value as Number).toFloat()
                val end = Offset(shiftX, shiftY)
                canvas.drawRect(Brush.linearGradient(gradientColors, start, end))
                Unit
            }
            // Ids 27 and 28 differ only in the callback type and the deliver function used.
            27 -> deliverPivotSave(first as (Boolean, ZDErrorType) -> Unit, second as ApiRequestType, input as SealedPayload)
            28 -> deliverPivotData(first as (String?, ZDErrorType) -> Unit, second as ApiRequestType, input as SealedPayload)
            else -> ZDTableReportState.handleReportEvent(
                first as () -> Unit,
                second as ZDTableReportState,
                input as TableReportEvent
            )
        }
    }
}
