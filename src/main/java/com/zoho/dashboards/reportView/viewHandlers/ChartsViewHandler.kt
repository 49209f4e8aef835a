/*
 * Drives the chart screen of the report view. It binds the layout's views, builds the main chart
 * from fresh report data or from a saved history state, and lays out the tooltip, drill path and
 * chart for the current orientation. It also keeps a small bar "scroll chart" in step with the x
 * range the main chart shows. User actions arrive two ways: through LiveData observers on the
 * presenter (tooltip updates, marker redraws, chart resets, filter details) and through view click
 * listeners. Filter toggles reach the chart as animated add or remove calls, and the finished
 * change is recorded in the presenter's history. initializeReportView has to run first, because
 * its setupViews call assigns the lateinit views that initializeChart, setObservers and the chart
 * callbacks read. The chart callbacks tell the scroll chart from the main chart by comparing the
 * chart they get with scrollChartView.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.customViews.ScrollBar
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.XAxisData
import com.zoho.dashboards.reportView.CustomConstraintLayout
import com.zoho.dashboards.reportView.CustomManager
import com.zoho.dashboards.reportView.MyCustomDialogFragment
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.presenter.FilterDetails
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.presenter.ReportViewPresenter

import unnamed.ListUtils
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.entryInfo
import com.zoho.dashboards.reportView.ReportViewState
import android.content.res.Resources
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.helper.BubblePieHelper
import com.zoho.charts.plot.helper.DialHelper
import com.zoho.charts.plot.helper.FunnelHelper
import com.zoho.charts.plot.helper.HeatMapHelper
import com.zoho.charts.plot.helper.PackedBubbleHelper
import com.zoho.charts.plot.helper.PieHelper
import com.zoho.charts.plot.helper.ScatterBubbleHelper
import com.zoho.charts.plot.helper.WordCloudHelper
import com.zoho.charts.plot.tooltip.TooltipView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.common.LegacyChartThemeContext
import com.zoho.dashboards.common.initializeAndGetChart
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.toggleThreshold
import com.zoho.dashboards.common.isThresholdPerCell
import com.zoho.dashboards.common.zdChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.reportView.ZDComboChartState
import kotlin.jvm.internal.Ref
import unnamed.AppLogger
import unnamed.ChartThemeAndProperties
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors
import unnamed.LogUtils
import android.content.res.Configuration
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.zoho.charts.plot.components.XAxis
import com.zoho.charts.plot.legend.LegendView
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.BarTapHandler
import com.zoho.dashboards.Handlers.Bar.ScrollBarPanHandler
import com.zoho.dashboards.common.LocalTooltipViewColorProvider
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.tooltip.ZDTooltipView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrillUtils
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.applyWidgetDfsMetadata
import com.zoho.dashboards.common.showOrHideBottomAxisTittle
import com.zoho.dashboards.common.swapAxisWithGridLine
import com.zoho.dashboards.reportView.ZDComboChartSelectionView
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import com.zoho.dashboards.R
import com.zoho.dashboards.common.TooltipUtils
import unnamed.ChartSecondaryColors
import androidx.core.content.ContextCompat
import unnamed.DisplayUtils
import androidx.compose.ui.graphics.toArgb
import android.os.Handler
import com.zoho.dashboards.Handlers.BubblePie.BubbliePieTapHandler
import com.zoho.dashboards.Handlers.combinationChart.CombinationTapHandler
import com.zoho.dashboards.reportView.FilterState
import com.zoho.dashboards.reportView.History
import unnamed.LogManager
import unnamed.Logger2
import android.graphics.Canvas
import android.graphics.Paint
import android.view.WindowManager
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.Observer
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IPlotObject
import com.zoho.charts.shape.IShape
import unnamed.LogHolder
import java.util.ArrayList
import java.util.HashMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.charts.model.data.BaseDataSet
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.components.ColorAxis
import com.zoho.dashboards.Handlers.common.CommonPanHandler
import com.zoho.dashboards.Handlers.common.CommonScrollHandler
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.reportView.DrillPathViewAdapter
import com.zoho.dashboards.reportView.RangeSliderConfig
import unnamed.AppLog
import unnamed.NumberParser
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.dashboards.dataModals.ConversionBarInfo
import unnamed.ChartAnimatorListener

/**
 * Serves as the chart-type view handler for ReportViewActivity. It is also the chart's pre-render
 * callback, receiving onPreDraw, onPostDraw and onShapesPrepared for both the main chart and the
 * scroll chart, and the click listener for the previous and next buttons. All chart state it reads
 * or changes goes through reportPresenter: chartView, history, tooltipState and several LiveData
 * fields. The lateinit view fields stay unassigned until setupViews runs.
 */
class ChartsViewHandler(val activity: ReportViewActivity, private val viewToActivity: ReportViewHandlerToReportActivity, val reportPresenter: ReportPresenter): View.OnClickListener, SingleChart.PreRenderCallBack, ReportViewActivityToReportViewHandler {
    lateinit var vudContainer: ConstraintLayout
    lateinit var vudSeperator: View
    lateinit var scrollBarContainer: ConstraintLayout
    lateinit var scrollBarSeek: ScrollBar
    lateinit var scrollButton: Button
    private lateinit var chartContainerConstraintLayout: ConstraintLayout
    lateinit var closeSeparator: View
    lateinit var openData: ConstraintLayout
    lateinit var scrollViewContainer: ConstraintLayout
    private lateinit var container: ChartContainer
    private lateinit var drillDataOption: ConstraintLayout
    private lateinit var drillOptionsCloseSeparator: View
    private lateinit var drillOptionsConatiner : ConstraintLayout

    private lateinit var statusImageView : ImageView
    private lateinit var noDataTextView: TextView
    private lateinit var combinationTypeSelection: ComposeView

    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private lateinit var scrollChartContainer : ChartContainer
    /**
     * Stays null until setupScrollChart creates the small overview chart. Each later call to
     * setupScrollChart replaces it with the chart returned by initializeAndGetChart. onPreDraw and
     * onShapesPrepared compare against this reference to decide whether a callback belongs to the
     * scroll chart or to the main chart.
     */
    private var scrollChartView: ZChart? = null
    private lateinit var tooltipContainer: ComposeView
    private lateinit var heatMapSlider: RangeSlider
    /**
     * Set once in init and again, as a fresh instance, in setupViews. It is the action listener
     * and the gesture presenter passed to ChartUtils.setEventListeners, so the instance created in
     * setupViews is the one the chart ends up using.
     */
    internal lateinit var presenter: ReportViewPresenter
    private val verticalManager = CustomManager(activity)
    private var expandedMode = false
    private val dummy = Dummy()
    /**
     * Derived once, at construction, from the report view theme's chartViewStyle. Its tints color
     * the scroll chart background, the highlighted and dimmed bars, the seek band and the drill
     * option buttons. Because it is never rebuilt, a theme change only shows up after a new
     * handler is created.
     */
    private val chartViewColors = ChartSecondaryColors(reportPresenter.reportViewThemeModal.chartViewStyle)
    private lateinit var drillPathRecyclerView: RecyclerView
    private lateinit var drillOptionClose: ImageButton
    private lateinit var reportRootView: CustomConstraintLayout
    /**
     * Filled only when the loading drawable set in setupViews turns out to be an
     * AnimationDrawable; for any other drawable it stays null.
     */
    private var statusImageViewAnimation: AnimationDrawable? = null

    init {
        // Created here so that presenter is assigned as soon as the handler exists. setupViews
        // later replaces it before any chart is built.
        presenter = ReportViewPresenter(reportPresenter, activity)
    }
    private fun addDatSets(dataSets: List<DataSet>){
        // The chart may only be changed on the UI thread, so the whole update is posted there. The
        // user-data flag is raised before the animation starts, so code that checks the chart's
        // user data sees an animation in progress for the next 500 ms.
        activity.runOnUiThread {
            (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true
            // Clears the filter request that triggered this call. LiveData hands its latest value
            // to any observer registered later, so leaving the request in place would replay it
            // when setObservers runs again; the null that this write delivers is ignored by the
            // observer.
            reportPresenter.filterDetails.value = null
            // Web chart types add the data sets on the chart itself, the rest go through the chart helper
            if (reportPresenter.reportProperties?.metaChartType?.isWeb() == true) {
                reportPresenter.chartView?.addDataSets(dataSets, 500L)
            } else {
                CommonHelper.addDataSets(reportPresenter.chartView, dataSets, 500L)
            }
        }
    }

    private fun addEntries(entries : List<Entry>){
        // Puts individual entries back with a 500 ms animation. Unlike data sets, entries go
        // through the chart's own addEntries for every chart type. The filter request is cleared
        // here for the same reason as in addDatSets.
        activity.runOnUiThread {
            reportPresenter.filterDetails.value = null
            (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true
            reportPresenter.chartView?.addEntries(entries, 500L)
        }
    }

    // Opens the entries at the selected x value as a drilled-down pie chart
    private fun bubblePieFullViewTapped(){
        val dataEntriesToShift = arrayListOf<Entry>()
        // Uses the first of the chart's last selected entries. With no selection, a placeholder
        // Entry(0.0, 0.0) is used, so the pie is built from whatever the chart reports at x = 0.
        val selectedEntry = container.chart.lastSelectedEntries?.let { ListUtils.firstOrNull(it) }?:Entry(0.0,0.0)
        // Fills a fresh ReportProperties from the current report and turns it into a Pie. The
        // drilled pie is then handed to the presenter without changing chartType on
        // reportPresenter.reportProperties itself.
        val clonedReportDataModal = ReportProperties()
        reportPresenter.reportProperties?.copyTo(clonedReportDataModal)
        clonedReportDataModal.metaChartType = DashboardsChartType.Pie
        clonedReportDataModal.reportData?.chartType = DashboardsChartType.Pie
        // Formats the selected entry's x string with the current x axis formatter. The result
        // names the pie's single category. It must be non-null at this point, because the !! below
        // throws otherwise.
        val xAxisLabel = clonedReportDataModal.reportData?.chartData?.xAxis?.formatter?.getAxisFormattedString(selectedEntry.xString)
        // Replaces the x axis of the copy with one labelled by that category. The axis uses the
        // data formatter of the first y series, so slice values are formatted like the original
        // series.
        clonedReportDataModal.reportData?.chartData?.xAxis = XAxisData(
            xAxisLabel!!,
            reportPresenter.reportProperties?.reportData?.chartData?.yAxisData?.let { ListUtils.first(it) }
                ?.dataFormatter, arrayListOf(), null
        )
        val pieEntries = arrayListOf<Entry>()
        val pieColors = arrayListOf<Int>()
        // Each entry found at the selected x, one per data set that has a value there, becomes one
        // pie slice. Entries are copied, so the source chart keeps its own entries. Example: three
        // series with values at x = 2 give slices 0, 1 and 2, each labelled and colored after its
        // data set.
        container.chart.getEntriesForX(selectedEntry.x).forEachIndexed { index, dataEntry ->
            val newDataEntry = dataEntry.copy()
            dataEntriesToShift.add(newDataEntry)
            val entryInfo = newDataEntry.data as? EntryInfo
            // The second object-data slot becomes the slice's x value in the new EntryInfo.
            val xValue = newDataEntry.objectData[1]
            val dataLabels = entryInfo?.dataLabelValue?.let { ArrayList(it) }?: arrayListOf()
            if (entryInfo != null) {
                val dataSet = container.chart.data.getDataSetByIndex(entryInfo.dataSetIndex)
                val label = dataSet.label
                // newDataEntry was just appended at this same index, so this re-tags the copy
                // itself. The loop index is used both as the x index and as the second index
                // argument, and the data set label fills both label slots.
                dataEntriesToShift[index].data = EntryInfo(
                    entryInfo.dataSetIndex, index, index,
                    entryInfo.tooltipLabels, entryInfo.tooltipData, entryInfo.data,
                    label, label, xValue, dataLabels
                )
                // Only entries carrying an EntryInfo become slices. pieColors is appended in the
                // same step, so colors stay parallel to pieEntries.
                pieEntries.add(newDataEntry)
                pieColors.add(dataSet.color)
            }
        }
        // Every series but the last passes its filter value on to the drilled pie
        reportPresenter.reportProperties?.reportData?.chartData?.yAxisData?.let {
            it.forEachIndexed { index, series ->
                if(index!=it.size-1){
                    val filterApplied = series.filterValue
                    clonedReportDataModal.reportData?.chartData?.yAxisData?.get(index)?.filterValue = filterApplied

                }

            }
        }
        // Marks the copy as coming from a bubble pie and builds its chart data from the collected
        // slices. drillDataRetrieved then shows it as if it were drill data returned for the
        // current report.
        clonedReportDataModal.reportData?.isFromBubblePie = true
        clonedReportDataModal.reportData?.chartData?.setupFromBubblePie(pieEntries, pieColors, reportPresenter.isDataLabelEnabled())
        reportPresenter.drillDataRetrieved(clonedReportDataModal)
    }

    /**
     * Records a completed filter removal in the report history. datasetRemoved tells whether whole
     * data sets or single entries were taken out. Entries are saved as one filter state per
     * distinct x value. Removed data sets are saved grouped by their parent series. Afterwards the
     * action bar and the axes are refreshed, and for bar charts the scroll chart is rebuilt so
     * that it shows the filtered data.
     */
    private fun filterPerformed(datasetRemoved: Boolean, entries: List<Entry>?, dataSets: List<DataSet>?) {
        // Removing a data set from a combo chart can change which chart types are still present,
        // so the combo types are recomputed and the type selector is redrawn.
        if (datasetRemoved && reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Combo) {
            ChartUtils.updatedComboChartTypes(
                reportPresenter.chartView,
                reportPresenter.reportProperties?.reportData?.chartData?.comboTypes ?: ArrayList()
            )
            updateComboSelectionView()
        }
        reportPresenter.filterDetails.value = null
        // An open change-chart view is closed through the activity, with the flag cleared first so
        // the close does not run twice.
        if (reportPresenter.changeChartViewShown) {
            reportPresenter.changeChartViewShown = false
            viewToActivity.changeChartTapped()
        }
        if (!datasetRemoved) {
            // One group of entries per distinct x value (by x string, else by x)
            val groupedEntries = ArrayList<ArrayList<Entry>>()
            // Keeps the first entry of each x value, keyed by its x string or, when that is null,
            // by its numeric x. Example: A(1, "Jan"), B(1, "Jan") and C(2, "Feb") give [A, C], and
            // the nested loop then builds the groups [A, B] and [C].
            val distinctEntries = entries?.distinctBy { it.getxString() ?: it.x } ?: emptyList()
            for (entry in distinctEntries) {
                val sameXEntries = ArrayList<Entry>()
                for (entry1 in entries ?: ArrayList()) {
                    // Two entries share an x when their x strings match and are non-null, or when
                    // their numeric x values are equal.
                    if ((entry1.getxString() == entry.getxString() && entry1.getxString() != null) || entry1.x == entry.x) {
                        sameXEntries.add(entry1)
                    }
                }
                groupedEntries.add(sameXEntries)
            }
            for (sameXEntries in groupedEntries) {
                // Each group is checked against the current history operation on its own. If the
                // current state is not already a filter, a new Filter state is created and saved;
                // otherwise the group is added to the existing filter state.
                val operation = reportPresenter.history?.currentState?.operation
                if (operation != ReportViewState.Operation.Filter) {
                    val reportProperties = reportPresenter.reportProperties
                    if (reportProperties != null) {
                        // With no chart, this returns from filterPerformed altogether, so the
                        // action bar, the axis swap and the scroll chart update below are skipped
                        // as well.
                        val chartView = reportPresenter.chartView ?: return
                        val state = ReportViewState(reportProperties, chartView, ReportViewState.Operation.Filter)
                        state.saveFilterState(false, sameXEntries, dataSets ?: listOf())
                        reportPresenter.history?.saveState(state)
                    }
                } else {
                    reportPresenter.history?.currentState?.saveFilterState(false, sameXEntries, dataSets ?: listOf())
                    val chartView = reportPresenter.chartView
                    if (chartView != null) {
                        reportPresenter.history?.currentState?.chartView = chartView
                    }
                }
            }
        } else {
            val operation = reportPresenter.history?.currentState?.operation
            if (operation != ReportViewState.Operation.Filter) {
                val reportProperties = reportPresenter.reportProperties
                if (reportProperties != null) {
                    // This return leaves the whole method too, as in the entry branch.
                    val chartView = reportPresenter.chartView ?: return
                    val state = ReportViewState(reportProperties, chartView, ReportViewState.Operation.Filter)
                    if (dataSets != null) {
                        // Removed data sets grouped by their parent series
                        val dataSetsBySeries = dataSets.groupBy { it.dataSetInfo?.parentSeriesIndex }
                        for (seriesEntry in dataSetsBySeries) {
                            state.saveFilterState(true, entries ?: listOf(), seriesEntry.value)
                            val chartView1 = reportPresenter.chartView
                            if (chartView1 != null) {
                                reportPresenter.history?.currentState?.chartView = chartView1
                            }
                        }
                    }
                    // The new Filter state is saved once, after all of its series groups have been
                    // added to it.
                    reportPresenter.history?.saveState(state)
                }
            } else if (dataSets != null) {
                // The current state is already a filter, so each series group is added to it
                // directly.
                val dataSetsBySeries = dataSets.groupBy { it.dataSetInfo?.parentSeriesIndex }
                for (seriesEntry in dataSetsBySeries) {
                    reportPresenter.history?.currentState?.saveFilterState(true, entries ?: listOf(), seriesEntry.value)
                    val chartView = reportPresenter.chartView
                    if (chartView != null) {
                        reportPresenter.history?.currentState?.chartView = chartView
                    }
                }
            }
        }
        // After history changes the action bar is checked again. Axes are swapped when a visible
        // secondary axis has lost its data, and bar-family charts rebuild the scroll chart from a
        // deep copy of the main chart's data, so both charts show the same bars.
        viewToActivity.validateActionBar()
        swapAxisIfNeeded()
        if (reportPresenter.reportProperties?.reportData?.chartType?.isBarFamily() == true) {
            val chartType = reportPresenter.reportProperties?.reportData?.chartType
            if (chartType != null) {
                updateScrollChartData(reportPresenter.chartView?.data?.copy(true), chartType)
            }
        }
    }


    /**
     * Picks the entries that a navigation step should select. A pie selects only the given entry.
     * A multi-bar chart with no selected data set selects, from each data set, the first entry
     * whose EntryInfo Xindex matches; if nothing matches, the checks below run. Any other chart
     * without a selected data set selects every entry at the same x. When a data set is selected,
     * only the entry itself is returned.
     */
    private fun getEntriesForNavigation(entry: Entry, chartView: ZChart): ArrayList<Entry> {
        if (chartView.plotObjects.containsKey(ZChart.ChartType.PIE)) {
            return arrayListOf(entry)
        }
        if (reportPresenter.chartType.isMultiBar()) {
            val xIndex = entry.entryInfo?.Xindex
            if (xIndex != null) {
                val list = ArrayList<Entry>()
                if (chartView.lastSelectedDataSet != null) {
                    return arrayListOf(entry)
                }
                val dataSets = chartView.data?.dataSets ?: ArrayList()
                // Collect the entry with the same x index from every data set
                for (set in dataSets) {
                    val matchingEntry = set.values.firstOrNull { (it.data as? EntryInfo)?.Xindex == xIndex }
                    if (matchingEntry != null) {
                        list.add(matchingEntry)
                    }
                }
                if (list.isNotEmpty()) {
                    return list
                }
            }
        }
        if (chartView.lastSelectedDataSet == null) {
            return chartView.getEntriesForX(entry.x)
        }
        return arrayListOf(entry)
    }

    companion object {
        @JvmStatic
        fun removeDataSets2(handler: ChartsViewHandler, list: List<DataSet>) {
            handler.removeDataSetsNow(list)
        }

        @JvmStatic
        fun setObservers3(handler: ChartsViewHandler, b: Boolean?): Unit {
            // The reset-chart observer of setObservers: only a true value resets the chart.
            if (b == true) handler.resetChartView()
        }

        @JvmStatic
        fun toggleOffScroll2(handler: ChartsViewHandler, animator: ValueAnimator) {
            // The update listener of toggleOffScroll: fades the scroll chart in while it is hidden,
            // out otherwise.
            if (handler.scrollChartContainer.alpha == 0f) updateScrollAlphaIn(handler, animator) else updateScrollAlphaOut(handler, animator)
        }
    

        /**
         * Restores the heat map range from the keys "value1" and "value2" written by
         * onSaveInstanceState. Bundle.getDouble returns 0.0 for a missing key. The slider is then
         * redrawn from its first tracker.
         */
        private fun restoreHeatMapValues(handler: ChartsViewHandler, widgetDFSBundle: Bundle) {
            handler.heatMapSlider.value1 = widgetDFSBundle.getDouble("value1")
            handler.heatMapSlider.value2 = widgetDFSBundle.getDouble("value2")
            handler.heatMapSlider.updateFromTrackerView(0)
        }

        private fun invalidateChart(chartView: ZChart) {
            // Kept as a named function so invalidateForWidgetDfsMetadata can post it to the
            // chart's message queue.
            chartView.invalidate()
        }

        private fun postScrollRefresh(
            handler: ChartsViewHandler,
            chart: ZChart,
            type: DashboardsChartType
        ) {
            // Posts the scroll layout and data refresh to the UI thread, because both change
            // views.
            handler.activity.runOnUiThread { initializeChartAndUpdate(handler, chart, type) }
        }

        private fun initializeChartAndUpdate(
            handler: ChartsViewHandler,
            chart: ZChart,
            type: DashboardsChartType
        ) {
            // The layout has to come first. updateScrollLayout hides the scroll bar by setting its
            // alpha to 0, and updateScrollChartData then reads that alpha to decide whether to
            // fade the bar in. The data is a deep copy of the main chart's data, so the scroll
            // chart cannot change the main chart's sets.
            handler.updateScrollLayout()
            handler.updateScrollChartData(chart.data.copy(true), type)
        }

        private fun scrollChartToFirstEntry(
            entries: List<Entry>,
            chart: ZChart,
            handler: ChartsViewHandler,
            chartLocal: Ref.ObjectRef<ZChart?>,
            originalSet: DataSet
        ) {
            // An empty list does nothing. Otherwise the first entry is scrolled to the center over
            // 300 ms, and the selection is applied only after that scroll finishes.
            val entry = entries.firstOrNull()
            if (entry != null) {
                ChartUtils.scrollToCenter(chart, entry, 300L) {
                    postSelectionUpdate(handler, entries, chart, chartLocal, originalSet)
                }
            }
        }

        private fun postSelectionUpdate(
            handler: ChartsViewHandler,
            entries: List<Entry>,
            chart: ZChart,
            chartLocal: Ref.ObjectRef<ZChart?>,
            originalSet: DataSet
        ) {
            // The scroll completion callback hands the selection back to the UI thread, since
            // selecting entries redraws the chart.
            handler.activity.runOnUiThread { applySelection(entries,chart,chartLocal,originalSet) }
        }

        private fun applySelection(
            entries: List<Entry>,
            chart: ZChart,
            chartLocal: Ref.ObjectRef<ZChart?>,
            originalSet: DataSet
        ) {
            // Entries are selected only when there are any. Note selections are carried over from
            // the chart held in chartLocal, and the original data set is restored as the selected
            // set before the entries are selected, so the chart treats them as a selection within
            // that set.
            if (entries.isNotEmpty()) {
                chart.selectedNoteEntryList = chartLocal.element?.selectedNoteEntryList
                chart.setLastSelectedDataSet(originalSet)
                chart.selectEntry(entries)
            }
            // Runs even for an empty list, so the chart is always re-plotted and redrawn.
            chart.plotAffected()
            chart.invalidate()
        }

        private fun postInitializeChart(
            handler: ChartsViewHandler,
            chart: ZChart,
            type: DashboardsChartType
        ) {
            // Does the same as postScrollRefresh: the scroll layout and data refresh are posted to
            // the UI thread.
            handler.activity.runOnUiThread { refreshChartScrollOnce(handler, chart, type) }
        }

        private fun refreshChartScrollOnce(
            handler: ChartsViewHandler,
            chartView: ZChart,
            chartType: DashboardsChartType
        ) {
            // Layout before data, for the alpha reason given in initializeChartAndUpdate.
            handler.updateScrollLayout()
            handler.updateScrollChartData(chartView.data.copy(true), chartType)
        }

    

        @Composable
        fun layoutTooltip(handler: ChartsViewHandler) {
            // The tooltip reads its colors from LocalTooltipViewColorProvider, so the report view
            // theme is supplied here. The presenter is passed both as the source of tooltipState
            // and as the handler of tooltip actions.
            CompositionLocalProvider(
                LocalTooltipViewColorProvider provides handler.reportPresenter.reportViewThemeModal.theme,
            ) {
                ZDTooltipView(
                    state = handler.reportPresenter.tooltipState,
                    actions = handler.reportPresenter
                )
            }
        }
    

        // viewCtx holds the drill context shared with the enclosing setup code.
        private fun setupViewsClickCallback(
            chartsViewHandler: ChartsViewHandler,
            viewCtx: Ref.ObjectRef<Map<String, Any>?>,
            view: View
        ) {
            // Widgets open the underlying data view without a newly computed drill context:
            // whatever the shared holder already contains is passed on, together with the widget's
            // parameter string or an empty one. If prepareReportEntity returns null, nothing
            // opens.
            if (chartsViewHandler.reportPresenter.chartType.isWidget) {
                val reportModal = ReportModal()
                val reportEntity = chartsViewHandler.reportPresenter.reportProperties?.prepareReportEntity() ?: return
                reportModal.reportEntity = reportEntity

                ZDAppRouter.openUnderlyingView(
                    chartsViewHandler.activity,
                    reportModal.toListDataModal(),
                    chartsViewHandler.reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                    viewCtx.element,
                    chartsViewHandler.reportPresenter.filterJson,
                    true,
                    chartsViewHandler.reportPresenter.reportProperties?.reportData?.widgetData?.zdWidgetItemDataModel?.vudData?.paramString
                            ?: "",
                    chartsViewHandler.reportPresenter.configID.toString()
                )

            } else {
                // A current selection replaces the presenter's stored entry. Without one, the
                // entry info saved by an earlier tap stays in use.
                val selectedEntry = chartsViewHandler.container.chart.getLastSelectedEntries()?.firstOrNull()
                if (selectedEntry != null) {
                    chartsViewHandler.reportPresenter.selectEntry = selectedEntry

                    chartsViewHandler.reportPresenter.selectEntryInfo =
                        selectedEntry.data as? EntryInfo?
                }
                // The drill context is computed from the stored entry and the current x or color
                // selection mode. It is written into the shared holder, so it stays there until a
                // later tap replaces it.
                if (chartsViewHandler.reportPresenter.selectEntryInfo != null && chartsViewHandler.reportPresenter.reportProperties != null) {
                    viewCtx.element = DrillUtils.drill(
                        chartsViewHandler.reportPresenter.selectEntryInfo!!,
                        chartsViewHandler.reportPresenter.reportProperties!!,
                        DrillEventsHandler.Companion.xSelection,
                        false
                    )
                }

                val reportModal = ReportModal()
                val reportEntity = chartsViewHandler.reportPresenter.reportProperties
                    ?.prepareReportEntity() ?: return
                reportModal.reportEntity = reportEntity


                ZDAppRouter.openUnderlyingView(
                        chartsViewHandler.activity,
                    reportModal.toListDataModal(),
                    chartsViewHandler.reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                        viewCtx.element,
                    chartsViewHandler.reportPresenter.filterJson,
                    configId = chartsViewHandler.reportPresenter.configID.toString()
                )
            }
        }

        private fun setupViewsDialogClick(
            chartsViewHandler: ChartsViewHandler,
            DialogVCopy: MyCustomDialogFragment,
            view1: View
        ) {

            // Any fragment already tagged "dialog" is removed in the same transaction, and the
            // transaction goes on the back stack, so back closes the dialog.
            val ft: FragmentTransaction =
                    chartsViewHandler.activity.supportFragmentManager.beginTransaction()
            val prev: Fragment? =
                    chartsViewHandler.activity.supportFragmentManager.findFragmentByTag("dialog")
            prev?.let {
                ft.remove(it)
            }
            ft.addToBackStack(null)

            val selectedEntry = chartsViewHandler.container.chart.getLastSelectedEntries()?.firstOrNull()
            // The dialog is shown only when the chart has a selected entry. It is shown full
            // screen with no title, using the app's dialog theme.
            if (selectedEntry != null) {
                chartsViewHandler.reportPresenter.selectEntry = selectedEntry

                chartsViewHandler.reportPresenter.selectEntryInfo = selectedEntry.data as? EntryInfo?
                DialogVCopy.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        AppProperties.fullScreenDialogTheme
                )
                DialogVCopy.show(ft, "dialog")
            }
        }

        private fun setupViewsBubbleClick(chartsViewHandler: ChartsViewHandler, view: View) {
            chartsViewHandler.bubblePieFullViewTapped()
        }

        private fun setupViewsDrillOptionsHide(chartsViewHandler: ChartsViewHandler, view: View) {
            // Hides the drill options and gives the bottom axis title back, since
            // updateTooltipView hides that title while the options are visible.
            chartsViewHandler.drillOptionsConatiner.visibility = View.INVISIBLE
            chartsViewHandler.reportPresenter.chartView?.showOrHideBottomAxisTittle(true)
        }

        private fun updateScrollAlphaIn(chartsViewHandler: ChartsViewHandler, translateAnimator: ValueAnimator) {
            // Cross-fades the scroll chart in and the thin seek bar out. Example: at an animated
            // fraction of 0.3 the scroll chart has alpha 0.3 and the seek bar 0.7.
            val alpha = translateAnimator.animatedFraction * 1f
            chartsViewHandler.scrollChartContainer.alpha = alpha
            chartsViewHandler.scrollBarSeek.alpha = 1f - alpha
        }

        private fun updateScrollAlphaOut(chartsViewHandler: ChartsViewHandler, translateAnimator: ValueAnimator) {
            // Does the reverse: at a fraction of 0.3 the scroll chart has alpha 0.7 and the seek
            // bar 0.3.
            val alpha = (1f - translateAnimator.animatedFraction * 1f)
            chartsViewHandler.scrollChartContainer.alpha = alpha
            chartsViewHandler.scrollBarSeek.alpha = translateAnimator.animatedFraction * 1f
        }
    
    }

    /**
     * Builds the main chart for one report. The chart area is shown and laid out, a chart is
     * created, its axes are set up, and its data comes either from the saved reportViewState chart
     * or freshly from reportData. Plot options, draw order, data labels and formatters are applied
     * next. Finally the chart either runs its entry animation or restores the saved selection. A
     * fresh data preparation that fails returns early with a response error. Unsupported chart
     * types show the no-data text instead of a chart.
     */
    private fun initializeChart(
        chartType: DashboardsChartType,
        reportData: ReportDataModal,
        reportViewState: ReportViewState?,
        vShouldAnimate: Boolean
    ) {
        AppLogger.tag("ReportView")
        AppLogger.log("About to intializeChart @${System.currentTimeMillis()}")
        // The chart area is made visible and laid out, and the scroll area is placed, before the
        // chart is created. The chart then gets measured inside the final layout.
        noDataTextView.visibility = View.INVISIBLE
        chartContainerConstraintLayout.visibility = View.VISIBLE
        chartContainerConstraintLayout.contentDescription = chartType.toString()
        // The tooltip needs the chart type to choose how it renders, so the type is set before any
        // tooltip data arrives.
        presenter.presenter.tooltipState.chartType = chartType
        layoutView()
        setupScroll(chartType)
        val isSupported = chartType.isChartSupported()

        if (isSupported) {
            // The new chart is stored as the presenter's chartView right away, so every helper
            // below that reads reportPresenter.chartView works on this chart.
            val chart = (container.initializeAndGetChart()).apply {
                reportPresenter.chartView = this
            }
            chart?.apply {
                // The chart's own legend stays disabled. Heat maps still mark it as continuous,
                // because updateHeatMapSlider only fills the range slider when
                // isContinuousLegend() is true.
                val legendView = container.legend.apply {
                    setEnable(false)
                }
                if (DashboardsChartType.HeatMap == chartType) {
                    legendView.setContinuousLegend(true)
                }
                // The chart's built-in tooltip is turned off; values are shown by the composable
                // in tooltipContainer instead.
                container.tooltipView.setType(TooltipView.ToolTipType.HORIZONTAL)
                container.tooltipView.setEnable(false)
                var chartTypes = ArrayList<DashboardsChartType>()
                // Combo charts collect the chart types of their series, leaving out
                // threshold-per-cell series. More than one Bar series is merged into a single
                // Grouped type. Example: [Bar, Bar, Line] becomes [Line, Grouped], while [Bar,
                // Line] stays as it is.
                if (chartType == DashboardsChartType.Combo) {
                    chartTypes =
                        ArrayList(reportData.chartData.yAxisData.filter { !it.isThresholdPerCell }
                            .map { it.chartType })
                    if (chartTypes.filter { it == DashboardsChartType.Bar }.size > 1) {
                        chartTypes = ArrayList(chartTypes.filter { it != DashboardsChartType.Bar })
                        chartTypes.add(DashboardsChartType.Grouped)
                    }
                }
                val types = chartTypes.distinct()
                val finalComboChartTypes = types
                // Only more than one distinct type makes a real combo. In that case the types are
                // stored, the earlier selection is restored into ChartUtils' shared selection,
                // and, when that selection is empty, every type is selected. Every other chart
                // clears both the types and the shared selection.
                if (finalComboChartTypes.size > 1) {
                    val list = ArrayList<DashboardsChartType>().apply {
                        addAll(finalComboChartTypes)
                    }
                    reportData.chartData.comboTypes = list

                    val comboTypesToSelect =
                        reportPresenter.reportProperties?.reportData?.chartData?.currentComboTypes
                            ?: ArrayList()
                    ChartUtils.setComboChartSelectedCharts(comboTypesToSelect)
                    reportPresenter.comboChartState = ZDComboChartState(
                        this, reportData
                    )
                    if (ChartUtils.getComboChartSelectedCharts().isEmpty()) {
                        ChartUtils.getComboChartSelectedCharts().addAll(chartTypes)
                    }
                    updateComboSelectionView()
                } else {
                    reportData.chartData.comboTypes = ArrayList()
                    ChartUtils.setComboChartSelectedCharts(ArrayList())
                }

                // Bar-family charts decide rotation by type: bullets are rotated in landscape,
                // butterflies always, and other bars follow the report's rotated flag. All other
                // chart types are never rotated.
                isRotated = when {
                    chartType.isBarFamily() -> {
                        when {
                            chartType.isBullet() -> AppDelegate.isLandscape()
                            chartType == DashboardsChartType.Butterfly -> true
                            else -> reportPresenter.reportProperties?.rotated ?: false
                        }
                    }

                    else -> false
                }
                when {
                    // Non-axis charts get the plain setup. Axis charts get full axis setup and
                    // their x/y string order, and a combo containing any bar-family type switches
                    // its x axis to an ordinal scale so that its bars get category slots.
                    chartType.isNonAxisChart() -> ReportHelperFunctions.nonAxisSetup(this)
                    else -> {
                        ReportHelperFunctions.axesSetup(
                            this,
                            reportData, chartType, isPreview = false, isFromDashboard = false, themeContext = LegacyChartThemeContext.from(AppProperties.isNightMode)
                        )
                        if (chartType == DashboardsChartType.Combo) {
                            chartTypes.forEach { chartType ->
                                if (chartType.isBarFamily()) {
                                    xAxis?.scaleType = AxisBase.ScaleType.ORDINAL
                                }
                            }
                        }
                        ReportHelperFunctions.updateXYStringOrder(
                            this,
                            reportData
                        )
                    }
                }
                // Registers this handler for the draw and shape callbacks, and the presenter for
                // chart actions.
                setPreRenderCallBack(this@ChartsViewHandler)
                val chartState = reportViewState?.chartView
                setChartActionListener(presenter)

                /*
                * SELECTED STATE
                * */
                if (chartState != null) {
                    // Restore path: the saved chart's data is reused as it is. The current
                    // report's theme properties are attached to it again, and for heat maps the
                    // range slider is rebuilt from that data.
                    val data = chartState.data
                    val chartUserData = data.chartUserData
                    chartUserData?.chartThemeAndProperties = reportData.chartData.zdChartThemeAndProperties
                    if (chartType == DashboardsChartType.HeatMap) {
                        heatMapSlider.initializeView()
                        ChartUtils.updateHeatMapColorAxis(this, reportData, data, heatMapSlider)
                    }

                    // A chart saved with its threshold disabled gets the threshold switched off
                    // again.
                    if (chartState.chartUserData?.isThresholdDisabled == true) {
                        this.toggleThreshold(false, false)
                    }

                    // Widget metadata is written into the chart's user data before setData. When
                    // it changed, one more redraw is posted after the data is set.
                    val metadataChanged = syncWidgetDfsMetadata(data.chartUserData)
                    setData(data, true)
                    invalidateForWidgetDfsMetadata(this, metadataChanged)
                    // The saved deleted list is put back and plot options are applied. The saved y
                    // axes are then matched by axis index: visibility always, dependency except on
                    // bullets, and limit-line states by position. Limit lines beyond the current
                    // axis's count are skipped.
                    deletedList = chartState.deletedList
                    ReportHelperFunctions.updatePlotOptions(
                        this, chartType,
                        chartTypes, false, null, reportData, LegacyChartThemeContext.from(AppProperties.isNightMode)
                    )
                    val stateAxis = chartState.yAxisList
                    stateAxis.forEach { yAxisState ->
                        val yAxis = getYAxis(yAxisState.axisIndex)
                        yAxis?.isVisible = yAxisState.isVisible
                        if (!chartType.isBullet()) {
                            yAxis?.axisDependency = yAxisState.axisDependency
                        }
                        yAxisState.limitLines.forEachIndexed { limitIndex, limitLine ->
                            val transferAxis = yAxis.limitLines.getOrNull(limitIndex)
                            transferAxis?.isEnabled = limitLine.isEnabled
                        }
                    }
                    // Bar-family charts whose saved chart had per-cell thresholds have each such
                    // data set configured again.
                    if (true == chartState.chartUserData?.itHasThresholdPerCell && true == reportPresenter.reportProperties?.metaChartType?.isBarFamily() && this.data != null) {
                        for (dataSet: DataSet in this.data.dataSets ?: listOf()) {
                            if (dataSet.isThresholdPerCell) {
                                ReportHelperFunctions.configureThresholdPerCell(
                                    dataSet,
                                    reportData,
                                    reportData.chartType,
                                    this,
                                    false
                                )
                            }
                        }
                    }
                    // User-chosen axis scales are reapplied per axis index, followed by the saved
                    // notes.
                    reportPresenter.selectedAxisScale.forEach { (axisIndex, axisScale) ->
                        with(ReportHelperFunctions) { updateAxisCustomAxis(axisIndex.toInt(), axisScale) }
                    }
                    notes = chartState.notes

                    // The saved funnel top offset is divided by the system density before use.
                    // Example: 60 at density 3.0 gives 20.
                    if (zdChartType == DashboardsChartType.Funnel) {
                        extraTopOffset =
                            chartState.extraTopOffset / Resources.getSystem().displayMetrics.density
                    }
                    // Data changes are announced after all restored settings are in place, and the
                    // combo types are then updated for the chart types collected above.
                    notifyDataSetChanged(true)
                    ChartUtils.updatedComboChartTypes(this, chartTypes)

                } else when {
                    // Fresh path for every chart that is neither a bullet nor a dial. The prepared
                    // data is copied deeply into reportData.chartData.zChartData, so the report
                    // keeps its own snapshot apart from the chart.
                    !(chartType.isBullet() ||
                            chartType.isDial()) -> {
                        LogUtils.debug("ReportView", "Preparation Started @${System.currentTimeMillis()}")
                        val data = ReportHelperFunctions.prepareChartData(
                            this,
                            reportData,
                            chartType, themeContext = LegacyChartThemeContext.from(AppProperties.isNightMode)
                        )
                        data?.let {
                            reportData.chartData.zChartData = data.copy(true)
                        }
                        LogUtils.debug("ReportView", "Preparation Completed @${System.currentTimeMillis()}")

                        // A null preparation result stops here. The error type is set and
                        // loadReport receives null, and the gesture, plot and animation setup
                        // below never runs.
                        data ?: run {
                            reportPresenter.errorType = ErrorType.ResponseError
                            reportPresenter.loadReport.value = null
                            return
                        }
                        if (chartType == DashboardsChartType.HeatMap) {
                            heatMapSlider.initializeView()
                            ChartUtils.updateHeatMapColorAxis(
                                this,
                                reportData, data, heatMapSlider
                            )
                        }
                        LogUtils.debug("ReportView", "Data set to chart @${System.currentTimeMillis()}")
                        // Bar charts set their layer order. With a trend line and per-cell
                        // thresholds the order is BAR, AREA, LINE, SCATTER, and lines are grouped
                        // with bars. With a trend line only it is BAR, AREA, LINE. With thresholds
                        // only it is BAR, SCATTER.
                        if (chartType.isBarFamily()) {
                            if (reportData.chartData.hasThresholdPerCell && reportData.chartData.hasTrendLine) {
                                data.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                                val layoutOrder = mutableListOf<ZChart.ChartType>()
                                layoutOrder.add(ZChart.ChartType.BAR)
                                layoutOrder.add(ZChart.ChartType.AREA)
                                layoutOrder.add(ZChart.ChartType.LINE)
                                layoutOrder.add(ZChart.ChartType.SCATTER)
                                drawOrder = layoutOrder
                            } else if (reportData.chartData.hasTrendLine) {
                                data.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                                val layoutOrder = mutableListOf<ZChart.ChartType>()
                                layoutOrder.add(ZChart.ChartType.BAR)
                                layoutOrder.add(ZChart.ChartType.AREA)
                                layoutOrder.add(ZChart.ChartType.LINE)
                                drawOrder = layoutOrder
                            } else if (reportData.chartData.hasThresholdPerCell) {
                                val layoutOrder = mutableListOf<ZChart.ChartType>()
                                layoutOrder.add(ZChart.ChartType.BAR)
                                layoutOrder.add(ZChart.ChartType.SCATTER)
                                drawOrder = layoutOrder
                            }
                        }
                        // A trend line without per-cell thresholds: lines are grouped with the
                        // bars and drawn after bars and areas.
                        if (reportData.chartData.hasTrendLine && chartType.isBarFamily() && !reportData.chartData.hasThresholdPerCell) {
                            data.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                            val layoutOrder = mutableListOf<ZChart.ChartType>()
                            layoutOrder.add(ZChart.ChartType.BAR)
                            layoutOrder.add(ZChart.ChartType.AREA)
                            layoutOrder.add(ZChart.ChartType.LINE)
                            drawOrder = layoutOrder
                        }

                        val metadataChanged = syncWidgetDfsMetadata(data.chartUserData)
                        setData(data, true)
                        invalidateForWidgetDfsMetadata(this, metadataChanged)
                    }

                    else -> {
                        // Bullets and dials use their own data preparation and take no null check.
                        val data = ReportHelperFunctions.prepareBulletChartData(reportData, false)
                        val metadataChanged = syncWidgetDfsMetadata(data.chartUserData)
                        setData(data, true)
                        invalidateForWidgetDfsMetadata(this, metadataChanged)
                    }

                }

                // Comment previews keep the chart free of gesture handlers. Elsewhere, gestures
                // are installed without resetting the chart.
                if (!reportPresenter.isCommentPreview) {
                    updateChartGestures(false)
                }
                // Plot options are applied after the data on both paths, and the draw order is set
                // after them.
                ReportHelperFunctions.updatePlotOptions(
                    this, chartType,
                    chartTypes, false, null, reportData, LegacyChartThemeContext.from(AppProperties.isNightMode)
                )



                ChartUtils.setupDrawOrder(this, chartType)
                // A chart without theme properties gets ones built from the view theme, so later
                // theme lookups never find null.
                chartUserData?.run {
                    if (chartThemeAndProperties == null) {
                        chartThemeAndProperties = ChartThemeAndProperties(chartViewColors.viewThemeModal)
                    }
                }

                // Data labels follow the presenter's current setting, with the widget data and the
                // night-mode theme.
                with(ReportHelperFunctions) { toggleDataLabel(
                    chartType,
                    reportPresenter.isDataLabelEnabled(),
                    false,
                    widgetData = reportData.widgetData,
                    themeContext = LegacyChartThemeContext.from(AppProperties.isNightMode)
                ) }
                if (!chartType.isNonAxisChart()) {
                    with(ReportHelperFunctions) { updateAxisFormatter(
                        reportData
                    ) }
                }
                // Clears any tooltip left from the previous chart before the new one animates.
                reportPresenter.updateTooltipData(null)
                // The listener receives the saved chart, null on a fresh build, in a holder so it
                // can restore the selection when the animation ends.
                val animationListener = InitializeChartAnimatorListener(
                    this,
                    this@ChartsViewHandler,
                    Ref.ObjectRef<ZChart>().apply { element = chartState }
                )
                // Each chart family runs its own entry animation of 1000 ms; unknown types fall
                // back to a 500 ms x/y animation. Dials animate without a listener.
                if (vShouldAnimate) {
                    when {
                        // Bar charts other than bullets set up the scroll chart before animating,
                        // and again 100 ms later together with a relayout, once the main chart has
                        // a size.
                        chartType.isBarFamily() -> {
                            if (chartType != DashboardsChartType.Bullet) {
                                setupScrollChart()
                            }
                            CommonHelper.performInitialAnimationForAxisCharts(
                                this,
                                animationListener,
                                1000
                            )
                            scrollViewContainer.postDelayed({
                                if (chartType != DashboardsChartType.Bullet) {
                                    setupScrollChart()
                                    layoutView()
                                }
                            }, 100L)
                        }

                        chartType.isNonAxisChart() -> {
                            if (chartType == DashboardsChartType.Funnel) {
                                FunnelHelper.performAnimation(
                                    this,
                                    animationListener,
                                    1000
                                )
                            } else {
                                PieHelper.performInitialAnimation(
                                    this,
                                    animationListener,
                                    1000
                                )
                            }
                        }

                        chartType == DashboardsChartType.Scatter -> ScatterBubbleHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000,
                            ZChart.ChartType.SCATTER
                        )

                        chartType == DashboardsChartType.Bubble -> ScatterBubbleHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000,
                            ZChart.ChartType.BUBBLE
                        )

                        chartType.isLineFamily() -> CommonHelper.performInitialAnimationForAxisCharts(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isWeb() -> CommonHelper.performInitialAnimationForAxisCharts(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isPackedBubble() -> PackedBubbleHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isWordCloud() -> WordCloudHelper.pushInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType.isDial() -> DialHelper.performInitialAnimation(
                            this,
                            null,
                            1000
                        )

                        chartType == DashboardsChartType.BubblePie -> BubblePieHelper.performInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType == DashboardsChartType.HeatMap -> HeatMapHelper.performRandomInitialAnimation(
                            this,
                            animationListener,
                            1000
                        )

                        chartType == DashboardsChartType.Combo -> CommonHelper.performInitialAnimationForAxisCharts(
                            this,
                            animationListener,
                            1000
                        )

                        else -> animateXY(500, 500)
                    }
                } else {
                    // Without animation, the saved selection is restored. The tooltip is updated
                    // immediately and again after 200 ms. When the state holds no selection, the
                    // call below clears the tooltip.
                    val lastSelectedLineDataSet = reportViewState?.chartView?.lastSelectedDataSet
                    val lastSelectedEntries =
                        (reportViewState?.chartView?.lastSelectedEntries)

                    if (lastSelectedEntries != null) {
                        setLastSelectedDataSet(lastSelectedLineDataSet)
                        updateLastSelectedEntry(lastSelectedEntries)
                        postDelayed({
                            reportPresenter.updateTooltipData(lastSelectedEntries)
                        }, 200)
                    }
                    reportPresenter.updateTooltipData(lastSelectedEntries)
                    if (chartType.isBarFamily() && chartType != DashboardsChartType.Bullet) {
                        setupScrollChart()
                        scrollViewContainer.postDelayed({
                            if (chartType != DashboardsChartType.Bullet) {
                                setupScrollChart()
                                layoutView()
                            }
                        }, 100L)
                    }

                }
            }
        } else {
            // Unsupported chart types leave the presenter without a chart and show only the
            // no-data text.
            reportPresenter.chartView = null
            reportPresenter.updateTooltipData(null)
            noDataTextView.visibility = TextView.VISIBLE
            chartContainerConstraintLayout.visibility = View.INVISIBLE
        }
    }

    private fun isLandscape(): Boolean {
        // Reads the orientation from the activity's own configuration.
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /** A custom time range is picked in the tooltip while the chart carries no tooltip to show. */
    private val isCustomTimeSelectedWithTooltipDisabled: Boolean
        get() = reportPresenter.startDate != null && reportPresenter.endDate != null &&
            AppDelegate.chartSettingsManager.isTooltipEnabled() != true

    /** Reloads the report (after a time range pick in the tooltip). */
    private fun refreshReport() {
        activity.reloadReport()
    }

    private fun invalidateForWidgetDfsMetadata(chartView: ZChart, dfsMetadataChanged: Boolean) {
        // Nothing is redrawn when the metadata did not change. Otherwise the redraw is posted, so
        // it runs after the current setData and layout work.
        if (!dfsMetadataChanged) return
        chartView.post { invalidateChart(chartView) }
    }

    /**
     * Places the tooltip, drill path and chart, and fills the tooltip content. Root constraints
     * are rewritten only in landscape; portrait keeps the layout from the XML. Landscape has two
     * arrangements: a split one with the tooltip in a left column beside the chart, and a stacked
     * one with the tooltip above the drill path and the drill path above the chart. The tooltip
     * composable is set in every orientation.
     */
    private fun layoutView() {
        if (AppDelegate.isLandscape()) {
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(reportRootView) // copies the current constraints of the root layout

            if (reportPresenter.chartType.isSplitTooltipInLandscape()) {
                // Tooltip sits to the left of the chart, below the drill path.
                constraintSet.clear(chartContainerConstraintLayout.id)

                // Previous and next buttons sit in the top corners of the root, detached from
                // their old bottom and opposite-side anchors.
                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                constraintSet.clear(prevButton.id, ConstraintSet.END)
                constraintSet.clear(prevButton.id, ConstraintSet.BOTTOM)

                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                constraintSet.clear(nextButton.id, ConstraintSet.START)
                constraintSet.clear(nextButton.id, ConstraintSet.BOTTOM)

                // The drill path spans the full width at the top with a fixed height of 32 dp.
                // Example: at density 2.75 that is 88 px.
                constraintSet.constrainWidth(drillPathRecyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(
                    drillPathRecyclerView.id,
                    (32.0 * Resources.getSystem().displayMetrics.density).toInt()
                )
                constraintSet.setMargin(drillPathRecyclerView.id, ConstraintSet.TOP, 0)
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.clear(drillPathRecyclerView.id, ConstraintSet.BOTTOM)

                // The tooltip fills the width between the root's start edge and the chart's start
                // edge, directly below the drill path, and takes its own content height.
                constraintSet.constrainWidth(tooltipContainer.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.END,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START
                )
                constraintSet.constrainHeight(tooltipContainer.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                constraintSet.clear(tooltipContainer.id, ConstraintSet.BOTTOM)

                constraintSet.constrainWidth(chartContainerConstraintLayout.id, ConstraintSet.MATCH_CONSTRAINT)
                // A height of 0 means match-constraint, so the chart stretches from the drill path
                // down to the bottom of the root, to the right of the tooltip.
                constraintSet.constrainHeight(chartContainerConstraintLayout.id, 0)
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START,
                    tooltipContainer.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.BOTTOM,
                    reportRootView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                // The drill options sit under the tooltip and share its width. The gap is 30 dp
                // for dials and 10 dp for everything else. Example: at density 3.0 that is 90 px
                // or 30 px.
                val marginTop = if (reportPresenter.chartType.isDial()) {
                    (30.0 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    (10.0 * Resources.getSystem().displayMetrics.density).toInt()
                }
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.START,
                    tooltipContainer.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.END,
                    tooltipContainer.id,
                    ConstraintSet.END
                )
                constraintSet.connect(drillOptionsConatiner.id, ConstraintSet.TOP, tooltipContainer.id, ConstraintSet.BOTTOM, marginTop)
                constraintSet.clear(drillOptionsConatiner.id, ConstraintSet.BOTTOM)

            } else {
                // Tooltip, drill path and chart are stacked vertically.
                constraintSet.clear(tooltipContainer.id)
                constraintSet.clear(drillPathRecyclerView.id)
                constraintSet.clear(chartContainerConstraintLayout.id)

                constraintSet.constrainWidth(tooltipContainer.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                constraintSet.constrainHeight(tooltipContainer.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)

                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.BOTTOM,
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                constraintSet.constrainWidth(drillPathRecyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(
                    drillPathRecyclerView.id,
                    (32.0 * Resources.getSystem().displayMetrics.density).toInt()
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP,
                    tooltipContainer.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                constraintSet.constrainWidth(chartContainerConstraintLayout.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(chartContainerConstraintLayout.id, 0)
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.BOTTOM,
                    reportRootView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                // The buttons line up with the top of the drill path, at its two ends.
                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP
                )

                // Drill options stretch across the bottom with a 6 dp bottom margin.
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.BOTTOM,
                    reportRootView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.clear(drillOptionsConatiner.id, ConstraintSet.TOP)
                val margin =
                    (6.0 * Resources.getSystem().displayMetrics.density).toInt()
                constraintSet.setMargin(
                    drillOptionsConatiner.id,
                    ConstraintSet.BOTTOM,
                    margin
                )
            }

            // The new constraints take effect on the next layout pass, which forceLayout requests.
            constraintSet.applyTo(reportRootView)
            reportRootView.forceLayout()
        }

        // The shared chart settings manager gets this report's chart data before the tooltip
        // composable reads its tooltip data.
        AppDelegate.chartSettingsManager.chartData = reportPresenter.reportProperties?.reportData?.chartData
        tooltipContainer.setContent {
            // A dial in split landscape shows date pickers while no custom range is set with the
            // tooltip disabled, together with the tooltip when it is enabled. The pickers store
            // start and end dates on the presenter, and their last callback reloads the report.
            if (reportPresenter.chartType.isDial()) {
                if (AppDelegate.isLandscape() && reportPresenter.chartType.isSplitTooltipInLandscape()) {
                    if (!this.isCustomTimeSelectedWithTooltipDisabled) {
                        if (AppDelegate.chartSettingsManager
                                .isTooltipEnabled() == true
                        ) {
                            TooltipComposableDataPickerWithTooltip(
                                AppDelegate.chartSettingsManager
                                    .getCurrentTooltipData()!!,
                                reportPresenter.chartType.isTooltipSplittingEnabled,
                                {
                                    reportPresenter.startDate = it
                                },
                                {
                                    reportPresenter.endDate = it
                                },
                                {
                                    refreshReport()
                                },
                                AppDelegate.tooltipTimeFormat
                            )
                        } else {
                            TooltipComposableDataPicker(
                                {
                                    reportPresenter.startDate = it
                                },
                                {
                                    reportPresenter.endDate = it
                                },
                                {
                                    refreshReport()
                                },
                                AppDelegate.tooltipTimeFormat
                            )
                        }
                    } else {
                        if (AppDelegate.chartSettingsManager
                                .isTooltipEnabled() == true
                        ) {
                            // endDate is non-null here, because
                            // isCustomTimeSelectedWithTooltipDisabled required both dates.
                            TooltipComposable(
                                AppDelegate.chartSettingsManager
                                    .getCurrentTooltipData()!!,
                                reportPresenter.chartType.isTooltipSplittingEnabled,
                                reportPresenter.endDate!!.timeInMillis,
                                AppDelegate.tooltipTimeFormat,
                                {
                                    refreshReport()
                                }
                            )
                        }
                    }
                } else {
                    // Any other dial layout shows the plain tooltip, passing the end date in
                    // milliseconds when one is set.
                    TooltipComposable(
                        AppDelegate.chartSettingsManager
                            .getCurrentTooltipData(),
                        reportPresenter.chartType.isTooltipSplittingEnabled,
                        if (reportPresenter.endDate != null) reportPresenter.endDate!!
                            .timeInMillis else null,
                        AppDelegate.tooltipTimeFormat,
                        {
                            refreshReport()
                        }
                    )
                }
            } else {
                // Non-dial charts in split landscape show only the date picker, and nothing once a
                // custom range is set while the tooltip is disabled.
                if (AppDelegate.isLandscape() && reportPresenter.chartType.isSplitTooltipInLandscape()) {
                    if (!this.isCustomTimeSelectedWithTooltipDisabled) {
                        TooltipComposableDataPicker(
                            {
                                reportPresenter.startDate = it
                            },
                            {
                                reportPresenter.endDate = it
                            },
                            {
                                refreshReport()
                            },
                            AppDelegate.tooltipTimeFormat
                        )
                    }
                } else {
                    // The report's own tooltip (its series, and the tapped point's values), kept in the presenter's tooltipState.
                    layoutTooltip(this@ChartsViewHandler)
                }
            }
        }
    }

    /**
     * Places the chart container inside its constraint layout and toggles the heat map slider and
     * the scroll bar. Bar-family charts other than bullets get a 45 dp scroll bar: along the top
     * with the chart indented 17 dp when rotated, otherwise along the end edge with the chart
     * raised 32 dp. Other charts hide the bar and pin the chart to every side.
     */
    private fun setupScroll(chartType: DashboardsChartType) {
        val cs = ConstraintSetBuilder()
        if (DashboardsChartType.HeatMap == chartType) {
            heatMapSlider.visibility = View.VISIBLE
        } else {
            heatMapSlider.visibility = View.GONE
        }

        if (chartType.isBarFamily() && chartType != DashboardsChartType.Bullet) {
            scrollBarContainer.visibility = View.VISIBLE
            val density: Float = Resources.getSystem().displayMetrics.density

            // The existing constraints are cloned only for bar charts; the other branch starts
            // from an empty set.
            cs.clone(chartContainerConstraintLayout)

            val isRotated = reportPresenter.reportProperties?.rotated == true
            if (isRotated) {
                cs.connect(
                    container.id,
                    ConstraintSet.START,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START,
                    (17.0 * density).toInt()
                )
                cs.connect(
                    scrollBarContainer.id,
                    ConstraintSet.TOP,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP,
                    (5.0 * density).toInt()
                )
                cs.constrainWidth(
                    scrollBarContainer.id,
                    (45.0 * density).toInt()
                )
            } else {
                cs.connect(
                    container.id,
                    ConstraintSet.BOTTOM,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.BOTTOM,
                    (32.0 * density).toInt()
                )
                cs.connect(
                    scrollBarContainer.id,
                    ConstraintSet.END,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.END,
                    (5.0 * density).toInt()
                )
                cs.constrainHeight(
                    scrollBarContainer.id,
                    (45.0 * density).toInt()
                )
            }
        } else {
            // A heat map in landscape reserves 44 dp at the end for its vertical slider. In
            // portrait the 44 dp go to the bottom. All other charts keep a 32 dp bottom margin.
            val heightSpaceMargin =
                if (chartType == DashboardsChartType.HeatMap && isLandscape()) {
                    (44.0 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    0
                }

            val bottomSpaceMargin =
                if (chartType == DashboardsChartType.HeatMap && !isLandscape()) {
                    (44.0 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    (32.0 * Resources.getSystem().displayMetrics.density).toInt()
                }
            scrollBarContainer.visibility = View.GONE
            cs.connect(
                container.id,
                ConstraintSet.START,
                chartContainerConstraintLayout.id,
                ConstraintSet.START
            )
            cs.connect(
                container.id,
                ConstraintSet.TOP,
                chartContainerConstraintLayout.id,
                ConstraintSet.TOP
            )
            cs.connect(
                container.id,
                ConstraintSet.END,
                chartContainerConstraintLayout.id,
                ConstraintSet.END,
                heightSpaceMargin
            )
            cs.connect(
                container.id,
                ConstraintSet.BOTTOM,
                chartContainerConstraintLayout.id,
                ConstraintSet.BOTTOM,
                bottomSpaceMargin
            )
        }
        cs.applyTo(chartContainerConstraintLayout)
    }


    /**
     * Creates the small overview chart of bars. It mirrors the main chart's rotation and x
     * category order, hides every axis element, and sets every axis offset and label size to zero,
     * so the bars fill the container. Bar taps are handled by BarTapHandler, and pans go through
     * ScrollBarPanHandler bound to the main chart. Long presses are off. Each call replaces
     * scrollChartView with the chart returned by initializeAndGetChart.
     */
    private fun setupScrollChart() {
        val chart = scrollChartContainer.initializeAndGetChart()
        scrollChartView = chart
        scrollChartContainer.legend.apply {
            this.setPosition(LegendView.Position.BOTTOM)
            this.setEnable(false)
        }
        scrollChartContainer.tooltipView.apply {
            this.setType(TooltipView.ToolTipType.HORIZONTAL)
            this.setEnable(false)
        }
        chart.apply {
            setRotated(reportPresenter.chartView?.isRotated() == true)
            xAxis.isVisible = false
            xAxis.scaleType = AxisBase.ScaleType.ORDINAL
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawLabels(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Uses the same category order as the main chart, so each overview bar lines up with
            // the same x position.
            xAxis.customCategoryOrder = reportPresenter.chartView?.xAxis?.customCategoryOrder
            tapEventListener.handler = BarTapHandler()
            setTouchEnabled(true)
            scrollEventListener.handler = reportPresenter.chartView?.let {
                ScrollBarPanHandler(
                    parentChartView = it
                )
            }
            longPressEventListener.setEnable(false)
            // One y axis is mirrored per main-chart axis, found by index or created with the same
            // dependency. When the chart is rotated, the axis is inverted.
            for (yAxis in (reportPresenter.chartView?.yAxisList ?: arrayListOf())) {
                val scrollChartYAxis =  (getYAxis(yAxis.axisIndex)
                    ?: createYAxis(yAxis.axisDependency))

                scrollChartYAxis.apply {
                    isVisible = false
                    isEnabled = yAxis.isEnabled
                    axisIndex = yAxis.axisIndex
                    isInverted = reportPresenter.chartView?.isRotated() == true
                    axisOffset = 0F
                    labelOffset.set(0f, 0f, 0f, 0f)
                    mLabelHeight  = 0
                    mLabelRotatedHeight  = 0
                }
            }
            setMinOffset(0f)
            xAxis.apply {
                axisOffset = 0F
                labelOffset.set(0f, 0f, 0f, 0f)
                mLabelHeight  = 0
                mLabelRotatedHeight  = 0
            }
        }
    }

    private fun removeDataSets(dataSets: List<DataSet>) {
        // Chart changes are posted to the UI thread. The Now variant does the work.
        activity.runOnUiThread { removeDataSetsNow(dataSets) }
    }

    private fun removeDataSetsNow(dataSetsToBeRemoved: List<DataSet>) {
        // postValue is used because this variant can also run through removeDataSets2 on whatever
        // thread calls it. The null clears the handled request.
        reportPresenter.filterDetails.postValue(null)
        // An empty list means there is nothing to animate, so the in-progress flag is cleared and
        // the tooltip reset at once.
        if (dataSetsToBeRemoved.isEmpty()) {
            (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = false

            reportPresenter.updateTooltipData(null)
            return
        }
        (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true

        // Web charts remove data sets themselves; every other type goes through the chart helper,
        // with a 500 ms animation in both cases.
        if (reportPresenter.reportProperties?.metaChartType?.isWeb() == true) {
            reportPresenter.chartView?.removeDataSets(dataSetsToBeRemoved, 500)
        } else {
            CommonHelper.removeDataSets(reportPresenter.chartView, dataSetsToBeRemoved, 500)
        }
    }

    private fun removeEntries(entries: List<Entry>) {
        // Same thread handling as removeDataSets.
        activity.runOnUiThread { removeEntriesNow(entries) }
    }

    private fun removeEntriesNow(entriesToBeRemoved: List<Entry>) {
        reportPresenter.filterDetails.postValue(null)

        // An empty list clears the flag and the tooltip instead of starting an animation.
        if (entriesToBeRemoved.isEmpty()) {
            (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = false
            reportPresenter.updateTooltipData(null)
            return
        }
        (reportPresenter.chartView?.data?.userData as? ChartUserData)?.animationInProgress = true
        // Entries are always removed by the chart's own removeEntries, whatever the chart type.
        reportPresenter.chartView?.removeEntries(entriesToBeRemoved, 500)

    }

    private fun scrollTooltipToIndex(index : Int?) {}


    /**
     * Selects the given navigation entries on the chart. Conversion bars first drop their
     * level-marker entries, since only real bars may be selected.
     */
    private fun selectNavigationEntries(chartView: ZChart, entries: ArrayList<Entry>) {
        if (reportPresenter.chartType == DashboardsChartType.ConversionBar) {
            val selectionList: ArrayList<Entry> = arrayListOf()

            // Level markers of a conversion bar are not selectable.
            for (entry in entries) {
                if (entry.entryInfo?.entryType != ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {
                    selectionList.add(entry)
                }
            }

            chartView.selectEntry(selectionList)
        } else {
            chartView.selectEntry(entries)
        }
    }

    /**
     * Runs only on charts with more than three y axes. Each axis that is visible but disabled is
     * paired, in order, with one that is hidden but enabled: the enabled one is shown, the
     * disabled one hidden, and their grid lines swapped. When the enabled ones run out it stops.
     * Example: disabled [s1, s2] and enabled [p1] swap s1 with p1 and leave s2 as it is.
     */
    private fun swapAxisIfNeeded() {
        val chart = reportPresenter.chartView
        if (chart != null) {
            if(chart.yAxisList.size > 3) {
                val secondaryActiveYAxis = chart.yAxisList.filter { it.isVisible && !it.isEnabled }
                val primaryInactiveYAxis = chart.yAxisList.filter { !it.isVisible && it.isEnabled }.toMutableList()
                if (secondaryActiveYAxis.isNotEmpty() && primaryInactiveYAxis.isNotEmpty()) {
                    secondaryActiveYAxis.forEach { secondaryAxis ->
                        val primaryAxis = primaryInactiveYAxis.removeAt(0)
                        primaryAxis.isVisible = true
                        secondaryAxis.isVisible = false
                        chart.swapAxisWithGridLine(secondaryAxis.axisIndex, primaryAxis.axisIndex)
                        if(primaryInactiveYAxis.isEmpty())
                            return
                    }
                }

            }
        }
    }

    /**
     * Returns false when the report has no metadata. Otherwise it returns applyWidgetDfsMetadata's
     * result, which invalidateForWidgetDfsMetadata uses to decide whether a redraw is needed.
     */
    private fun syncWidgetDfsMetadata(chartUserData: ChartUserData?): Boolean {
        val metadata = reportPresenter.reportProperties?.zdReportMeta ?: return false

        return applyWidgetDfsMetadata(
                chartUserData = chartUserData,
                dashboardId = metadata.dashboardId,
                configId = metadata.configId,
                reportId = metadata.reportId,
                workspaceId = metadata.workspaceId,
                orgId = metadata.orgId
        )
    }

    @Composable
    private fun composeComboSelectionView() {
        // Closing the combo selector clears the presenter's flag for the try-in-selected-filter
        // view.
        ZDComboChartSelectionView(reportPresenter.comboChartState, {reportPresenter.showTryInSelectedFilterView = false})
    }

    @Composable
    private fun composeComboSelectionHost() {
        // Supplies the report view theme to the combo selector through its composition local.
        CompositionLocalProvider(LocalReportViewThemeProvider provides reportPresenter.reportViewThemeModal) {
            composeComboSelectionView()
        }
    }

    /**
     * Toggles the overview chart. A one-step animator is used only for its 300 ms fraction. An
     * alpha of exactly 0 marks the overview as hidden: it then fades in, the main x axis title is
     * hidden, and touch is enabled at the end. Otherwise it fades out, the title comes back, and
     * touch is disabled at the end. The final alpha is set in onAnimationEnd, so the next call
     * sees exactly 0 or 1.
     */
    private fun toggleOffScroll() {
        val translateAnimator = ValueAnimator.ofInt(1)

        if(scrollChartContainer.alpha == 0f) {
            translateAnimator.addUpdateListener { translate ->
                updateScrollAlphaIn(this, translate)
            }
            translateAnimator.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    scrollChartContainer.alpha = 1f
                    scrollChartView?.setTouchEnabled(true)
                }
            })
            reportPresenter.chartView?.xAxis?.apply {
                drawAxisTitle = false
            }
            reportPresenter.chartView?.plotAffected()
            reportPresenter.chartView?.invalidate()
        }
        else {
            translateAnimator.addUpdateListener { translate ->
                updateScrollAlphaOut(this, translate)
            }
            reportPresenter.chartView?.xAxis?.apply {
                drawAxisTitle = true
            }
            reportPresenter.chartView?.plotAffected()
            reportPresenter.chartView?.invalidate()

            translateAnimator.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    scrollChartContainer.alpha = 0f
                    scrollChartView?.setTouchEnabled(false)
                }
            })
        }

        translateAnimator.duration = 300

        translateAnimator.start()

    }

    /**
     * Stretches the combo type selector from the start edge while it is expanded, and hides the
     * bottom axis title so they do not overlap. Collapsed, it is anchored only at the end with an
     * 8 dp margin. The composable content is set again on every call.
     */
    internal fun updateComboSelectionView() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(chartContainerConstraintLayout)
        if(reportPresenter.comboChartState.isExpanded) {
            constraintSet.setMargin(combinationTypeSelection.id, ConstraintSet.END, (Resources.getSystem().displayMetrics.density * 0).toInt())
            constraintSet.connect(combinationTypeSelection.id, ConstraintSet.START, chartContainerConstraintLayout.id, ConstraintSet.START)
        }
        else {
            constraintSet.setMargin(combinationTypeSelection.id, ConstraintSet.END, (Resources.getSystem().displayMetrics.density * 8).toInt())
            constraintSet.clear(combinationTypeSelection.id, ConstraintSet.START)
        }
        reportPresenter.chartView?.showOrHideBottomAxisTittle(!reportPresenter.comboChartState.isExpanded)
        constraintSet.applyTo(chartContainerConstraintLayout)

        combinationTypeSelection.setContent {
            composeComboSelectionHost()
        }

    }


    fun isfullViewVisible(): Boolean {
        // Always reports false.
        return false
    }

    /**
     * Shows the previous and next buttons only in selection mode, and never for heat maps. Each
     * button is tinted with the view style color, and dimmed to alpha 0.25 when the tooltip has no
     * neighbouring entry on that side. This handler is registered again as their click listener on
     * every call.
     */
    private fun updateNextPrevButtons() {
        if (!reportPresenter.tooltipState.tooltipMode.isSelection || reportPresenter.reportProperties?.metaChartType == DashboardsChartType.HeatMap) {
            nextButton.visibility = View.INVISIBLE
            prevButton.visibility = View.INVISIBLE
            return
        }
        nextButton.visibility = View.VISIBLE
        prevButton.visibility= View.VISIBLE
        prevButton.background = ContextCompat.getDrawable(prevButton.context,R.drawable.preious_black)?.apply {
            setTint(reportPresenter.reportViewThemeModal.chartViewStyle.color.toArgb())
        }
        nextButton.background = ContextCompat.getDrawable(prevButton.context,R.drawable.next_black)?.apply {
            setTint(reportPresenter.reportViewThemeModal.chartViewStyle.color.toArgb())
        }
        prevButton.alpha = if(reportPresenter.tooltipState.prevEntry != null) 1.0f else 0.25f
        nextButton.alpha = if(reportPresenter.tooltipState.nextEntry != null) 1.0f else 0.25f
        prevButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
    }

    /**
     * Styles and places the scroll bar, leaving it hidden with alpha 0 and touch off. A rotated
     * chart gets a 32 dp-wide vertical track at the start edge, no taller than 55% of the chart's
     * height. Any other chart gets a 32 dp-high horizontal track at the bottom, no wider than 55%
     * of the chart's width. In both cases the thin seek line inside is 2 dp thick. The scroll
     * button toggles the overview chart.
     */
    private fun updateScrollLayout(){
        val drawable = GradientDrawable()
        drawable.cornerRadius = 10f
        drawable.setColor(this.chartViewColors.backgroundTint.toArgb())
        scrollChartContainer.background = drawable
        scrollButton.background = ContextCompat.getDrawable(this.activity,R.drawable.zd_report_scroll)?.apply {
            setTint(ZDThemeColors(AppProperties.isNightMode).accent.toArgb())
        }
        scrollChartContainer.alpha = 0f
        scrollBarContainer.setAlpha(0f)
        scrollChartView?.apply {
            setTouchEnabled(false)
        }
        ConstraintSetBuilder().apply{
            clone(scrollBarContainer)
            if(reportPresenter.chartView?.isRotated() == true){
                // Rotated chart: vertical scroll bar along the start edge
                clear(scrollViewContainer.id,ConstraintSet.BOTTOM)
                clear(scrollViewContainer.id,ConstraintSet.END)
                connect(scrollViewContainer.id,ConstraintSet.TOP,scrollBarContainer.id,ConstraintSet.TOP)
                connect(scrollViewContainer.id,ConstraintSet.START,scrollBarContainer.id,ConstraintSet.START,DisplayUtils.dpToPx(3.0).toInt())
                // The bottom margin is the larger of 45 dp and the space below the chart's
                // content. Example: chart height 900 and content height 780 leave 120 px; if
                // dpToPx(45.0) gives 135, the margin is 135.
                val chartBottomMargin = reportPresenter.chartView?.getViewPortHandler()?.chartHeight?.let {
                    it - (reportPresenter.chartView?.getViewPortHandler()?.contentHeight() ?: 0f)
                } ?: 0f
                val bottomMargin = if(DisplayUtils.dpToPx(45.0) > chartBottomMargin) DisplayUtils.dpToPx(45.0).toFloat() else chartBottomMargin
                reportPresenter.chartView?.getViewPortHandler()?.chartHeight?.let {
                    getConstraint(scrollViewContainer.id).layout.heightMax = (it * 0.55).toInt()
                }
                connect(scrollViewContainer.id,ConstraintSet.BOTTOM,scrollBarContainer.id,ConstraintSet.BOTTOM,bottomMargin.toInt())
                constrainWidth(scrollViewContainer.id,DisplayUtils.dpToPx(32.0).toInt())
                connect(scrollButton.id,ConstraintSet.END,scrollBarContainer.id,ConstraintSet.END,DisplayUtils.dpToPx(5.0).toInt())
                constrainHeight(scrollButton.id,DisplayUtils.dpToPx(22.0).toInt())
                constrainWidth(scrollButton.id,DisplayUtils.dpToPx(42.0).toInt())

                ConstraintSetBuilder().apply {
                    clone(scrollViewContainer)
                    clear(scrollBarSeek.id,ConstraintSet.END)
                    constrainWidth(scrollBarSeek.id,DisplayUtils.dpToPx(2.0).toInt())
                    constrainHeight(scrollBarSeek.id,0)
                    connect(scrollBarSeek.id,ConstraintSet.TOP,scrollViewContainer.id,ConstraintSet.TOP)
                    applyTo(scrollViewContainer)
                }
            }else{
                // Horizontal scroll bar along the bottom edge
                clear(scrollViewContainer.id,ConstraintSet.TOP)
                clear(scrollViewContainer.id,ConstraintSet.START)
                connect(scrollViewContainer.id,ConstraintSet.END,scrollBarContainer.id,ConstraintSet.END)
                connect(scrollViewContainer.id,ConstraintSet.BOTTOM,scrollBarContainer.id,ConstraintSet.BOTTOM,DisplayUtils.dpToPx(3.0).toInt())
                constrainHeight(scrollViewContainer.id,DisplayUtils.dpToPx(32.0).toInt())
                // The start margin is the larger of 45 dp and the content's left offset, so the
                // track starts no earlier than the plot area.
                val startMargin = reportPresenter.chartView?.getViewPortHandler()?.contentLeft() ?: 0f
                val marginStart = if (DisplayUtils.dpToPx(45.0) > startMargin) DisplayUtils.dpToPx(45.0).toFloat() else startMargin
                connect(scrollViewContainer.id,ConstraintSet.START,scrollBarContainer.id,ConstraintSet.START,marginStart.toInt())

                reportPresenter.chartView?.getViewPortHandler()?.chartWidth?.let {
                    getConstraint(scrollViewContainer.id).layout.widthMax = (it * 0.55).toInt()
                }

                constrainWidth(scrollButton.id,DisplayUtils.dpToPx(42.0).toInt())
                constrainHeight(scrollButton.id,DisplayUtils.dpToPx(22.0).toInt())

                ConstraintSetBuilder().apply {
                    clone(scrollViewContainer)
                    constrainWidth(scrollBarSeek.id,0)
                    constrainHeight(scrollBarSeek.id,DisplayUtils.dpToPx(2.0).toInt())
                    clear(scrollBarSeek.id,ConstraintSet.TOP)
                    connect(scrollBarSeek.id,ConstraintSet.END,scrollViewContainer.id,ConstraintSet.END)
                    applyTo(scrollViewContainer)
                }
            }

            applyTo(scrollBarContainer)
        }
        this.scrollBarSeek.setBackgroundColor(this.chartViewColors.selectionTint.toArgb())
        this.scrollBarSeek.updateScrollBarColors(this.chartViewColors.selectionTint.toArgb(),this.chartViewColors.hoverTint.toArgb())
        scrollButton.setOnClickListener{
            toggleOffScroll()
        }
    }

    /**
     * Draws the vertical marker line from the bottom of the tooltip to the selected point, using
     * reportRootView. A line is drawn for unrotated axis charts, and for packed bubbles and word
     * clouds in portrait, but only when remove is false; passing null also suppresses it. Axis
     * charts whose point lies outside the viewport, and charts with no selection, get no line.
     */
    private fun updateTooltipMarkerLine(remove:Boolean? = false){
        // The marker request is cleared once: its observer calls this again, and setting it on every call never ended.
        if (reportPresenter.drawTooltipMarker.value != null) reportPresenter.drawTooltipMarker.value = null
        // The root view receives the tooltip view on every call, since the line's start depends on
        // where that view is.
        reportRootView.tooltipComposeView = tooltipContainer
        
        // Validate required objects
        val reportProperties = reportPresenter.reportProperties ?: return
        val metaChartType = reportProperties.metaChartType ?: return
        val chartView = reportPresenter.chartView ?: return
        
        reportRootView.drawLine = (!chartView.isRotated() && metaChartType.isAxisChart() || (metaChartType.isPackedBubble() || metaChartType.isWordCloud()) && !AppDelegate.isLandscape()) && remove == false
        // Landscape axis charts in selection or anomaly-selection mode ask the root view to align
        // the tooltip.
        reportRootView.tooltipAlignNeeded = reportPresenter.isAxisChart() && AppDelegate.isLandscape() && (reportPresenter.tooltipState.tooltipMode.isSelection || reportPresenter.tooltipState.tooltipMode.isAnomalySelection)
        
        val selectedEntries = reportPresenter.chartView?.getLastSelectedEntries()
        val selectedEntry = selectedEntries?.let { ListUtils.firstItem(it) }

        if (selectedEntry != null) {
            val point = TooltipUtils.getPoint(chartView, selectedEntry)
            
            // Guard clause for bounds checking
            if (metaChartType.isAxisChart() && !chartView.getViewPortHandler().isInBounds(point.x.toFloat(), point.y.toFloat())) {
                reportRootView.startPoint = null
                reportRootView.endPoint = null
            } else {
                val startPoint: Point?
                val endPoint: Point?
                
                if (chartView.isRotated()) {
                    // Rotated charts draw the line at the chart's left edge, from the tooltip
                    // bottom to the chart's top.
                    val baseX = (chartContainerConstraintLayout.x + container.x + container.chart.x).toInt()
                    val topY = (chartContainerConstraintLayout.y + container.y + container.chart.y).toInt()
                    val bottomY = (tooltipContainer.y + tooltipContainer.height).toInt()
                    
                    startPoint = Point(baseX, bottomY)
                    endPoint = Point(baseX, topY)
                } else {
                    // Unrotated charts place the line at the point's screen x, found by adding up
                    // the offsets of each parent. Example: layout x 0, container x 16, chart x 0
                    // and point x 120 give x = 136.
                    val baseX = (chartContainerConstraintLayout.x + container.x + container.chart.x + point.x).toInt()
                    val topY = (chartContainerConstraintLayout.y + container.y + container.chart.y + point.y).toInt()
                    val bottomY = (tooltipContainer.y + tooltipContainer.height).toInt()
                    
                    startPoint = Point(baseX, bottomY)
                    endPoint = Point(baseX, topY)
                }
                
                reportRootView.startPoint = startPoint
                reportRootView.endPoint = endPoint
            }
        } else {
            reportRootView.startPoint = null
            reportRootView.endPoint = null
            // With no selection the line endpoints are cleared and the chart's background is
            // removed.
            chartView.setBackground(null)
        }
        
        reportRootView.tooltipLineColor = reportPresenter.reportViewThemeModal.chartViewStyle.color.toArgb()
        reportRootView.invalidate()
    }

    /**
     * Shows or hides the drill-down, underlying-data and open options for the current selection.
     * The options container is visible when at least one option is, and the bottom axis title is
     * then hidden. When no drill option may be shown, the combo selector and drill path are shown
     * and the options hidden. The previous and next buttons are updated at the end.
     */
    private fun updateTooltipView() {
        // Clears the pending tooltip update so that registering the observer again does not replay
        // it. The null this posts is ignored by the observer.
        reportPresenter.tooltipUpdate.postValue(null)
        var showBottomAxisTitle = true
        if (reportPresenter.canShowDrillOption) {
            combinationTypeSelection.visibility = View.INVISIBLE
            reportPresenter.reportProperties?.let { rp ->
                rp.reportData?.let {
                    val chartData = it.chartData ?: return@let

                    drillPathRecyclerView.visibility =  View.INVISIBLE
                    drillOptionsConatiner.visibility = View.INVISIBLE

                    // Open appears only after a bubble-pie tap: either bubble pie is the only type
                    // selected in a combo, or the chart itself is a bubble pie.
                    if(ChartUtils.getComboChartSelectedCharts().size==1 && ChartUtils.getComboChartSelectedCharts().first()==DashboardsChartType.BubblePie && CombinationTapHandler.isBubblePieTapped){
                        openData.visibility = View.VISIBLE
                        showBottomAxisTitle = false
                    }else if(reportPresenter.reportProperties?.reportData?.chartType==DashboardsChartType.BubblePie && BubbliePieTapHandler.isBubblepieTapped){
                        openData.visibility = View.VISIBLE
                        showBottomAxisTitle = false
                    }else{
                        openData.visibility = View.GONE
                        showBottomAxisTitle = true
                    }

                    var isDrillableValue: Boolean
                    // In x selection mode a chart can be drilled when it has dynamic x/y drill, or
                    // axis drill info with x/y drill enabled, and its axis is drillable. In color
                    // mode, dynamic color drill or either kind of drill info is enough.
                    isDrillableValue = if (chartData.isChartDrillable) {
                        if(DrillEventsHandler.xSelection){
                            (chartData.isXYDynDrillable || (chartData.axisDrillInfo != null && chartData.isXYDrillable))
                                    && chartData.isAxisDrillable
                        }else{
                            chartData.isClrDynDrillable || chartData.axisDrillInfo != null || chartData.clrDrillInfo != null
                        }
                    } else {
                        false
                    }

                    if(chartData.getShouldShowVudOption() && reportPresenter.hasVUDOption()){
                        vudContainer.visibility = View.VISIBLE
                        closeSeparator.visibility = View.VISIBLE
                    }else{
                        vudContainer.visibility = View.GONE
                        closeSeparator.visibility = View.GONE
                    }
                    // Drill-down also needs the user's drillDown permission to be true.
                    if (isDrillableValue && reportPresenter.permissionDetail?.drillDown == true) {
                        drillDataOption.visibility = View.VISIBLE
                        vudSeperator.visibility = View.VISIBLE
                    } else {
                        drillDataOption.visibility = View.GONE
                        vudSeperator.visibility = View.GONE
                    }

                    //update visibility to draw according to above values
                    if (drillDataOption.visibility == View.VISIBLE || vudContainer.visibility == View.VISIBLE || openData.visibility == View.VISIBLE) {
                        drillOptionsConatiner.visibility = View.VISIBLE
                        showBottomAxisTitle = false
                    }else{
                        drillOptionsConatiner.visibility = View.INVISIBLE
                    }
                }
            }
            // While the chart reports an animation or interaction in progress, the options stay
            // hidden whatever was decided above.
            if ((reportPresenter.chartView?.data?.userData as? ChartUserData)?.isAnimationOrInteractionInProgress == true) {
                drillOptionsConatiner.visibility = View.INVISIBLE
            }
        } else {
            combinationTypeSelection.visibility = View.VISIBLE
            drillPathRecyclerView.visibility = View.VISIBLE
            drillOptionsConatiner.visibility = View.INVISIBLE
        }
        reportPresenter.chartView?.showOrHideBottomAxisTittle(showBottomAxisTitle)
        updateNextPrevButtons()
    }
    // endregion

    override fun cancel() {
        // Hides the overview if it is showing and removes the marker line.
        if (scrollChartContainer.alpha != 0f) {
            toggleOffScroll()
        }
        updateTooltipMarkerLine(true)
    }

    override fun getViewType(): ReportViewType {
        return ReportViewType.CHART
    }

    /**
     * Entry point for the chart view. setupViews runs first, because everything below reads the
     * views it assigns. After a process restore, the chart is rebuilt from the presenter's report
     * and current history state without animation, or the screen is closed when no data survived.
     * Otherwise the chart comes from the given properties and state.
     */
    override fun initializeReportView(
        reportProperties: ReportProperties?,
        state: ReportViewState?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        setupViews()
        if (savedInstanceState != null) {
            Logger2.log("ReportViewActivity", "there is Saved Instance")
            Logger2.log("ReportViewActivity", "Restore From save state Reports")
            Logger2.log("ReportViewActivity", "dashboardId ${savedInstanceState.getLong("dashboardId")} ")
            Logger2.log("ReportViewActivity", "reportId ${savedInstanceState.getLong("reportId")}")
            reportPresenter.reportProperties?.reportData?.let { reportData ->
                Logger2.log("ReportViewActivity", "ReportDataFetched")
                initializeChart(reportData.chartType, reportData, reportPresenter.history?.currentState, false)
                // Heat maps are restored after a short delay
                if (reportData.chartType == DashboardsChartType.HeatMap) {
                    Handler().postDelayed({
                        savedInstanceState.let {
                        }
                    }, 100)
                }
            } ?: run {
                Logger2.log("ReportViewActivity", "Not Fetched")
                Logger2.log("ReportViewActivity", "Data is not available")
                activity.onBackPressed()
            }

        } else {
            LogManager.tree.tag("ReportViewActivity")
            LogManager.tree.log("No SavedState")
            reportProperties?.reportData?.also { reportData ->
                initializeChart(reportData.chartType, reportData, state, (state == null || state.operation == ReportViewState.Operation.Initial) || reportPresenter.history?.currentState?.operation == ReportViewState.Operation.Drill)

                // The first chart of a report starts the history with an Initial state. A new
                // ReportProperties carrying only the org id is used when the presenter has none.
                if (reportPresenter.history == null) {
                    reportPresenter.chartView?.let { chartView ->
                        val currentState = ReportViewState(reportPresenter.reportProperties
                            ?: ReportProperties().apply { orgId = reportPresenter.orgId }, chartView, ReportViewState.Operation.Initial)
                        reportPresenter.history = History(currentState)
                    }
                }

            }

        }
        // Observers are attached only after the chart exists, since their callbacks use
        // reportPresenter.chartView.
        setObservers()

        // Butterfly charts show the stored pair of data sets, defaulting to the first two (0 and
        // 1).
        if (reportProperties?.metaChartType == DashboardsChartType.Butterfly) {
            ChartUtils.updateButterflyDataset(reportPresenter.chartView, reportProperties.reportData?.chartData?.butterFlySelectedDatasetIndex?: listOf(0,1))
        }

        // A chart message is shown once and then cleared, so rebuilding the view does not show it
        // again.
        reportPresenter.reportProperties?.reportData?.chartData?.chartMessage?.let {
            reportPresenter.showMessage(it, true)
            reportPresenter.reportProperties?.reportData?.chartData?.chartMessage = null
        }
    }

    override fun changeChartType(toChartType: DashboardsChartType) {
    }

    override fun filterTapped() {

    }

    /**
     * Records the undo of a filter, when data sets or entries have come back. For each returned
     * data set, the first filter whose first removed data set matches it is dropped. For each
     * returned entry, the first matching entry filter is dropped. Once the filter stack is empty
     * while the current step is still a filter, the previous state is popped and restored. The
     * action bar, axes and scroll chart are refreshed afterwards, as in filterPerformed.
     */
    fun filterUndoPerformed(datasetAdded: Boolean, entries: List<Entry>?, dataSets: List<DataSet>?) {
        reportPresenter.filterDetails.postValue(null)

        if (datasetAdded) {
            if (reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Combo) {
                ChartUtils.updatedComboChartTypes(reportPresenter.chartView, reportPresenter.reportProperties?.reportData?.chartData?.comboTypes?: arrayListOf())
                updateComboSelectionView()
            }
        }
        reportPresenter.history?.let { history ->
            if (history.currentState.operation == ReportViewState.Operation.Filter) {
                reportPresenter.chartView?.let {
                    history.currentState.chartView = it
                    if (datasetAdded) {
                        dataSets?.forEach { dataSet ->
                            for (i in 0 until history.currentState.filterStack.size) {
                                val filter = (history.currentState.filterStack[i] as FilterState)
                                if (filter.dataSetRemoved && filter.dataSets?.firstOrNull() == dataSet) {
                                    history.currentState.removeState(filter)
                                    break
                                }
                            }
                            if (history.currentState.filterStack.isEmpty() && history.currentState.operation == ReportViewState.Operation.Filter) {
                                history.restoreState(history.stateStack.pop() as ReportViewState)
                            }
                        }
                    } else {
                        entries?.forEach { entry ->
                            var j = history.currentState.filterStack.size
                            val size = j
                            for (i in 0 until size) {
                                val filter = (history.currentState.filterStack[i] as FilterState)
                                if (!filter.dataSetRemoved && filter.entries?.firstOrNull() == entry) {
                                    history.currentState.removeState(filter)
                                    j--
                                    if (j == history.currentState.filterStack.size) break
                                }
                            }
                            if (history.currentState.filterStack.isEmpty() && history.currentState.operation == ReportViewState.Operation.Filter) {
                                history.restoreState(history.stateStack.pop() as ReportViewState)
                            }
                        }
                    }
                    viewToActivity.validateActionBar()
                }
            }
        }

        swapAxisIfNeeded()
        reportPresenter.reportProperties?.reportData?.let {
            if (reportPresenter.reportProperties?.reportData?.chartType?.isBarFamily() == true) {
                reportPresenter.reportProperties?.reportData?.chartType?.let { chartType ->
                    updateScrollChartData(reportPresenter.chartView?.data?.copy(true), chartType)
                }
            }
        }

    }

    override fun moreTapped(offset: Offset) {
        // Opening the more menu removes the marker line.
        updateTooltipMarkerLine(true)
    }

    override fun moreClosed() {
        super.moreClosed()
    }

    /**
     * Previous and next tap handling. A tap is ignored while the chart is animating or a selection
     * is in progress, and when there is no entry on that side. Otherwise the marker line is
     * removed, the neighbouring entry is scrolled to the center over 300 ms, and only then is it
     * selected and the line drawn again.
     */
    override fun onClick(view: View?) {
        if (view == prevButton) {
            val chartUserData = reportPresenter.chartView?.data?.userData as? ChartUserData
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                if (!reportPresenter.tooltipState.selectionInProgress) {
                    val prevEntry = reportPresenter.tooltipState.prevEntry
                    if (prevEntry != null) {
                        reportPresenter.chartView?.let {
                            updateTooltipMarkerLine(true)
                            ChartUtils.scrollToCenter(it, prevEntry, 300) {
                                it.selectEntry(listOf(prevEntry))
                                updateTooltipMarkerLine()
                            }
                        }
                    }
                }
            }
        } else if (view == nextButton) {
            val chartUserData = reportPresenter.chartView?.data?.userData as? ChartUserData
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                if (!reportPresenter.tooltipState.selectionInProgress) {
                    val nextEntry = reportPresenter.tooltipState.nextEntry
                    if (nextEntry != null) {
                        reportPresenter.chartView?.let {
                            updateTooltipMarkerLine(true)
                            ChartUtils.scrollToCenter(it, nextEntry, 300) {
                                it.selectEntry(listOf(nextEntry))
                                updateTooltipMarkerLine()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {

    }

    override fun onPause() {

    }

    /**
     * Word charts update the marker line after each draw, because onResume leaves them out.
     */
    override fun onPostDraw(chart: ZChart?, canvas: Canvas?, p: Paint?) {
        ChartUtils.onPostDraw(chart, canvas, p)
        if ((reportPresenter.chartType == DashboardsChartType.Word)) {
            updateTooltipMarkerLine()
        }
    }

    /**
     * For the overview chart, draws a band in the hover tint over the x range the main chart
     * currently shows, before the normal pre-draw. Example: a main chart showing x 4 to 9 gets a
     * band between the overview's pixels for 4 and 9. On a rotated chart the band runs across the
     * content width, otherwise through the full content height. Without a canvas, paint or chart,
     * nothing is drawn.
     */
    override fun onPreDraw(chart: ZChart?, canvas: Canvas?, p: Paint?) {
        val logger = LogHolder.logger
        logger.tag("ReportView")
        logger.log("Data set to chart @" + System.currentTimeMillis() + " Ready To Draw")
        if (canvas == null || p == null) return
        chart ?: return
        if (scrollChartView == chart) {
            // Highlight the part of the scroll chart that the main chart currently shows
            var seekHigh = 0.000
            val seekLow = reportPresenter.chartView?.xAxis?.currentAxisMin ?: 0.000
            reportPresenter.chartView?.let {
                seekHigh = it.xAxis?.currentAxisMax ?: 0.000
            }
            val barShape = BarShape()
            if (reportPresenter?.chartView?.isRotated == true) {
                val top = chart.xTransformer.getPixelForValue(seekLow)
                val bottom = chart.xTransformer.getPixelForValue(seekHigh)
                barShape.x = chart.viewPortHandler.contentRect.left
                barShape.width =  chart.viewPortHandler.contentRect.width()
                barShape.y = top
                barShape.height = bottom - top
            } else {
                val left = chart.xTransformer.getPixelForValue(seekLow)
                val right = chart.xTransformer.getPixelForValue(seekHigh)
                barShape.x = left
                barShape.width = right - left
                barShape.y = chart.viewPortHandler.contentTop()
                barShape.height = (chart.viewPortHandler.contentHeight())
            }
            barShape.color = chartViewColors.hoverTint.toArgb()

            barShape.draw(canvas, p)
        }
        ChartUtils.onPreDraw(chart, canvas, p)
    }

    override fun onResume() {
        // Word charts are left out because onPostDraw redraws their line after each draw.
        if (reportPresenter.chartType != DashboardsChartType.Word) {
            updateTooltipMarkerLine()
        }

        // Widgets hide the tooltip's underlying-data option when the screen resumes.
        if (reportPresenter.chartType.isWidget) {
            reportPresenter.tooltipState.showWidgetVUDOption = false
        }
    }

    override fun onSaveInstanceState(state: Bundle?) {
        // The live chart is stored in the current history state, so a rebuild can restore it. The
        // heat map range is saved under "value1" and "value2", the keys restoreHeatMapValues
        // reads.
        reportPresenter.chartView?.let {
            reportPresenter.history?.currentState?.chartView = it
        }
        state?.putDouble("value1", heatMapSlider.value1)
        state?.putDouble("value2", heatMapSlider.value2)
    }

    /**
     * For the overview chart, bars inside the main chart's visible x range get the highlight tint
     * and the rest the selection tint. The seek line is placed at left = (visibleMin − xChartMin)
     * / xRange and right = left + visibleWidth / xRange. Example: xChartMin 0, xRange 20 and
     * visible 4 to 9 give 0.2 and 0.45. The update is skipped when either value is NaN. For the
     * main chart, the shared shape preparation runs and the overview is re-plotted so its band
     * follows.
     */
    override fun onShapesPrepared(chart: ZChart?, shapes: HashMap<ZChart.ChartType, IPlotObject>?) {
        if (scrollChartView == chart) {
            val localChart = scrollChartView ?: return
            val seekLow = reportPresenter.chartView?.xAxis?.currentAxisMin ?: 0.000
            val seekHigh = reportPresenter.chartView?.xAxis?.currentAxisMax ?: 0.000
            val value = seekHigh - seekLow
            val xRange = reportPresenter.chartView?.xRange ?: 1.000
            val barPlotObject = shapes?.get(ZChart.ChartType.BAR) as? BarPlotObject
            val shapeList = barPlotObject?.barSeries?.shapeList ?: ArrayList<IShape>()

            // Bars inside the visible range get the stronger color
            for (shape in shapeList) {
                if (shape is BarShape) {
                    val entry = shape.data as? Entry
                    entry?.let {
                        val xValue = it.x
                        if (seekLow <= xValue && xValue <= seekHigh) {
                            shape.color = chartViewColors.highlightTint.toArgb()
                        } else {
                            shape.color = chartViewColors.selectionTint.toArgb()
                        }
                    }
                }
            }
            val left = (seekLow - (reportPresenter?.chartView?.xChartMin ?: 0.000)) / xRange
            val right = left + (value / xRange)
            if (left !in listOf(Double.NaN) && right !in listOf(Double.NaN)) {
                scrollBarSeek.update(0.000, 1.000, left, right)
            }
            // A tap on an overview bar leaves a selection there. It is cleared, the main chart is
            // reset, and the main chart's view moves to the tapped x minus 0.5 over 500 ms.
            localChart.lastSelectedEntries?.firstOrNull()?.let {
                localChart.lastSelectedDataSet = null
                localChart.selectEntry(null)
                resetChartView()
                localChart.clearAllViewportJobs()
                CommonHelper.moveViewToAnimated(reportPresenter?.chartView, it.x - 0.5, it.y, localChart.data.getDataSetForEntry(it).axisIndex, object : AnimatorListenerAdapter() {}, 500)
            }


        } else {
            ChartUtils().onShapesPrepared(chart, shapes, isPreview = false, isExpanded = false, slider = heatMapSlider)
            scrollChartView?.plotAffected()
            scrollChartView?.invalidate()
        }
    }

    override fun onStart() {
        val logger = LogHolder.logger
        logger.tag("ReportView")
        logger.log("on start @" + System.currentTimeMillis())
        // Landscape runs full screen, and portrait clears the flag again.
        if (AppDelegate.isLandscape()) activity.window?.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        else activity.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onStop() {
        // The combo type selection is held in ChartUtils, shared between screens, so it is emptied
        // when the screen stops.
        ChartUtils.setComboChartSelectedCharts(arrayListOf())

    }

    /**
     * Clears the main chart's selection and redraws it. Setting resetChart to null consumes the
     * request: the observer receives that null and ignores it, because only true resets the chart.
     * setValue must be called on the main thread.
     */
    fun resetChartView() {
        reportPresenter.resetChart.setValue(null)
        reportPresenter.chartView?.lastSelectedDataSet = null
        reportPresenter.chartView?.lastSelectedEntries?.let{
            reportPresenter.chartView?.selectEntry(null)
        }

        reportPresenter.chartView?.plotAffected()
        reportPresenter.chartView?.invalidate()
    }

    override fun save() {

    }

    /**
     * Each LiveData first loses this activity's observers, so calling setObservers again does not
     * stack duplicates. Tooltip updates redraw the marker line, and in selection mode the drill
     * options too. Marker requests redraw the line. Reset requests reset the chart, and filter
     * details are routed by operation.
     */
    fun setObservers() {
        reportPresenter.tooltipUpdate.removeObservers(activity)
        reportPresenter.tooltipUpdate.observe(activity, Observer { chartPosition ->
            chartPosition?.let {
                updateTooltipMarkerLine()
                // In selection mode the tapped point's options (drill, underlying data) show, as on a map.
                if (reportPresenter.tooltipState.tooltipMode.isSelection) updateTooltipView()
            }
        })
        reportPresenter.tooltipScrollIndex.removeObservers(activity)
        reportPresenter.drawTooltipMarker.removeObservers(activity)
        reportPresenter.drawTooltipMarker.observe(activity, Observer {
            updateTooltipMarkerLine()
        })
        reportPresenter.resetChart.removeObservers(activity)
        reportPresenter.resetChart.observe(activity, Observer {
            if (it == true) {
                resetChartView()
            }
        })
        reportPresenter.filterDetails.removeObservers(activity)
        reportPresenter.filterDetails.observe(activity, Observer { details ->
            // A tooltip toggle asks for data sets or entries to go or come back; the chart's answer when its
            // animation has ended (onEntryDeleted / onEntryAdded) is recorded as the filter or its undo.
            details ?: return@Observer
            if (details.isFromTooltip && details.isRemoveOperation) {
                if (details.isDataSetOperation) removeDataSets(details.dataSets ?: listOf()) else removeEntries(details.entries ?: listOf())
            } else if (details.isFromTooltip) {
                if (details.isDataSetOperation) addDatSets(details.dataSets ?: listOf()) else addEntries(details.entries ?: listOf())
            } else if (details.isRemoveOperation) {
                filterPerformed(details.isDataSetOperation, details.entries, details.dataSets)
            } else {
                filterUndoPerformed(details.isDataSetOperation, details.entries, details.dataSets)
            }
        })

    }

    /**
     * Looks up every view this handler uses; the !! calls throw if the layout lacks one of the
     * ids. It also styles the drill options in the theme colors, installs the click listeners, and
     * attaches a horizontal drill path list that starts scrolled to its last level.
     */
    fun setupViews() {
        presenter = ReportViewPresenter(reportPresenter,activity)
        reportRootView = activity.findViewById(R.id.reportRootView)!!
        container = activity.findViewById<ChartContainer>(R.id.chartContainer)!!
        scrollChartContainer = activity.findViewById<ChartContainer>(R.id.scrollChartContainer)!!
        tooltipContainer = activity.findViewById<ComposeView>(R.id.tooltipContainer)!!
        drillPathRecyclerView = activity.findViewById<RecyclerView>(R.id.drillPathView)!!
        combinationTypeSelection = activity.findViewById<ComposeView>(R.id.combinationTypeSelection)!!
        statusImageView = activity.findViewById<ImageView>(R.id.reportImageView)!!
        noDataTextView = activity.findViewById<TextView>(R.id.noDataTextView)!!
        chartContainerConstraintLayout = activity.findViewById(R.id.chartContainerConstraintLayout)!!
        nextButton = activity.findViewById<Button>(R.id.nextButton)!!
        prevButton = activity.findViewById<Button>(R.id.previousButton)!!
        nextButton.visibility = View.INVISIBLE
        prevButton.visibility = View.INVISIBLE
        drillOptionsConatiner = activity.findViewById(R.id.drillOptionContainer)!!
        val drillDataImage = activity.findViewById<View>(R.id.drillDataImage) as ImageView
        val openImage = activity.findViewById<View>(R.id.openImage) as ImageView
        val vudImage = activity.findViewById<View>(R.id.vudImage) as ImageView
        drillDataOption = activity.findViewById(R.id.drillData)!!
        drillOptionClose = activity.findViewById<View>(R.id.drillOptionCloseButton)!! as ImageButton
        drillOptionsCloseSeparator = activity.findViewById(R.id.drillOptionCloseSeparator)!!
        closeSeparator = activity.findViewById(R.id.closeSeparator)!!
        vudSeperator = activity.findViewById(R.id.vudSeperator)!!
        vudContainer = activity.findViewById(R.id.vudContainer)!!
        openData = activity.findViewById(R.id.openData)!!
        heatMapSlider = activity.findViewById(R.id.heatMapSlider)!!
        scrollButton = activity.findViewById(R.id.scrollButton)!!
        scrollBarContainer = activity.findViewById(R.id.scrollBarContainer)!!
        scrollViewContainer = activity.findViewById(R.id.scrollViewContainer)!!
        scrollBarSeek = activity.findViewById(R.id.scrollBarSeek)!!
        AppLog.tree.tag( "Tooltip")
        AppLog.tree.log("Initialised Layout Manager and Adapter")

        // The loading animation is kept only when the background resource turns out to be an
        // AnimationDrawable.
        statusImageView.setBackgroundResource(R.drawable.report_loading_animation)
        val imageViewBackground = statusImageView.background
        if (imageViewBackground is AnimationDrawable){
            statusImageViewAnimation = imageViewBackground
        }
        // A shared mutable holder starting empty, so the listener can change the selected item in
        // place.
        val selectedItem  = Ref.ObjectRef<Map<String, Any>?>().apply { element=null }
        // One dialog instance is created here and shown on each drill-data tap.
        val myDialog = MyCustomDialogFragment().apply {
        }
        // Every underlying-data tap gets the same holder, so a drill context computed on one tap
        // stays until a later tap overwrites it.
        @Suppress("UNCHECKED_CAST") vudContainer.setOnClickListener { setupViewsClickCallback(this, selectedItem as Ref.ObjectRef<Map<String, Any>?>, it) }
        drillDataOption.setOnClickListener { setupViewsDialogClick(this, myDialog, it) }
        openData.setOnClickListener { setupViewsBubbleClick(this, it) }
        val drillDataButtonText = activity.findViewById<View>(R.id.drillDataButtontext) as TextView
        val openText = activity.findViewById<View>(R.id.openText) as TextView
        val vudText = activity.findViewById<View>(R.id.vudText) as TextView
        // setting drill option color/theme
        drillOptionsConatiner.background = DrawableUtils.getDrawable(0.5 * Resources.getSystem().displayMetrics.density
            , chartViewColors.alpha75Color.toArgb(), chartViewColors.alpha75ColorB.toArgb(), 16.0)
        drillOptionClose.background = null
        drillOptionClose.setImageResource(R.drawable.close_small_black)
        drillDataImage.setImageResource(R.drawable.drill_down_button_white)
        openImage.setImageResource(R.drawable.open_black)
        vudImage.setImageResource(com.zoho.zadashboards.R.drawable.underlying_data_b)

        // Icons, texts and the close button share the base color; separators use the 75% alpha
        // color.
        val theme = chartViewColors.baseColor.toArgb()
        drillOptionClose.setColorFilter(theme)
        drillDataImage.setColorFilter(theme)
        openImage.setColorFilter(theme)
        vudImage.setColorFilter(theme)
        openText.setTextColor(theme)
        drillDataButtonText.setTextColor(theme)
        vudText.setTextColor(theme)
        val theme2= chartViewColors.alpha75Color.toArgb()
        drillOptionsCloseSeparator.setBackgroundColor(theme2)
        closeSeparator.setBackgroundColor(theme2)
        vudSeperator.setBackgroundColor(theme2)
        // clicking close option
        drillOptionClose.setOnClickListener { setupViewsDrillOptionsHide(this, it) }

        // initializing a drill path adapter for recycler view
        drillPathRecyclerView.adapter = DrillPathViewAdapter(reportPresenter.reportProperties, activity, chartViewColors)
        // To set the drill path in horizontal orientation
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        drillPathRecyclerView.layoutManager = layoutManager

        // number of drill levels, 0 when no drill info is available
        val drillInfos = reportPresenter.reportProperties?.reportData?.chartData?.drillInfoArray?.size ?: 0
        // drill path recycler view scrolling to the end
        drillPathRecyclerView.scrollToPosition(drillInfos - 1)
    }


    override fun undo() {
       // Undo removes the marker line and clears the chart's selection.
       updateTooltipMarkerLine(true)
        resetChartView()
    }


    /**
     * Installs the gesture listeners for the current chart type. While the change-chart view is
     * shown, or when forced, it removes tap, long-press and note tap handlers and puts a pan
     * handler built on CommonScrollHandler(null) in place of the scroll handler. With
     * resetChartNeeded the selection is cleared first.
     */
    fun updateChartGestures(resetChartNeeded : Boolean = true, removeInterActionForeFully:Boolean=false){
        reportPresenter.reportProperties?.reportData?.let { reportData->
            reportPresenter.chartView?.let {chart->
                ChartUtils.setEventListeners(chart, reportData.chartType, presenter, false,
                    presenter,isSingleSeries = reportData.chartData.isSingleSeries())
            }

        }
        if(reportPresenter.changeChartViewShown || removeInterActionForeFully){

            if(resetChartNeeded){
                resetChartView()
            }
            //removing all
            reportPresenter.chartView?.tapEventListener?.handler=null
            reportPresenter.chartView?.longPressEventListener?.handler=null
            reportPresenter.chartView?.notes?.tapEventHandler=null
            reportPresenter.chartView?.scrollEventListener?.handler=CommonPanHandler(handler = CommonScrollHandler(null))

            //removing specifics
            if(reportPresenter.changeChartViewShown && !reportPresenter.chartType.isNonAxisChart()
                && reportPresenter.chartType != DashboardsChartType.HeatMap){
                reportPresenter.chartView?.let { chart ->
                    chart.yAxisList.forEach {
                        it.tapEventListener.handler=null
                    }
                }
            }
            if(reportPresenter.chartType != DashboardsChartType.HeatMap){
                reportPresenter.chartView?.let { it.xAxis.tapEventListener.handler = null }
            }
        }
    }



    /**
     * Fills the heat map range slider from the continuous legend. It expects a non-empty list,
     * because the first entry is read directly. A linear color axis takes its labels from the
     * first entry's DoubleArray and its colors from that entry. Any other axis takes one label and
     * color per entry: a data set's label and color, or the entry's data and first color.
     */
    fun updateHeatMapSlider(legendEntries: List<LegendEntry>?) {
        container.let { container ->
            if (container.legend.isContinuousLegend() && legendEntries != null) {
                val labels: ArrayList<Any> = arrayListOf()
                val colorsList: ArrayList<Int> = arrayListOf()
                if (legendEntries[0]?.type == ColorAxis.Type.LINEAR) {
                    (ListUtils.firstOrNull(legendEntries) as LegendEntry?)?.let {
                        val data = it.data
                        if (data is DoubleArray) {
                            for (value in data) {
                                labels.add(value)
                            }
                            for (i in legendEntries[0].colors) {
                                colorsList.add(i)
                            }

                        }

                    }
                } else {
                    for (i in legendEntries) {
                        if (i.type == ColorAxis.Type.DISCRETE) {
                            if (i.data is DataSet) {
                                val dataSet: BaseDataSet? = i.data as BaseDataSet
                                dataSet?.apply {
                                    labels.add(this.label)
                                    colorsList.add(this.color)
                                }
                            }
                        } else {
                            labels.add(i.data)
                            colorsList.add(i!!.colors[0])
                        }
                    }
                }
                // Colors go through their string form into NumberParser; any that fail to parse
                // become 0.
                val colorsIntArray = IntArray(colorsList.size)
                for (i in colorsList.indices) {
                    colorsIntArray[i] = NumberParser.toIntOrNull(colorsList[i].toString()) ?: 0
                }
                heatMapSlider.colors = colorsIntArray
                heatMapSlider.values = labels
                heatMapSlider.isLinear = legendEntries[0]?.type == ColorAxis.Type.LINEAR
                val colorValueFormatter =
                    reportPresenter.reportProperties?.reportData?.chartData?.colorValueFormatter
                // The slider is vertical in landscape. A range the user picks is passed to the
                // chart with null values removed. Min and max labels appear only on linear scales.
                // The filter overlay uses alpha 152 out of 255.
                heatMapSlider.rangeSliderConfig = RangeSliderConfig().apply {
                    isVertical = isLandscape()
                    rangeSliderActionListener = object :
                        RangeSlider.RangeSliderActionListener {
                        override fun rangeSelected(values: List<Any?>) {
                            reportPresenter.chartView?.let {
                                ChartUtils.rangeSliderSelected(it, values.filterNotNull())
                            }

                        }
                    }
                    rangeSliderLabelFormatter = HeatMapLabelFormatter(colorValueFormatter)
                    isShowMinMaxLabels = heatMapSlider.isLinear
                    labelColor = AppProperties.textColor
                    filterAlpha = 152
                    filterColor = AppProperties.invertedTextColor
                    trackerHeightDP = 20f
                }
            }
        }
    }

    /**
     * Rebuilds the overview chart from the main chart's bar data sets. Non-bar charts and bullets
     * return at once. Bars get fixed pixel widths when there is room and fractional widths when
     * there is not. Finally the scroll bar fades in or out depending on whether the main chart can
     * scroll.
     */
    fun updateScrollChartData(chartData: ChartData?, chartType: DashboardsChartType) {
        if (!chartType.isBarFamily() || chartType == DashboardsChartType.Bullet) return
        val scrollChartData = chartData?.let {
            val barDataSets = ArrayList<DataSet>()
            // Only BAR data sets are kept, so lines, areas and scatter layers never appear in the
            // overview.
            it.dataSets.forEach { dataSet ->
                if (dataSet.chartType == ZChart.ChartType.BAR) {
                    barDataSets.add(dataSet)
                }
            }
            ChartData(barDataSets)
        }
        if (scrollChartData != null) {
            if (chartType == DashboardsChartType.ConversionBar) scrollChartData.barGroup =
                ConversionBarInfo.CONVERSION_BAR_GROUP_ARRAY

            scrollChartView?.xAxis?.apply {
                customCategoryOrder =
                    reportPresenter.chartView?.xAxis?.customCategoryOrder
            }

            // The number of bar slots is the number of categories times the visible data sets for
            // multi-bar charts, the number of categories when there are several data sets, and the
            // number of visible entries otherwise.
            val barAvailableCount =
                if (chartType.isMultiBar()) {
                    scrollChartData.defaultXOrder.size * scrollChartData.visibleDataSetCount
                } else if(scrollChartData.dataSetCount > 1) {
                    scrollChartData.defaultXOrder.size
                } else {
                    scrollChartData.visibleEntryCount
                }
            val totalWidth = reportPresenter.chartView?.viewPortHandler?.contentWidth() ?: 0f
            val availableSpacePerBar = totalWidth / barAvailableCount
            val totalHeight = reportPresenter.chartView?.viewPortHandler?.contentHeight() ?: 0f
            val barAvailableRotatedSpace = totalHeight / barAvailableCount
            // Under 7 dp per bar counts as cramped. Example: 1000 px of content width with 50
            // categories and 3 sets gives 150 slots of 6.7 px; at density 2.0 the threshold is 14
            // px, so fractional widths are used.
            val isAvailableSpaceInsufficient =
                if (scrollChartView?.isRotated() == true) barAvailableRotatedSpace < 7.0 * Resources.getSystem().displayMetrics.density
                else availableSpacePerBar < 7.0 * Resources.getSystem().displayMetrics.density
            scrollChartView?.preRenderCallBack = this
            scrollChartView?.setData(scrollChartData, true)
            val plotOptions =
                scrollChartView?.plotOptions?.get(ZChart.ChartType.BAR) as? BarPlotOptions
            if (plotOptions != null) {
                if(isAvailableSpaceInsufficient) {
                    plotOptions.apply {
                        barMaxWidPx = 0f
                        barMinWidPx = 0f
                        if(!chartType.isMultiBar()) {
                            fBarWidth = 0.7f
                        } else {
                            fBarWidth = 0.7f
                            fGroupSpace = 0.2f
                            fBarSpace = 0.1f
                        }
                    }
                } else {
                    // With enough room, bars are 3 to 5 dp wide with 1 dp between them, and groups
                    // are 3 dp apart.
                    plotOptions.apply {
                        barMinWidPx = 3 * Resources.getSystem().displayMetrics.density
                        barMaxWidPx = 5 * Resources.getSystem().displayMetrics.density
                        barSpacePx = 1 * Resources.getSystem().displayMetrics.density
                        if(chartType.isMultiBar()) {
                            groupSpacePx = 3 * Resources.getSystem().displayMetrics.density
                        }
                    }
                }

                plotOptions.labelPosition =
                    if (chartType.isStacked()) BarPlotOptions.LabelPosition.CENTER
                    else BarPlotOptions.LabelPosition.TOP
                plotOptions.isStack = chartType.isStacked()
                plotOptions.segmentSpacePx = 0f
            }
            // An exception from notifyDataSetChanged is caught and logged, so the rest of the
            // update still runs. animateXY(0, 0) then draws without any animation.
            try {
                scrollChartView?.notifyDataSetChanged(true)
            } catch (e: Exception) {
                AppLog.d("Chart Exception")
                AppLog.tag("notifyDataSetChanged Handled")
            }
            scrollChartView?.animateXY(0, 0)
        }

        var showAnimator = false
        // When the bar is already fully shown no fade-in is started. When the main chart cannot
        // scroll either way, an animator fades the bar out unless it is already at alpha 0.
        if (scrollBarContainer.alpha == 1.0f) showAnimator = true
        if(reportPresenter.chartView?.canScrollHorizontally(-1) == true || reportPresenter.chartView?.canScrollHorizontally(1) == true) {
            if(!showAnimator) {
                val fadeInAnimator = ValueAnimator.ofInt(1)
                fadeInAnimator.addUpdateListener(ChartAnimatorListener(this, fadeInAnimator, 0))
                fadeInAnimator.duration = 300L
                fadeInAnimator.start()
            }
        } else {
            if(scrollBarContainer.alpha != 0.0f) {
                val fadeOutAnimator = ValueAnimator.ofInt(1)
                fadeOutAnimator.addUpdateListener(ChartAnimatorListener(this, fadeOutAnimator, 1))
                fadeOutAnimator.duration = 300L
                fadeOutAnimator.start()
            }
        }

        // The overview chart always has its data labels switched off.
        with(ReportHelperFunctions) { scrollChartContainer.chart.toggleDataLabel(
            chartType,
            false,
            false,
            reportPresenter.reportProperties?.reportData?.widgetData ?: WidgetData(),
            LegacyChartThemeContext.from(AppProperties.isNightMode)
        ) }
    }


    /**
     * A listener and pre-render callback whose methods do nothing, apart from checkEmptyData.
     */
    class Dummy: SingleChart.ChartActionListener, SingleChart.PreRenderCallBack {
        override fun onValueSelected(zChart: ZChart?, selectedEntryList: List<Entry?>?) {
        }

        override fun onScrollEnd(zChart: ZChart?) {
        }

        override fun onShapesPrepared(
            zChart: ZChart?,
            shapes: HashMap<ZChart.ChartType, IPlotObject>?
        ) {
        }

        override fun onLegendDataChange(zChart: ZChart?, legendEntry: MutableList<LegendEntry>?) {
        }

        override fun onEntryAdded(
            zChart: ZChart?,
            entryChange: MutableList<Entry>?,
            entryList: MutableList<DataSet>?,
            isTransition: Boolean
        ) {
        }

        override fun onEntryDeleted(
            zChart: ZChart?,
            entryChange: MutableList<Entry>?,
            entryList: MutableList<DataSet>?,
            isTransition: Boolean
        ) {
        }

        /**
         * Reports empty data unless some visible data set has an entry with a y string or a y that
         * is not NaN. Hidden data sets never count. Example: a visible set with only NaN values
         * plus a hidden set with numbers is empty. A chart with no data sets is empty too.
         */
        override fun checkEmptyData(chartView: ZChart?): Boolean {
            val dataSets = chartView?.data?.dataSets ?: ArrayList()
            var isEmptyData = true
            dataSets.forEach { dataSet ->
                var isEntriesEmpty = true
                if(dataSet.isVisible){
                    for (i in 0 until (dataSet.entryCount)) {
                        val entry = dataSet.getEntryForIndex(i)
                        if (entry != null) {
                            if (entry.yString != null || !entry.y.isNaN()) {
                                isEntriesEmpty = false
                            }
                        }
                    }

                    if (!isEntriesEmpty) {
                        isEmptyData = false
                    }
                }
            }
            return isEmptyData
        }

        override fun onPreDraw(zChart: ZChart?, canvas: Canvas?, paint: Paint?) {
        }

        override fun onPostDraw(zChart: ZChart?, canvas: Canvas?, paint: Paint?) {
        }
    }
}
