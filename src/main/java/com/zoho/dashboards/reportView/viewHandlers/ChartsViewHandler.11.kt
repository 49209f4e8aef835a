package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.model.data.BaseDataSet
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.components.ColorAxis
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.Handlers.common.CommonPanHandler
import com.zoho.dashboards.Handlers.common.CommonScrollHandler
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.CustomConstraintLayout
import com.zoho.dashboards.reportView.DrillPathViewAdapter
import com.zoho.dashboards.reportView.MyCustomDialogFragment
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.RangeSliderConfig
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.presenter.ReportViewPresenter
import kotlin.jvm.internal.Ref
import unnamed.AppLog
import unnamed.ChartSecondaryColors
import unnamed.ChartsViewClickListener
import unnamed.ListUtils
import unnamed.NumberParser
import unnamed.SwitchClickListener

/**
 * Drives the chart screen of ReportViewActivity. Most views are lateinit, so setupViews must run
 * before any other member reads them, or an UninitializedPropertyAccessException is thrown.
 */
class ChartsViewHandler(private val activity: ReportViewActivity, val reportPresenter: ReportPresenter,
                        private val chartViewColors: ChartSecondaryColors) : SingleChart.PreRenderCallBack, View.OnClickListener, ReportViewActivityToReportViewHandler {
    private lateinit var reportRootView : CustomConstraintLayout
    private lateinit var container: ChartContainer
    private var statusImageViewAnimation: AnimationDrawable?=null
    private lateinit var statusImageView : ImageView
    private lateinit var noDataTextView: TextView
    private lateinit var chartContainerConstraintLayout: ConstraintLayout
    private lateinit var scrollChartContainer: ChartContainer
    private lateinit var tooltipContainer: ComposeView
    private lateinit var drillPathRecyclerView: RecyclerView
    private lateinit var combinationTypeSelection : ComposeView
    private lateinit var nextButton: Button
    private lateinit var prevButton: Button
    private lateinit var drillOptionsConatiner: ConstraintLayout
    private lateinit var drillDataOption : ConstraintLayout
    private lateinit var drillOptionClose: ImageButton
    private lateinit var heatMapSlider: RangeSlider
    private lateinit var drillOptionsCloseSeparator: View
    var presenter: ReportViewPresenter? = null

    /**
     * Binds every view once, creates the presenter used by the gesture listeners, and applies the
     * chartViewColors theme to the drill option panel.
     */
    fun setupViews() {
        presenter = ReportViewPresenter(reportPresenter,activity)
        reportRootView = activity.findViewById(R.id.reportRootView)
        container = activity.findViewById<ChartContainer>(R.id.chartContainer)
        scrollChartContainer = activity.findViewById<ChartContainer>(R.id.scrollChartContainer)
        tooltipContainer = activity.findViewById<ComposeView>(R.id.tooltipContainer)
        drillPathRecyclerView = activity.findViewById<RecyclerView>(R.id.drillPathView)
        combinationTypeSelection = activity.findViewById<ComposeView>(R.id.combinationTypeSelection)
        statusImageView = activity.findViewById<ImageView>(R.id.reportImageView)
        noDataTextView = activity.findViewById<TextView>(R.id.noDataTextView)
        chartContainerConstraintLayout = activity.findViewById(R.id.chartContainerConstraintLayout)
        nextButton = activity.findViewById<Button>(R.id.nextButton)
        prevButton = activity.findViewById<Button>(R.id.previousButton)
        // INVISIBLE rather than GONE keeps the buttons' space in the layout while hidden.
        nextButton.visibility = View.INVISIBLE
        prevButton.visibility = View.INVISIBLE
        drillOptionsConatiner = activity.findViewById(R.id.drillOptionContainer)
        val drillDataImage = activity.findViewById<View>(R.id.drillDataImage) as ImageView
        val openImage = activity.findViewById<View>(R.id.openImage) as ImageView
        val vudImage = activity.findViewById<View>(R.id.vudImage) as ImageView
        drillDataOption = activity.findViewById(R.id.drillData)
        drillOptionClose = activity.findViewById<View>(R.id.drillOptionCloseButton) as ImageButton
        drillOptionsCloseSeparator = activity.findViewById(R.id.drillOptionCloseSeparator)
        closeSeparator = activity.findViewById(R.id.closeSeparator)
        vudSeperator = activity.findViewById(R.id.vudSeperator)
        vudContainer = activity.findViewById(R.id.vudContainer)
        openData = activity.findViewById(R.id.openData)
        heatMapSlider = activity.findViewById(R.id.heatMapSlider)
        scrollButton = activity.findViewById(R.id.scrollButton)
        scrollBarContainer = activity.findViewById(R.id.scrollBarContainer)
        scrollViewContainer = activity.findViewById(R.id.scrollViewContainer)
        scrollBarSeek = activity.findViewById(R.id.scrollBarSeek)
        AppLog.tree.tag( "Tooltip")
        AppLog.tree.log("Initialised Layout Manager and Adapter")

        statusImageView.setBackgroundResource(R.drawable.report_loading_animation)
        val imageViewBackground = statusImageView.background
        // Only an AnimationDrawable is kept; any other background leaves statusImageViewAnimation
        // null, so readers must null-check it.
        if (imageViewBackground is AnimationDrawable){
            statusImageViewAnimation = imageViewBackground
        }
        // A shared mutable holder starting at 0, so the listener can change the selected item in
        // place.
        val selectedItem  = Ref.ObjectRef<Int>().apply { element=0 }
        val myDialog = MyCustomDialogFragment().apply {
        }
        vudContainer.setOnClickListener(SwitchClickListener(3, this, selectedItem))
        drillDataOption.setOnClickListener(SwitchClickListener(4, this, myDialog))
        openData.setOnClickListener(ChartsViewClickListener(this, 0))
        val drillDataButtonText = activity.findViewById<View>(R.id.drillDataButtontext) as TextView
        val openText = activity.findViewById<View>(R.id.openText) as TextView
        val vudText = activity.findViewById<View>(R.id.vudText) as TextView
        // setting drill option color/theme
        drillOptionsConatiner.background = DrawableUtils.getDrawable(0.5 * Resources.getSystem().displayMetrics.density
            , unnamed.toArgb(chartViewColors.alpha75Color), unnamed.toArgb(chartViewColors.alpha75ColorB), 16.0)
        // Clearing the default button background leaves only the tinted close icon visible.
        drillOptionClose.background = null
        drillOptionClose.setImageResource(R.drawable.close_small_black)
        drillDataImage.setImageResource(R.drawable.drill_down_button_white)
        openImage.setImageResource(R.drawable.open_black)
        vudImage.setImageResource(com.zoho.zadashboards.R.drawable.underlying_data_b)

        // One base colour tints every drill option icon and label so they match the panel theme.
        val theme = unnamed.toArgb(chartViewColors.baseColor)
        drillOptionClose.setColorFilter(theme)
        drillDataImage.setColorFilter(theme)
        openImage.setColorFilter(theme)
        vudImage.setColorFilter(theme)
        openText.setTextColor(theme)
        drillDataButtonText.setTextColor(theme)
        vudText.setTextColor(theme)
        val theme2= unnamed.toArgb(chartViewColors.alpha75Color)
        drillOptionsCloseSeparator.setBackgroundColor(theme2)
        closeSeparator.setBackgroundColor(theme2)
        vudSeperator.setBackgroundColor(theme2)
        // clicking close option
        drillOptionClose.setOnClickListener(ChartsViewClickListener(this, 1))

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

    /**
     * Order matters: the tooltip marker line is updated before the chart view is reset.
     */
    override fun undo() {
       updateTooltipMarkerLine(true)
        resetChartView()
    }

    /**
     * Listeners are always re-attached first, then stripped again when the change-chart view is
     * shown or removal is forced. Stripping must stay after setEventListeners, or that call would
     * restore the handlers.
     */
    fun updateChartGestures(resetChartNeeded : Boolean = true, removeInterActionForeFully:Boolean=false){
        reportPresenter.reportProperties?.reportData?.let { reportData->
            reportPresenter.chartView?.let {chart->
                ChartUtils.setEventListeners(chart, reportData.chartType, presenter, false,
                    presenter,isSingleSeries = reportData.chartData.isSingleSeries)
            }

        }
        if(reportPresenter.changeChartViewShown || removeInterActionForeFully){

            // The reset runs before the handlers are cleared, so it still happens with the chart's
            // normal listeners in place.
            if(resetChartNeeded){
                resetChartView()
            }
            //removing all
            reportPresenter.chartView?.tapEventListener?.handler=null
            reportPresenter.chartView?.longPressEventListener?.handler=null
            reportPresenter.chartView?.notes?.tapEventHandler=null
            // Scrolling gets a pan handler wrapping a CommonScrollHandler(null) rather than no
            // handler at all.
            reportPresenter.chartView?.scrollEventListener?.handler=CommonPanHandler(scrollHandler = CommonScrollHandler(null))

            //removing specifics
            if(reportPresenter.changeChartViewShown && !reportPresenter.chartType.isNonAxisChart()
                && reportPresenter.chartType != DashboardsChartType.HeatMap){
                // Y-axis taps are cleared only when the change-chart view is shown. A forced
                // removal alone leaves them, and non-axis charts and heat maps are skipped.
                reportPresenter.chartView?.let { chart ->
                    chart.yAxisList.forEach {
                        it.tapEventListener.handler=null
                    }
                }
            }
            // The x-axis tap is cleared under either flag for every chart type except HeatMap.
            if(reportPresenter.chartType != DashboardsChartType.HeatMap){
                reportPresenter.chartView?.let { it.xAxis.tapEventListener.handler = null }
            }
        }
    }


    /**
     * Acts only for a continuous legend with non-null entries, and then expects at least one
     * entry. The first entry's type chooses between linear mode and per-entry mode.
     */
    fun updateHeatMapSlider(legendEntries: List<LegendEntry>?) {
        container.let { container ->
            if (container.legend.isContinuousLegend() && legendEntries != null) {
                val labels: ArrayList<Any> = arrayListOf()
                val colorsList: ArrayList<Int> = arrayListOf()
                // Linear mode reads labels and colours from the first entry only. If its data is
                // not a DoubleArray, both lists stay empty.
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
                    // Discrete entries backed by a DataSet add that set's label and colour. Any
                    // other entry adds its raw data and its first colour, so the two lists grow in
                    // step.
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
                // Each colour goes through its string form back to an Int. For example, -16776961
                // becomes "-16776961" and then -16776961 again; anything that yields null becomes
                // 0.
                val colorsIntArray = IntArray(colorsList.size)
                for (i in colorsList.indices) {
                    colorsIntArray[i] = NumberParser.toIntOrNull(colorsList[i].toString()) ?: 0
                }
                heatMapSlider.setColors(colorsIntArray)
                heatMapSlider.setValues(labels)
                // Must be set before the config below, because setShowMinMaxLabels reads isLinear,
                // so only linear sliders show min and max labels.
                heatMapSlider.isLinear = legendEntries[0]?.type == ColorAxis.Type.LINEAR
                val colorValueFormatter =
                    reportPresenter.reportProperties?.reportData?.chartData?.colorValueFormatter
                heatMapSlider.setRangeSliderConfig(RangeSliderConfig().apply {
                    // The slider is laid out vertically in landscape and horizontally otherwise.
                    setVertical(isLandscape())
                    setRangeSliderActionListener(object :
                        RangeSlider.RangeSliderActionListener {
                        // The selected range goes straight to the chart; nothing happens while
                        // there is no chart view.
                        override fun rangeSelected(values: List<Any>) {
                            reportPresenter.chartView?.let {
                                ChartUtils.rangeSliderSelected(it, values)
                            }

                        }
                    })
                    // The formatter may be null when chart data is missing.
                    setRangeSliderLabelFormatter(HeatMapLabelFormatter(colorValueFormatter))
                    setShowMinMaxLabels(heatMapSlider.isLinear)
                    setLabelColor(AppProperties.textColor)
                    setFilterAlpha(152)
                    setFilterColor(AppProperties.invertedTextColor)
                    setTrackerHeightDP(20f)
                })
            }
        }
    }

}
