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

class ChartsViewHandler(private val activity: ReportViewActivity, private val viewToActivity: ReportViewHandlerToReportActivity, private val reportPresenter: ReportPresenter): View.OnClickListener, SingleChart.PreRenderCallBack, ReportViewActivityToReportViewHandler {
    lateinit var vudContainer: ConstraintLayout
    lateinit var vudSeperator: View
    lateinit var scrollBarContainer: ConstraintLayout
    lateinit var scrollBarSeek: ScrollBar
    lateinit var scrollButton: Button
    private var chartContainerConstraintLayout: ConstraintLayout? = null
    lateinit var closeSeparator: View
    lateinit var openData: ConstraintLayout
    lateinit var scrollViewContainer: ConstraintLayout
    private lateinit var container: ChartContainer
    private var drillDataOption: ConstraintLayout? = null
    private var drillOptionsCloseSeparator: View? = null
    private var drillOptionsConatiner: ConstraintLayout? = null
    private var statusImageView: ImageView? = null
    private var noDataTextView: TextView? = null
    private var combinationTypeSelection: ComposeView? = null
    private var prevButton: Button? = null
    private var nextButton: Button? = null
    private var scrollChartContainer: ChartContainer? = null
    private var scrollChartView: ZChart? = null
    private var tooltipContainer: ComposeView? = null
    private var heatMapSlider: RangeSlider? = null
    internal lateinit var presenter: ReportViewPresenter
    private val verticalManager = CustomManager(activity)
    private var expandedMode = false
    private val dummy = Dummy()
    /**
     * Theme colours are read once, when the handler is created.
     */
    private val chartViewColors = reportPresenter.getReportViewThemeModal().chartColors
    private var drillPathRecyclerView: RecyclerView? = null
    private var drillOptionClose: ImageButton? = null
    private var reportRootView: CustomConstraintLayout? = null
    private var statusImageViewAnimation: AnimationDrawable? = null

    init {
        // The presenter is created here, so the lateinit property is set before any other member
        // can use it.
        presenter = ReportViewPresenter(reportPresenter, activity)
    }
    private fun addDatSets(dataSets: List<DataSet>){
        // Chart data is changed on the UI thread. The animation flag is set before the 500 ms add
        // animation starts.
        activity.runOnUiThread {
            (reportPresenter.getChartView()?.data?.userData as? ChartUserData)?.setAnimationInProgress(true)
            reportPresenter.getFilterDetails().l(null)
            // Web chart types add the data sets on the chart itself, the rest go through the chart helper
            if (reportPresenter.getReportProperties()?.metaChartType?.isWeb() == true) {
                reportPresenter.getChartView()?.addDataSets(dataSets, 500L)
            } else {
                CommonHelper.addDataSets(reportPresenter.getChartView(), dataSets, 500L)
            }
        }
    }

    private fun addEntries(entries : List<Entry>){
        activity.runOnUiThread {
            reportPresenter.getFilterDetails().l(null)
            (reportPresenter.getChartView()?.data?.userData as? ChartUserData)?.setAnimationInProgress(true)
            reportPresenter.getChartView()?.addEntries(entries, 500L)
        }
    }

    // Opens the entries at the selected x value as a drilled-down pie chart
    private fun bubblePieFullViewTapped(){
        val dataEntriesToShift = arrayListOf<Entry>()
        // With no selected entry, this falls back to x = 0.0, so the pie holds whatever entries
        // sit at x 0.0.
        val selectedEntry = container.chart.lastSelectedEntries?.let { ListUtils.firstOrNull(it) }?:Entry(0.0,0.0)
        // Every change below is made on a new ReportProperties filled by copyTo, not on the
        // properties read from the presenter.
        val clonedReportDataModal = ReportProperties()
        reportPresenter.getReportProperties()?.copyTo(clonedReportDataModal)
        clonedReportDataModal.metaChartType = DashboardsChartType.Pie
        clonedReportDataModal.reportData?.chartType = DashboardsChartType.Pie
        val xAxisLabel = clonedReportDataModal.reportData?.chartData?.xAxis?.formatter?.getAxisFormattedString(selectedEntry.xString)
        // The `!!` throws if there is no report data, chart data, x-axis or formatter, or if the
        // formatter returns null. The formatted x value becomes the pie's axis title.
        clonedReportDataModal.reportData?.chartData?.xAxis = XAxisData(
            xAxisLabel!!,
            reportPresenter.getReportProperties()?.reportData?.chartData?.yAxisData?.let { ListUtils.first(it) }
                ?.getDataFormatter(), arrayListOf(), null
        )
        val pieEntries = arrayListOf<Entry>()
        val pieColors = arrayListOf<Int>()
        // Each entry at the selected x becomes one pie slice. The loop index is reused as the
        // slice's entry indices.
        container.chart.getEntriesForX(selectedEntry.x).forEachIndexed { index, dataEntry ->
            val newDataEntry = dataEntry.copy()
            dataEntriesToShift.add(newDataEntry)
            val entryInfo = newDataEntry.data as? EntryInfo
            // This throws if the entry has fewer than two objectData values.
            val xValue = newDataEntry.objectData[1]
            val dataLabels = entryInfo?.getDataLabelValue()?.let { ArrayList(it) }?: arrayListOf()
            // Entries without EntryInfo are left out of the pie lists, so pieEntries and pieColors
            // stay the same length. The indices stored in the slices can then skip numbers.
            if (entryInfo != null) {
                val dataSet = container.chart.data.getDataSetByIndex(entryInfo.getDataSetIndex())
                val label = dataSet.label
                // This is the same object as newDataEntry, because one copy is appended to
                // dataEntriesToShift on every pass.
                dataEntriesToShift[index].data = EntryInfo(
                    entryInfo.getDataSetIndex(), index, index,
                    entryInfo.getTooltipLabels(), entryInfo.getTooltipData(), entryInfo.getData(),
                    label, label, xValue, dataLabels
                )
                pieEntries.add(newDataEntry)
                // Slice colours follow pieEntries one to one, each taken from the slice's own data
                // set.
                pieColors.add(dataSet.color)
            }
        }
        // Every series but the last passes its filter value on to the drilled pie
        reportPresenter.getReportProperties()?.reportData?.chartData?.yAxisData?.let {
            it.forEachIndexed { index, series ->
                if(index!=it.size-1){
                    val filterApplied = series.getFilterValue()
                    clonedReportDataModal.reportData?.chartData?.yAxisData?.get(index)?.filterValue = filterApplied

                }

            }
        }
        // The bubble-pie flag is set before the pie data is built and before the drilled report is
        // handed to the presenter.
        clonedReportDataModal.reportData?.fromBubblePie = true
        clonedReportDataModal.reportData?.chartData?.setupFromBubblePie(pieEntries, pieColors, reportPresenter.isDataLabelEnabled())
        reportPresenter.drillDataRetrieved(clonedReportDataModal)
    }
}
