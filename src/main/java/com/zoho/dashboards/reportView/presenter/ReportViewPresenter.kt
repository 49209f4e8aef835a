/*
 * Connects callbacks from a ZChart and its axes to the shared ReportPresenter state and to the
 * view protocol. Selection, drill, add, delete and scroll events write presenter fields such as
 * tooltipState, filterDetails and drawTooltipMarker. They also set the shared
 * DrillEventsHandler.xSelection flag, which the drill handling then reads. The add and delete
 * callbacks clear the animation flag on ChartUserData, post a FilterDetails record and clear the
 * chart's selection. After that they move tooltipScrollIndex to the affected data set or entry.
 * Axis title taps and sorting go to the view protocol, and a title callback with no axis asks the
 * presenter to reset the chart.
 */
package com.zoho.dashboards.reportView.presenter

import androidx.compose.ui.geometry.Offset
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.YAxis
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardAxisDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.tooltip.ZDTooltipUtils

import java.util.ArrayList

import unnamed.AppLogger

class ReportViewPresenter(val presenter: ReportPresenter, private val viewProtocol: ReportPresenterToViewProtocol) : SingleChart.ChartActionListener, ChartInterActionDelegate, DashboardAxisDelegate {
    /**
     * Range index from the last widget tooltip update that was not a reset; only written in this
     * class.
     */
    var previousSelectedItemIndex : Int? = null

    override fun axisTitleSelected(yAxis: YAxis?, position: Offset) {
        with(AppLogger) {
            tag("axisDelegate")
            debug("axis Title Selected")
        }
        // A null axis means no swap picker can be shown, so the callback resets the chart instead.
        if(yAxis != null) {
            viewProtocol.showAxisSwapPicker(yAxis, position)
        }
        else {
            presenter.resetChart.value = true
        }
    }

    // The chart counts as empty when no visible data set has a visible entry with a y value
    override fun checkEmptyData(chartView: ZChart?): Boolean {
        // Only the presenter's own chart is checked, and any other chart reports not empty. If
        // both the argument and presenter.chartView are null, they compare equal, the loop sees an
        // empty list, and the result is true.
        if (chartView == presenter.chartView) {
            var foundAValidEntry : Boolean?=false
            for( dataSet in chartView?.data?.dataSets?:ArrayList()){
                if(dataSet.isVisible){
                    for(i in 0..dataSet.entryCount -1){
                        val item = dataSet.getEntryForIndex(i)
                        // An entry counts if it has a yString even when y is NaN. For example, y =
                        // NaN with a non-null yString is valid, while y = NaN with a null yString
                        // is skipped.
                        if( item!=null && item.isVisible && (item.yString != null || !item.y.isNaN()) ){
                            foundAValidEntry = true
                        }
                        if(foundAValidEntry == true ){
                            break//atleast one valid element
                        }
                    }
                }
                // Stops scanning further data sets once any valid entry is found, so a single
                // valid point makes the chart non-empty.
                if(foundAValidEntry == true ){
                    break//atleast one valid series/DataSet
                }
            }
            if(foundAValidEntry != true){
                return true
            }
        }
        return false
    }

    override fun drillPerformed(chart: ZChart, entry: Entry) {
        presenter.isDrillinProgress = true
        // Cleared first so that only the stacked branch below turns X selection back on before the
        // drill is handed over.
        DrillEventsHandler.xSelection = false
        val chartName = "${chart} ${entry.xString}"
        with(AppLogger) {
            tag("Drill Performed")
            debug(chartName)
        }
        presenter.chartTypeChangeClose.value = true
        presenter.reportProperties?.let {
                    // Stacked, stacked combo and bubble pie charts drill on the X selection with the axis drill info
                    val stacked = it.metaChartType.isStacked()
                    // This is true for non-stacked types, area and Butterfly, unless the combo
                    // types include Stacked or the chart plots BUBBLE_PIE. A stacked bar gives
                    // false, so the drill goes through the else branch with axisDrillInfo and
                    // xSelection set.
                    val isStackedDrillPerformed   = (!stacked || it.metaChartType.isArea() || it.metaChartType == DashboardsChartType.Butterfly )
                                                    && !(it.reportData?.chartData?.comboTypes?.contains(DashboardsChartType.Stacked) ?: false)
                                                    && !chart.plotObjects.keys.contains(ZChart.ChartType.BUBBLE_PIE)
                    if ( isStackedDrillPerformed) {
                        DrillEventsHandler(presenter).drillPerformed(it,entry,null)
                    } else {
                        // Set before drillPerformed so the handler sees X selection during this
                        // drill.
                        DrillEventsHandler.xSelection = true
                        DrillEventsHandler(presenter).drillPerformed(it,entry,it.reportData?.chartData?.axisDrillInfo)
                    }
            }
    }

    override fun limitLineShapeSelected() {
        with(AppLogger) {
            tag("axisDelegate")
            debug("Limit Line Selected")
        }
    }

    override fun nothingSelected() {
        // Handles deselection of dashboard chart/widgets
        with(AppLogger) {
            tag("axisDelegate")
            debug("Nothing Selected")
        }
        presenter.chartView?.let { DashboardInteractionHelper.deSelectChart(it) }
    }

    override fun onEntryAdded(
        chart: ZChart?,
        entries: List<Entry>?,
        dataSets: List<DataSet>?,
        datasetAdded: Boolean
    ) {
        // An add callback marks the end of the enable action and of any animation tracked in
        // ChartUserData.
        presenter.tooltipState.enableActionInProgress = false
        if(presenter.chartView?.data?.userData is ChartUserData) {
            (presenter.chartView?.data?.userData as ChartUserData).animationInProgress = false
        }
        AppLogger.debug("Entry Added:", "\"$entries\"")
        // The posted record differs from the one in onEntryDeleted only in its second argument.
        presenter.filterDetails.postValue(
            FilterDetails(false, false,datasetAdded, entries , dataSets))
        chart?.lastSelectedDataSet = null

        // Taken before selectEntry(null) clears the chart's selection, so the tooltip can still
        // scroll to the newest added entry.
        val selectedEntry = entries?.lastOrNull()
        chart?.selectEntry(null)
        // Scroll the tooltip to the last actual data set that was added
        if(datasetAdded){
            val dataSetAdded = ChartUtils.getLastActual(dataSets ?: emptyList())
            // A null or negative index leaves the current scroll position unchanged.
            val position = chart?.data?.getIndexOfDataSet(dataSetAdded)
            if (position != null && position >= 0) {
                presenter.tooltipState.tooltipScrollIndex = position
            }
            AppLogger.debug("DataSets Added:", dataSets.toString())

        }
        // Single series chart: scroll the tooltip to the added entry
        else if (chart?.data?.dataSetCount == 1 && chart.data?.dataSets?.firstOrNull() != null) {
            selectedEntry?.let { updatedSelectedEntry ->
                val listOfEntry = presenter.tooltipState.singleSeriesEntries
                // The lookup uses entry equality against the single-series list held in
                // tooltipState; an entry that is not found leaves the index as it is.
                val index = listOfEntry.indexOf(updatedSelectedEntry)
                if (index >= 0) {
                    presenter.tooltipState.tooltipScrollIndex = index
                }
            }
            AppLogger.debug("Entries added:", dataSets.toString())
        }
        // Any pending filter details are posted after the current record and then cleared, so they
        // are posted only once.
        presenter.lastFilterDetails?.let {
            presenter.filterDetails.postValue(it)
            presenter.lastFilterDetails = null
            return
        }
    }

    override fun onEntryDeleted(
        chart: ZChart?,
        entries: List<Entry>?,
        dataSets: List<DataSet>?,
        datasetRemoved: Boolean
    ) {
        // A delete callback ends the disable action and the animation, and re-enables touch, which
        // may have been off during the removal.
        presenter.tooltipState.disableActionInProgress = false
        if(presenter.chartView?.data?.userData is ChartUserData) {
            (presenter.chartView?.data?.userData as ChartUserData).animationInProgress = false
        }
        presenter.filterDetails.postValue(
            FilterDetails(false, true,datasetRemoved, entries , dataSets))
        chart?.let {
            it.setTouchEnabled(true)
            it.lastSelectedDataSet = null
            it.selectEntry(null)
        }
        if (datasetRemoved){
            val dataSetRemoved = ChartUtils.getLastActual(dataSets ?: emptyList())
            if (dataSetRemoved != null && chart != null) {
                val position = chart.data?.getIndexOfDataSet(dataSetRemoved)
                if (position != null && position >= 0) {
                    presenter.tooltipState.tooltipScrollIndex = position
                }
            }
            with(AppLogger) {
                tag("DataSets Removed:")
                debug(dataSets.toString())
            }
            // When a data set is removed, the per-entry scroll handling below is skipped.
            return
        }

        /*
            If there is only one series, scroll the tooltip to the position of the deleted entry
            within the series entries in display order.
         */
        else if (chart?.data?.dataSetCount == 1) {
            chart.data?.dataSets?.firstOrNull()
                ?.let { dataSet ->
                    entries?.lastOrNull()
                        ?.let { deletedEntryData ->
                            val tempList = mutableListOf<Entry>()
                            val listEntrySet = mutableListOf<Entry>()
                            // Entries are collected in data set index order, and indices for which
                            // getEntryForIndex returns null are skipped.
                            for (i in 0..dataSet.entryCount) {
                                dataSet.getEntryForIndex(i)?.let { listEntrySet.add(it) }
                            }
                            /*
                                form the tooltip item index based on axis custom order or dataSet defaultXOrder
                             */
                            if (chart.xAxis?.customCategoryOrder != null) {
                                chart.xAxis.customCategoryOrder.forEach { yString ->
                                    listEntrySet.forEach {
                                        if (it.xString == yString) {
                                            tempList.add(it)
                                        }
                                    }
                                }
                            } else {
                                if (chart.data.defaultXOrder.isNotEmpty()) {
                                    chart.data.defaultXOrder.forEach { yString ->
                                        listEntrySet.forEach {
                                            if (it.xString == yString) {
                                                tempList.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                            // Update the tooltip item index based on list item index
                            val finalEntryList = tempList.ifEmpty { listEntrySet }
                            // If neither ordering matched any xString, the plain data set order is
                            // used, and a deleted entry that is not found leaves the index
                            // unchanged.
                            val index = finalEntryList.indexOf(deletedEntryData)
                            if (index >= 0) {
                                presenter.tooltipState.tooltipScrollIndex = index
                            }
                        }
                    with(AppLogger) {
                        tag("Entries Removed:")
                        debug(dataSets.toString())
                    }
                }
        }
    }

    // Legend data changes update the heat map slider
    override fun onLegendDataChange(chart: ZChart?, legendEntry: List<LegendEntry>?) {
        val objData = chart?.toString() ?: ""
        with(AppLogger) {
            tag("Legend Data Change:")
            debug(objData)
        }
        // Legend entries, which may be null, go straight to the view to refresh the heat map
        // slider.
        viewProtocol.updateHeatMapSlider(legendEntry)
    }

    override fun onScrollEnd(chart: ZChart?) {
        // Clears the scroll flag that ChartUserData keeps while the chart is scrolling.
        chart?.chartUserData?.scrollInProgress = false
    }

    /*
        Method is used to determine whether to show the data label for Entry
     */
    override fun onValueSelected(chartView: ZChart?, entries: List<Entry>?) {
       // With null entries, meaning a deselection, X selection is turned off by the run block
       // below.
       entries?.let {
           val reportProperties = presenter.reportProperties
           val metaChartType = reportProperties?.metaChartType

           /*
            X selection is used for X selection chart types when no data set is selected (except bubble pie),
            or when more than one combo chart is selected.
           */
           var axisTypeXSelection  = metaChartType !=null && metaChartType.isXSelectionChart() && (chartView?.lastSelectedDataSet == null && presenter.reportProperties?.reportData?.isFromBubblePie == false || ChartUtils.getComboChartSelectedCharts().size > 1)
           DrillEventsHandler.xSelection = axisTypeXSelection

       } ?: run { DrillEventsHandler.xSelection = false }

        // Data labels are shown only when nothing is selected and are hidden for any selection,
        // including an empty list.
        if (entries == null)
            ChartUtils.showDataLabel(chartView, true)
        else
            ChartUtils.showDataLabel(chartView, false)

        presenter.updateTooltipData(entries)
        // Set after the tooltip data is updated, so the marker is redrawn with the new contents.
        presenter.drawTooltipMarker.value = true
    }

    override fun removeLine() {
        presenter.removeLine()
    }

    override fun sorted() {
        viewProtocol.updateScrollView()
    }

    override fun updateToolTipForWidget(
        isRangeSelect: Boolean,
        isDataColumnSelected: Boolean,
        rangeIndex: Int,
        reset: Boolean,
        value: Double
    ) {
        // The tooltip data and the VUD option are cleared before the reset check, so a reset
        // leaves both cleared.
        presenter.updateTooltipData(null)
        presenter.tooltipState.showWidgetVUDOption = false
        if(reset) return
        if(isDataColumnSelected) {
            // A null anywhere in this chain counts as not allowed.
            presenter.tooltipState.showWidgetVUDOption = presenter.reportProperties?.reportData?.widgetData?.zdWidgetItemDataModel?.vudData?.isVUDAllowed == true
        }
        previousSelectedItemIndex = rangeIndex
        // The range index and value decide which widget range the tooltip state reflects.
        ZDTooltipUtils.updateTooltipStateForWidget(presenter.tooltipState,presenter.reportProperties, isRangeSelect, rangeIndex,value)
    }
}
