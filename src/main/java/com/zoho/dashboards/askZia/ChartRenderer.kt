/*
 * Turns Ask Zia chart payloads into Android views inside a caller-supplied LinearLayout, and also
 * shows toasts and opens the full report and insights screens. A JSON string is parsed into
 * ReportProperties by ReportHelperFunctions.prepareAskZiaData, and renderLayout then picks a
 * builder by chart type: text card, table, interactive or static map, axis chart, or an error
 * view. Each builder inflates a binding, configures it, and usually detaches its main view from
 * the inflated root, so renderLayout can attach it to the layout with match-parent params. The
 * static map path ties a ZMap to the current activity's lifecycle through registered callbacks.
 * setupPreviewChartView configures a ChartContainer's chart for static previews and caches
 * prepared chart data on the report.
 */
package com.zoho.dashboards.askZia

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.core.view.doOnLayout

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.model.datasetoption.LineDatasetOption
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.charts.shape.IPlotObject
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.LegacyChartThemeContext
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.ZDWidgetTextView
import com.zoho.dashboards.common.createInlineWidgetReportViewTheme
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.zdChartType
import com.zoho.dashboards.common.initializeAndGetChart
import com.zoho.dashboards.common.isThresholdPerCell
import com.zoho.dashboards.dashboardView.new_.DashboardCardThemePropertiesProvider
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveChartViewHandler
import com.zoho.dashboards.dashboardView.new_.ZDMapInteractiveHandler
import com.zoho.dashboards.dashboardView.new_.ZDashAxisChart
import com.zoho.dashboards.dashboardView.new_.ZDashBaseWebProvider
import com.zoho.dashboards.dashboardView.view.DashboardTooltipViewAdapter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.HeatMapType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardMapViewBinding
import com.zoho.dashboards.databinding.DashboardReportDataErrorViewBinding
import com.zoho.dashboards.databinding.DashboardTextcardViewBinding
import com.zoho.dashboards.databinding.ZdDashboardChartViewBasicBinding
import com.zoho.dashboards.databinding.ZdDashboardNewTableBinding
import com.zoho.dashboards.reportView.LineAndAreaPlotOption
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.chartComponents.ZDConversionRateNoteParser
import com.zoho.dashboards.reportView.viewHandlers.table.ZDReportTable
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportInputProvider
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState

import unnamed.AppColors
import unnamed.FeatureItem as AppFeature
import unnamed.AppLogger
import unnamed.AskZiaChartRenderer
import unnamed.DashboardCardTheme as DashboardCardThemeModal
import unnamed.ViewThemeModel as DashboardViewThemeModal
import unnamed.MarkerGroup
import unnamed.OnMapLoadedListener
import unnamed.ZDReportMeta as ReportMeta
import unnamed.ReportViewTheme
import unnamed.CellActionsHolder as TableActions
import unnamed.NamedItem as TableCellAction
import unnamed.TableModal
import unnamed.ThemeMode
import com.zoho.ask.zia.analytics.ChatObjectRepo
import unnamed.ZMap
import unnamed.findActivity
import com.zoho.ask.zia.analytics.ChartRenderInterface
import unnamed.DashWebLayoutItemInfo

/**
 * Implements both renderer interfaces by sending every render request through renderLayout. It
 * declares no fields, so each call builds fresh views and keeps nothing between calls.
 */
class ChartRenderer: ChartRenderInterface,AskZiaChartRenderer {
    /**
     * A null JSON string is replaced by an empty object. The parsed properties are rendered
     * without interactions, using an inline widget theme and night mode taken from the app-wide
     * AppProperties setting.
     */
    override fun renderChart(layout: LinearLayout?, jsonString: String?) {
        ReportHelperFunctions.prepareAskZiaData(jsonString ?: "{}", null){properties->
            renderLayout(layout, properties, false, createInlineWidgetReportViewTheme(AppProperties.isNightMode), AppProperties.isNightMode)
        }
    }
    /**
     * Chooses exactly one view builder by testing the chart type flags in this order: text card,
     * table, geo, chart. Any other type falls through to a chart-not-supported error view. The
     * method returns without adding anything when the report data, its chart type or the layout is
     * null. The new view is appended to the layout, and existing children are left in place.
     */
    internal fun renderLayout(layout: LinearLayout?,reportProperties: ReportProperties, allowInterActions: Boolean, reportViewTheme: ReportViewTheme, isNightMode: Boolean){
        var chartView:View? = null
        val reportData = reportProperties.reportData ?: return
        if(reportProperties.reportData?.chartType == null || layout == null){
            return
            }

        // A text card is rendered with the caller's reportViewTheme. The other builders below do
        // not receive this theme.
        if(reportData.chartType.isTexCard){
            chartView = getTextCardView(layout,reportData, reportViewTheme)
        }else if(reportData.chartType.isTable){
            // If building the table throws, the stack trace is logged under TAG and a no-data
            // error view is used in its place, so the exception does not propagate to the caller.
            chartView = try {
                getTableView(layout,reportProperties, allowInterActions)
            }catch (e:Exception){
                AppLogger.tag(TAG)
                AppLogger.error("Error in rendering table view\n" + e.stackTraceToString())
                getErrorView(layout = layout, report = null, isNoData = true, showErrorWhileLoading = false)
            }

        }else if(reportData.chartType.isGeoChart){
            // Interactive requests get the full map handler. Otherwise a static preview map is
            // built, with every gesture disabled once the map loads.
            if(allowInterActions){
                chartView = getInteractiveMapView(layout, reportProperties)
            }else{
                chartView =getMapView(layout, reportData,reportProperties)
            }
        }else if(reportData.chartType.isChart){
            chartView = getChartView(layout,reportProperties ,allowInterActions, isNightMode )
        }else{
            chartView = getErrorView(layout , reportProperties, false, false)
        }

        // The layout's padding is cleared so the added view can use the whole area.
        layout.setPadding(0,0,0,0)
        // The view fills the layout in both directions, whichever builder produced it.
        chartView?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        layout.addView(chartView)

        // This relayout step runs only when the added view contains a ChartContainer with this id.
        // When the lookup returns null, the view is added and nothing more is done.
        val chartContainer = chartView?.findViewById<ChartContainer>(R.id.dashboardChartContainer)
        if(chartContainer != null){
            // The chart can be sized only after the container has real dimensions, so this work
            // waits for the container's layout pass.
            chartContainer.doOnLayout {
                chartContainer.chart?.let { chart ->
                    if(chartContainer.width > 0 && chartContainer.height > 0){
                        // Ensure chart is properly measured and laid out
                        if (chart.width == 0 || chart.height == 0) {
                            // Runs only when the chart has not been sized yet. The chart is then
                            // measured and laid out at exactly the container's size, starting at
                            // 0,0. Example: a 600 by 400 container forces a 600 by 400 chart.
                            chart.measure(
                                View.MeasureSpec.makeMeasureSpec(chartContainer.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(chartContainer.height, View.MeasureSpec.EXACTLY)
                            )
                            chart.layout(0, 0, chartContainer.width, chartContainer.height)
                        }
                        // Called after any forced sizing, so both the plot update and the redraw
                        // use the final dimensions.
                        chart.plotAffected()
                        chart.invalidate()
                    }

                }
            }
            // Triggers the layout pass that doOnLayout waits for. If the container is already laid
            // out with no layout pending, doOnLayout runs its action at once.
            chartContainer.requestLayout()

        }
    }






    /**
     * Builds a Compose table from the report's table model and returns only the table container,
     * detached from its binding root. With enableScroll false, the table acts as a passive preview
     * that passes clicks and long clicks to the outer layout.
     */
    private fun getTableView(
        layout: LinearLayout,
        report: ReportProperties,
        enableScroll: Boolean
    ) :View? {
        val container = layout
        // The width is read from the layout as it stands now. A layout that has not been measured
        // yet gives 0, and that value becomes the table's maxWidth.
        val containerWidth = container.width
        val binding =
            ZdDashboardNewTableBinding.inflate(LayoutInflater.from(container.context))
        val tableContainer = binding.dashboardTableView
        val reportHeaderTitleView = binding.reportHeaderSection.reportTitleView
        // The header section is hidden and the open button is made invisible (it keeps its space),
        // so only the table shows.
        binding.reportHeaderSection.reportHeader.visibility = View.GONE

        binding.reportHeaderSection.openReportButton.visibility = View.INVISIBLE
        reportHeaderTitleView.visibility = View.GONE
        // Null report data returns a null view. The binding has already been inflated at this
        // point.
        if (report.reportData == null) return null
        // Every provider property is a getter, so the state reads the current ReportProperties
        // values each time it asks, not values copied here.
        val state = ZDTableReportState().apply {
            initialize(object : ZDTableReportInputProvider {
                override val zdReportMeta: ReportMeta get() = report.zdReportMeta
                override val zdTableModal: TableModal? get() = report.reportData?.zdTableModal
                override val jsonString: String get() = report.jsonString
                override val metaChartType: DashboardsChartType? get() = report.metaChartType
                // Does nothing beyond calling the interface's own default implementation.
                override fun updateSavedJson(json: String){
                    super.updateSavedJson(json)

                }
                // Requests for more rows go to the shared fetch helper with this report and null
                // as its fourth argument. Results are passed straight to the callback.
                override fun loadMoreData(position: Int, isBottomToTop: Boolean, isButtonTriggered: Boolean, returnWithData: (TableModal?) -> Unit) {
                    ZDTableReportState.fetchTableMoreData(report,position, isBottomToTop, null ,  returnWithData)
                }
            }, maxWidth = containerWidth.toFloat(), isGalleryView = false)
        }

        // Among the cell actions, only expansion does anything, and it is sent back to the table
        // state. onConfigChangedAndFetch and openVUD are empty here.
        binding.tableView.setContent {
                val tableActions = object : TableActions {
                    override fun expandPerformedOnCell(action: TableCellAction) {
                        state.expandPerformedOnCell(action)
                    }

                    override fun onConfigChangedAndFetch() {}

                    override fun openVUD(config: String?) {}
                }
                ZDReportTable(state, tableActions)
        }

        // With scrolling allowed, the mask sits in front and has no touch listener. With scrolling
        // off, the mask consumes every touch, and the table container is raised above it so its
        // click and long-click listeners can forward to the outer layout.
        binding.tableViewMask.bringToFront()

        if(!enableScroll){
            binding.tableViewMask.setOnTouchListener { _, _ -> true }
            tableContainer.bringToFront()
            tableContainer.setOnClickListener {
                container.performClick()
            }

            tableContainer.setOnLongClickListener {
                container.performLongClick()
            }
        }
        // A view can have only one parent, so the table container is removed from the inflated
        // root before it is returned for renderLayout to add.
        binding.root.removeView(tableContainer)
        return tableContainer
    }



    /**
     * Renders the widget's text card data in Compose under the given theme, with the title hidden.
     * Nothing is drawn when the widget has no text card data. The container is returned detached
     * from its root.
     */
    private fun getTextCardView(layout: LinearLayout?,reportData: ReportDataModal, reportViewTheme: ReportViewTheme): View? {
        val binding = DashboardTextcardViewBinding.inflate(LayoutInflater.from(layout?.context))
        val textCardView = binding.dashboardTextCardView
        val composeView = binding.textCardComposeView
        val titleTextView = binding.textCardTitle
        titleTextView.visibility = View.GONE

        composeView.setContent {
            // The theme is provided as a composition local, so ZDWidgetTextView and its children
            // read this theme rather than any default.
            CompositionLocalProvider(LocalReportViewThemeProvider provides reportViewTheme) {
                reportData.widgetData.zdTextCardData?.let { textCardData ->
                    ZDWidgetTextView(Modifier, textCardData)
                }
            }
        }
        // Clicks on the card are cleared. Long clicks go to the layout and report false when no
        // layout exists.
        textCardView.setOnClickListener(null)
        textCardView.setOnLongClickListener {
            layout?.performLongClick()?: false
        }
        binding.root.removeView(textCardView)
        return textCardView
    }

    /**
     * Builds an interactive map through ZDMapInteractiveHandler. Its view theme comes from the
     * app's current night mode, not from the isNightMode that renderLayout received. All four
     * layout info fields are set to Int.MIN_VALUE. The binding root is returned without a parent,
     * because it was inflated without one.
     */
    private fun getInteractiveMapView(layout: LinearLayout, report: ReportProperties): View {
        val theme = createZDDashboardViewTheme()
        val binding = DashboardMapViewBinding.inflate(LayoutInflater.from(layout.context))
        val view = ZDMapInteractiveHandler(
            report,
            binding,
            DashWebLayoutItemInfo(Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE),
            object : ZDashBaseWebProvider {
                // The activity is looked up from the layout's context each time the handler asks
                // for it.
                override val activity: Activity? get() = layout.context.findActivity()

                override val dashboardViewThemeModal: DashboardViewThemeModal get() = theme

                // The card theme is derived from the view theme on each access, so the two always
                // match.
                override val zdDashboardCardThemeModal: DashboardCardThemeModal get() = dashboardViewThemeModal.cardThemeModal

                override val shouldUseMobileDefaults: Boolean get() = true
            },
            isInteractive = true
        )
        view.binding.reportHeaderSection.reportHeader.visibility = View.GONE
        // loadView(false) starts loading the map before the root is returned. The header was
        // hidden just before this call.
        view.loadView(false)
        return view.binding.root
    }

    /**
     * Builds a static preview map on the current activity. Gestures are turned off once the map
     * loads, and the report's geo data is drawn 300 ms later through initializeMapData. The map
     * view's lifecycle follows that activity through registered callbacks. Taps and long taps on
     * the mask go to the outer layout. Only the map's constraint container is returned, detached
     * from the inflated root.
     */
    private fun getMapView(
        layout: LinearLayout,
        reportData: ReportDataModal,
        report: ReportProperties
    ): View?{
        var zMap: ZMap? = null
        val container = layout
        // The map and all its lifecycle callbacks use AppDelegate's current activity, not the
        // layout's context. When that activity is null, no callbacks are registered.
        val context = AppDelegate.currentActivity
        val binding = DashboardMapViewBinding.inflate(LayoutInflater.from(container.context))
        val wholeContainer = binding.dashboardReportLayout
        val zMapsContainer = binding.dashboardCustomConstraintLayout
        val animatorImage = binding.chartAnimatorImageView
        // Legend views are prepared before the map exists, so they start hidden and already
        // themed.
        setupMapView(binding)
        binding.reportHeaderSection.reportTitleView?.visibility = View.GONE
        binding.reportHeaderSection.openReportButton?.visibility = View.GONE
        zMapsContainer.visibility = View.VISIBLE

        // The placeholder animation is stopped and the placeholder hidden, so it does not run over
        // the preview map.
        val animationDrawable = animatorImage.background as? AnimationDrawable
        animationDrawable?.stop()
        animatorImage.visibility = View.INVISIBLE

        zMapsContainer.startPoint = null
        zMapsContainer.endPoint = null

        if(zMap == null){
            val zMapView = binding.mappreview
            // The map is created on the shared SDK instance and uses the app-wide map style.
            zMap = ZMap(zmapView = zMapView, activity = context, zMapsSDK =  ZDAppSetup.zMapsSDK)
            zMap.mapStyle = AppProperties.mapStyle
            // The listener replaces zMap with the map it receives. Later lifecycle calls and the
            // delayed data drawing both act on that instance.
            zMap?.setOnMapLoadedListener(object : OnMapLoadedListener {
                override fun onMapLoaded(map: ZMap?) {
                    zMap = map
                    zMap?.setZoomLevel(0.5124f)
                    // Zoom, rotate, scroll, double-tap, tilt and quick-zoom gestures are all
                    // turned off, so touch cannot move the preview.
                    zMap?.mapLibreMap?.uiSettings?.apply {
                        isZoomGesturesEnabled = false
                        isRotateGesturesEnabled = false
                        isScrollGesturesEnabled = false
                        isDoubleTapGesturesEnabled = false
                        isTiltGesturesEnabled = false
                        isQuickZoomGesturesEnabled = false
                    }
                    // The delayed task is posted to the main thread and reads zMap when it runs,
                    // 300 ms after the map loads, so it uses the map passed to onMapLoaded.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            initializeMapData(
                                zMap,
                                reportData,
                                binding,
                                report.metaChartType
                            )
                        },
                        300
                    )
                }
            })
            // The map view is started and resumed right away. Lifecycle callbacks registered below
            // only receive events that happen after registration, and the activity may already be
            // resumed.
            zMap?.mapView?.onStart()
            zMap?.mapView?.onResume()

            // Registered on the current activity for every preview map built, and
            // unregistered when that activity is destroyed.
            val componentCallbacks = object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {

                }

                // Low-memory notices from the activity are passed on to the map view.
                // Configuration changes are ignored.
                override fun onLowMemory() {
                    zMap?.mapView?.onLowMemory()
                }
            }
            // Registered on the activity itself, which is why onActivityDestroyed unregisters it
            // from that same activity.
            context?.registerComponentCallbacks(componentCallbacks)

            // Activity lifecycle callbacks are application-wide, so each callback acts only for
            // the activity showing this map.
            context?.application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // The activity is compared by identity, so events from any other activity,
                    // including another instance of the same class, are ignored.
                    if (activity !== context) return
                    // On destroy, the map view is destroyed, and then both callbacks unregister
                    // themselves so they keep no further hold on the map.
                    zMap?.mapView?.onDestroy()
                    activity.unregisterComponentCallbacks(componentCallbacks)
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }

                override fun onActivityPaused(activity: Activity) {
                    // Pause, resume, start, stop and save-state events for the hosting activity
                    // are each forwarded to the map view's method of the same name.
                    if (activity === context) zMap?.mapView?.onPause()
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity === context) zMap?.mapView?.onResume()
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                    if (activity === context) zMap?.mapView?.onSaveInstanceState(outState)
                }

                override fun onActivityStarted(activity: Activity) {
                    if (activity === context) zMap?.mapView?.onStart()
                }

                override fun onActivityStopped(activity: Activity) {
                    if (activity === context) zMap?.mapView?.onStop()
                }
            })

        }

        // The mask is nullable in the binding. When it is absent, the safe call skips both
        // forwarding listeners.
        binding.mapMask?.setOnClickListener {
            container.performClick()
        }

        binding.mapMask?.setOnLongClickListener {
            container.performLongClick()
        }

        // Only the map's constraint container is detached and returned. The rest of the inflated
        // layout, including the legend views set up earlier, stays behind.
        wholeContainer.removeView(zMapsContainer)
        return zMapsContainer
    }

    /**
     * Builds a standalone chart with touch disabled in a new ChartContainer created on the
     * application instance. It is set up as a static preview without animation. A null rotated
     * value counts as not rotated. The chart is returned, not its container.
     */
    fun getChartView(chartType: DashboardsChartType, reportProperties: ReportProperties, reportData: ReportDataModal, isNightMode: Boolean = AppProperties.isNightMode): View {
        val container = ChartContainer(AppDelegate.instance)
        val chart = container.initializeAndGetChart()
        chart.setTouchEnabled(false)
        setupPreviewChartView(container, reportData, reportProperties.rotated ?: false, false, isNightMode)
        return chart
    }

    /**
     * Inflates the basic chart layout and has ZDashAxisChart configure it from the report, with no
     * activity and mobile defaults. The handler's isInteractive follows allowInterActions, while
     * configureView itself is called with interactive false. The root is returned, and
     * renderLayout then searches it for the chart container.
     */
    fun getChartView(layout: LinearLayout, reportProperties: ReportProperties,allowInterActions: Boolean, isNightMode: Boolean = AppProperties.isNightMode):View{
        val container = layout
        val binding = ZdDashboardChartViewBasicBinding.inflate(LayoutInflater.from(container.context))
        val handler = createZDDashboardViewTheme(isNightMode)
        // The card theme passed to the chart handler and the view theme created above both come
        // from the same isNightMode value.
        val chartHandler = ZDashAxisChart(binding.root,binding, object : DashboardCardThemePropertiesProvider {
            override val zdDashboardCardThemeModal: DashboardCardThemeModal get() = ThemeMode.from(isNightMode).asDashboardCardProperties()

        })
        chartHandler.isInteractive = allowInterActions

        chartHandler.configureView(
            report = reportProperties,
            provider = object : ZDashBaseWebProvider {
                override val activity: Activity? get() = null

                override val dashboardViewThemeModal: DashboardViewThemeModal get() =  handler

                override val zdDashboardCardThemeModal: DashboardCardThemeModal get() = dashboardViewThemeModal.cardThemeModal

                override val shouldUseMobileDefaults: Boolean get() = true

            },
            layoutInfo = DashWebLayoutItemInfo(30, 30, 0, 0),
            interactive = false
        )

        binding.reportHeaderSection.reportHeader.visibility = View.GONE

        // The view background is made clear, so the host layout's background shows behind the
        // chart.
        chartHandler.viewBackground.setCustomBackgroundColor(AppColors.clear)
        return binding.root
    }


    /**
     * Returns a new view theme on every call. Its base properties come from the ThemeMode that
     * matches isNightMode.
     */
    fun createZDDashboardViewTheme(isNightMode: Boolean = AppProperties.isNightMode): DashboardViewThemeModal{
        val baseProperties = ThemeMode.from(isNightMode).asBaseAppProperty
        val theme = DashboardViewThemeModal(
            isNightMode = isNightMode,
            baseProperties = baseProperties
        )

        return theme
    }

    /**
     * Sets up the container's chart as a static preview: legend and tooltip off, axis or non-axis
     * setup by chart type, dataset options and draw order by type, and finally an animation or a
     * plain redraw. It changes reportData.chartData: comboTypes is always set, and zChartData is
     * filled when absent, so later calls reuse the prepared data.
     */
    fun setupPreviewChartView(
        chartContainer: ChartContainer,
        reportData: ReportDataModal,
        isRotated: Boolean,
        animate: Boolean = true,
        isNightMode: Boolean = AppProperties.isNightMode,
        ) {
        val rpt = chartContainer
        val type = reportData.chartType
        val chart = rpt.chart

        // A single theme context built from isNightMode is passed to every helper below, so axes,
        // datasets, labels and plot options share one mode.
        val context = LegacyChartThemeContext.from(isNightMode)
        rpt.legend?.isEnable = false
        if(type == DashboardsChartType.HeatMap){
            rpt.legend?.isContinuousLegend = true
        }

        rpt.tooltipView?.isEnable = false
        chart.isRotated = isRotated

        // For combo charts, types gathers each y-axis series' chart type. For every other chart it
        // stays empty but is still stored as comboTypes.
        var types: ArrayList<DashboardsChartType> = arrayListOf()
        type.let {
            if (it == DashboardsChartType.Combo) {
                reportData.chartData.yAxisData.forEach {
                    types.add(it.chartType)
                }

                // Several bar series in a combo are drawn as one grouped bar
                if(types.filter { it == DashboardsChartType.Bar }.size >1){
                    // All Bar entries are replaced by a single Grouped entry at the end. Example:
                    // [Bar, Line, Bar] becomes [Line, Grouped], while [Bar, Line] stays unchanged.
                    types = types.filter { it != DashboardsChartType.Bar }.toCollection(ArrayList()).apply {
                        add(DashboardsChartType.Grouped)
                    }
                }
            }

            // Non-axis charts get only the non-axis setup. Every other type gets axes setup in
            // preview mode, string ordering and axis formatters.
            if (it.isNonAxisChart) {
                ReportHelperFunctions.nonAxisSetup(chart)
            } else {
                ReportHelperFunctions.axesSetup(chart, reportData, it, isPreview = true, isFromDashboard = false, themeContext = context)
                if(it == DashboardsChartType.Combo) {
                    // If any combo series type is in the bar family, the x axis becomes ordinal.
                    // The labelled return only ends the current iteration, so the loop goes on,
                    // and any later match sets the same value.
                    types.forEach {
                        if  (it.isBarFamily){
                            chart.xAxis?.scaleType = AxisBase.ScaleType.ORDINAL
                            return@forEach
                        }
                    }
                }
                ReportHelperFunctions.apply {
                    updateXYStringOrder(chart, reportData)
                    chart.updateAxisFormatter(reportData)
                }

            }
            reportData.chartData.comboTypes = types
        }

        // Only checkEmptyData has behaviour. The entry, legend, scroll and selection callbacks are
        // empty, so previews ignore those events.
        chart.chartActionListener = object : SingleChart.ChartActionListener {
            // Inspects the outer chart captured from the container, not the zChart argument.
            // Hidden datasets are skipped. The method returns true only when the count stays zero,
            // meaning no examined entry has a yString or a non-NaN y. Example: a visible set with
            // y values [NaN, 5] and null yStrings counts the entry at index 1 and returns false,
            // while [NaN, NaN] returns true.
            override fun checkEmptyData(zChart: ZChart?): Boolean {
                var validDataSetCount = 0
                chart?.data?.dataSets?.forEach { dataSet ->
                    if (dataSet.isVisible == true) {
                        for (i in 0 until dataSet.entryCount) {
                            val entry = dataSet.getEntryForIndex(i)
                            if (entry != null && (entry.yString != null || !entry.y.isNaN()))
                                validDataSetCount++

                            if (validDataSetCount != 0) return@forEach
                        }
                    }
                    if (validDataSetCount != 0)
                        return@forEach
                }
                return if (validDataSetCount == 0) {
                    true
                } else
                    false
            }

            override fun onEntryAdded(
                chart: ZChart,
                entries: List<Entry>,
                sourceDataSets: List<DataSet>,
                shouldRefresh: Boolean
            ) { }

            override fun onEntryDeleted(
                chart: ZChart,
                entries: List<Entry>,
                sourceDataSets: List<DataSet>,
                shouldRefresh: Boolean
            ) {

            }

            override fun onLegendDataChange(chart: ZChart, legendEntries: List<LegendEntry>) {

            }

            override fun onScrollEnd(chart: ZChart) {

            }

            override fun onValueSelected(chart: ZChart, hitEntries: List<Entry>) {

            }
        }

        // Shape preparation goes through one ChartUtils instance created together with this
        // callback, with true and false as its flags. Both draw hooks call the static
        // ChartUtils.onPostDraw.
        chart.preRenderCallBack = object : SingleChart.PreRenderCallBack {
            val chartUtils: ChartUtils = ChartUtils()
            override fun onPreDraw(chart: ZChart?, canvas: Canvas?, backgroundPaint: Paint?) {
                ChartUtils.onPostDraw(chart, canvas, backgroundPaint)
            }
            override fun onShapesPrepared(
                chart: ZChart,
                shapes: HashMap<ZChart.ChartType, IPlotObject>
            ) {
                chartUtils.onShapesPrepared(chart, shapes, true, false)
            }

            override fun onPostDraw(chart: ZChart?, canvas: Canvas?, backgroundPaint: Paint?) {
                ChartUtils.onPostDraw(chart, canvas, backgroundPaint)
            }

        }

        // Chart data is built from the report only when none is cached. A cached copy instead gets
        // the report's current theme and properties attached to its user data.
        if (reportData.chartData.zChartData == null) {
            reportData.chartData.zChartData = ReportHelperFunctions.prepareChartData(chart, reportData, type, isPreview = true, themeContext = context)
        } else {
            reportData.chartData.zChartData?.chartUserData?.chartThemeAndProperties = reportData.chartData.zdChartThemeAndProperties
        }
        reportData.chartData.zChartData?.let { chartData ->
            if (type == DashboardsChartType.HeatMap) {
                ChartUtils.updateHeatMapColorAxis(chart, reportData, chartData)
            }
            (chartData.userData as? ChartUserData)?.notes?.let { notes ->
                chart.notes = notes

                // Only funnel charts whose notes contain a CONVERSION_RATE parser get the extra
                // top offset. Other chart types still receive their notes.
                if ((chartData.userData as? ChartUserData)?.zdChartType == DashboardsChartType.Funnel) {
                    if (chart.notes?.noteParser?.get("CONVERSION_RATE") != null) {
                        chart.setExtraTopOffset(ZDConversionRateNoteParser.getFunnelChartTopOffset(true))
                    }
                }
            }
            // Each dataset is configured by the first matching rule: a per-cell threshold, then
            // widget types, then line, area or combo charts, then a default with markers enabled.
            // A dataset's own zdChartType is used instead of the chart's type where it is set.
            chartData.dataSets.forEach {
                when {
                    it.isThresholdPerCell() ->{
                        ReportHelperFunctions.configureThresholdPerCell(it, reportData, type, chart, isPreview = true)
                    }
                    type.isWidget ->{
                        ReportHelperFunctions.setDatasetOptionForWidget(it, it.zdChartType?: type, true,reportData.widgetData,themeContext =  context)

                    }
                    type.isLine || type.isArea || type == DashboardsChartType.Combo -> {
                        // The plot map is read from viewData at chartJSON, then chart, then plot,
                        // using casts. If any level is missing, the cast throws here.
                        val viewJsONData = reportData.viewData["chartJSON"] as Map<String, Any?>
                        val chartJSONData = viewJsONData["chart"] as Map<String, Any?>
                        val plotData = chartJSONData["plot"] as Map<String, Any?>
                        val option = LineAndAreaPlotOption(type ,plotData)
                        var zdType = it.zdChartType ?: type
                        // An area-range series whose parent series, found through
                        // parentSeriesIndex in the same dataSets list, uses stepped line mode is
                        // switched to AreaRangeStepped.
                        if (zdType.isAreaRange) {
                            it.dataSetInfo?.parentSeriesIndex?.let {
                                if ((chartData.dataSets[it].dataSetOption as? LineDatasetOption)?.mode == LineDatasetOption.Mode.STEPPED)
                                    zdType = DashboardsChartType.AreaRangeStepped
                            }
                        }

                        // The series style is looked up by seriesIndex. -1 is used when the
                        // dataset has no info, and the lookup result is passed as given.
                        ReportHelperFunctions.setDataSetOptions(it, zdType, true, option.isMarkerEnabled(), isRotated, seriesStyleProperty = reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(it.dataSetInfo?.seriesIndex ?: -1), themeContext =  context)

                    }
                    else -> {
                        ReportHelperFunctions.setDataSetOptions(
                            set = it,
                            chartType = it.zdChartType?: type,
                            isPreview = true,
                            isMarkerEnabled = true,
                            isRotated = isRotated,
                            seriesStyleProperty = reportData.chartData.zdChartThemeAndProperties?.seriesLabels?.get(it.dataSetInfo?.seriesIndex ?: -1),
                            themeContext = context
                        )
                    }
                }
            }

            // For bar-family charts, the draw order depends on trend line support and per-cell
            // thresholds. Both together give bar, line, area, scatter, with lines grouped with
            // bars. A trend line alone gives bar, area, line. Thresholds alone give bar, scatter.
            // Trend lines count only when the Trendline feature is supported.
            if (type.isBarFamily) {
                if(reportData.chartData.hasThresholdPerCell && reportData.chartData.hasTrendLine && AppDelegate.zdFeatureImpl.isSupported(null, AppFeature.Trendline)){
                    chartData.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                    chart.drawOrder = ArrayList<ZChart.ChartType>().apply {
                        add(ZChart.ChartType.BAR)
                        add(ZChart.ChartType.LINE)
                        add(ZChart.ChartType.AREA)
                        add(ZChart.ChartType.SCATTER)
                    }
                }else if(reportData.chartData.hasTrendLine && AppDelegate.zdFeatureImpl.isSupported(null, AppFeature.Trendline)){
                    chartData.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                    chart.drawOrder = ArrayList<ZChart.ChartType>().apply {
                        add(ZChart.ChartType.BAR)
                        add(ZChart.ChartType.AREA)
                        add(ZChart.ChartType.LINE)
                    }

                }else if(reportData.chartData.hasThresholdPerCell){
                    chart.drawOrder = ArrayList<ZChart.ChartType>().apply {
                        add(ZChart.ChartType.BAR)
                        add(ZChart.ChartType.SCATTER)
                    }
                }
            }
            // Checked after the branch above. Whenever this condition holds, its bar, area, line
            // order is the one left on the chart until setupDrawOrder runs later.
            if(reportData.chartData.hasTrendLine && type.isBarFamily && AppDelegate.zdFeatureImpl.isSupported(null, AppFeature.Trendline)){
                chartData.groupWithBar = arrayOf(ZChart.ChartType.LINE)
                chart.drawOrder = ArrayList<ZChart.ChartType>().apply {
                    add(ZChart.ChartType.BAR)
                    add(ZChart.ChartType.AREA)
                    add(ZChart.ChartType.LINE)
                }

            }
            // The prepared data reaches the chart only inside this block. A null zChartData leaves
            // the chart without data.
            chart.setData(chartData, true)
        }
        // The label size is derived from this base. A phone gives 25 / 80 × 12 = 3.75, passed on
        // as 3 after toInt. Other devices give 35 / 80 × 12 = 5.25, passed on as 5.
        val baseSize =
            if (AppProperties.deviceType.isSmartPhone)
                25
            else
                35

        val labelSize = baseSize / 80.0 * 12.0
        ReportHelperFunctions.updatePlotOptions(chart, type, types, true, labelSize.toInt(), reportData, context)

        // Draw order is set again from the chart type after the plot options are applied.
        ChartUtils.setupDrawOrder(chart, type)
        // Data labels are shown or hidden from the report's shouldShowDataLabel flag, in preview
        // mode, using the widget data.
        with(ReportHelperFunctions) { chart.toggleDataLabel(type, reportData.chartData.shouldShowDataLabel, isPreview = true, widgetData =  reportData.widgetData, themeContext = context) }

        if (type == DashboardsChartType.Butterfly) {
            // Butterfly charts update their datasets for the selected dataset index stored in the
            // chart data.
            ChartUtils.updateButterflyDataset(chart, reportData.chartData.butterFlySelectedDatasetIndex, false)
        }

        // animate defaults to true. The chart-building overload in this class passes false, so its
        // previews are only redrawn.
        if(animate)
            ZDInteractiveChartViewHandler.animateChart(type, chart)
        else
            chart.invalidate()
    }



    /**
     * Builds one of three messages. showErrorWhileLoading gives a loading error with an image and
     * start-aligned text. Otherwise, isNoData or a NoData chart type gives a centered no-data
     * message. Anything else gives a centered chart-not-supported title and message. Long clicks
     * go to the layout. Example: the table fallback in renderLayout passes isNoData true and gets
     * the no-data text.
     */
    private fun getErrorView(layout: LinearLayout,
                             report: ReportProperties? = null,
                             isNoData: Boolean,
                             showErrorWhileLoading: Boolean,
    ): View {
        val container = layout
        val binding = DashboardReportDataErrorViewBinding.inflate(LayoutInflater.from(container.context))
        val errorTextView = binding.errorTextView
        val errorTextViewMessage = binding.errorTextViewMessage
        val errorImageView = binding.errorImageView
        val errorView = binding.reportErrorContainer
        // The container is made clickable so it can receive presses and pass long clicks to the
        // layout.
        errorView.isClickable = true
        errorView.setOnLongClickListener {
            container.performLongClick()
        }



        if (showErrorWhileLoading) {
            errorImageView?.visibility = View.VISIBLE
            errorTextView?.text = container.context?.getString(R.string.dashboardView_loadingError_title)
            errorTextViewMessage?.text = container.context?.getString(R.string.dashboardView_loadingError_message)
            errorTextView?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            errorTextViewMessage?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        } else {
            if (isNoData || report?.reportData?.chartType == DashboardsChartType.NoData) {
                errorImageView?.visibility = View.GONE
                errorTextView?.text = container.context?.getString(R.string.dashboardView_noData_message)
                // In the no-data case the message line is emptied, leaving only the centered
                // title.
                errorTextViewMessage?.text = ""
                errorTextView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            } else {
                errorImageView?.visibility = View.GONE
                errorTextView?.text = container.context?.getString(R.string.dashboardView_chartNotSupported_title)
                errorTextViewMessage?.text = container.context?.getString(R.string.dashboardView_chartNotSupported_message)
                errorTextView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
                errorTextViewMessage?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
        binding.root.removeView(errorView)
        return errorView
    }


    /**
     * Prepares the map's legend views before the map loads. The dismiss button's icon and
     * background depend on the app's night mode. The tooltip adapter is attached with expandMode
     * off and stable IDs. Both legends start invisible with the same background, and the value
     * labels use the inverted text color.
     */
    private fun setupMapView(itemView: DashboardMapViewBinding) {
        val viewHolder = itemView
        val heatLegendView = viewHolder.heatMapLegend
        val lowestText = viewHolder.lowestValue
        val highestText = viewHolder.highestValue
        val dismissLegendBtn = viewHolder.dismissLegend
        val legendViewContainer = viewHolder.legendViewContainer
        val legendView = viewHolder.legendView

        if (!AppProperties.isNightMode) {
            dismissLegendBtn.setImageResource(R.drawable.map_back_l_white)
            dismissLegendBtn.setBackgroundResource(R.drawable.map_dismiss_button_background_night)
        } else {
            dismissLegendBtn.setImageResource(R.drawable.map_back_l_black)
            dismissLegendBtn.setBackgroundResource(R.drawable.map_dismiss_button_background)
        }

        val adapter = DashboardTooltipViewAdapter().apply {
            expandMode = false
            setHasStableIds(true)
        }
        legendView.adapter = adapter
        // Item animations are turned off, and nested scrolling is disabled a few lines below, so
        // the legend list does not animate or scroll with its parent.
        legendView.itemAnimator = null
        legendViewContainer.visibility = View.INVISIBLE
        legendView.isNestedScrollingEnabled = false

        heatLegendView.visibility = View.INVISIBLE
        highestText.setTextColor(AppProperties.invertedTextColor)
        lowestText.setTextColor(AppProperties.invertedTextColor)

        var resId = R.drawable.map_legend_view_background_night
        if (AppProperties.isNightMode) {
            resId = R.drawable.map_legend_view_background
        }
        legendViewContainer.setBackgroundResource(resId)
        heatLegendView.setBackgroundResource(resId)
    }

    /**
     * Clears the map and draws the report's geo data according to metaChartType. A geo heat map
     * draws points with a gradient legend. A filled map draws shapes. Scatter and every other type
     * draw marker groups and fit the camera to them. Nothing happens when zMap is null.
     */
    fun initializeMapData(zMap: ZMap?, reportDataModal: ReportDataModal, itemView: DashboardMapViewBinding, metaChartType: DashboardsChartType) {
        val heatLegend = itemView.heatLegendView
        val lowestText = itemView.lowestValue
        val highestText = itemView.highestValue

        if (zMap != null) {
            zMap.clear()
            when (metaChartType) {
                DashboardsChartType.GeoHeatMap -> {
                    MapUtils.prepareGeoData(reportDataModal, isDataLabelEnabled = reportDataModal.chartData.shouldShowDataLabel) { shapeMap ->
                        val points = ArrayList(shapeMap.values.flatMap { it.second })
                        val style = shapeMap.values.first().first
                        // The radius is 35 dp converted with the system display density. Example:
                        // 35 × 2.0 gives 70 px at density 2.
                        style.radius = (Resources.getSystem().displayMetrics.density * 35.0).toInt()
                        zMap.addHeatMap(points, style, true)
                        // The camera is set to its current position without animation, after the
                        // heat map layer is added.
                        zMap.setCameraPosition(zMap.getCameraPosition(), false)
                        val orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        // The legend gradient runs top to bottom through the style's cached color
                        // values, in the order the map returns them.
                        val legendGradient = GradientDrawable(orientation, style.cache.values.toIntArray())
                        legendGradient.cornerRadius = Resources.getSystem().displayMetrics.density * 5f
                        heatLegend.background = legendGradient
                        // For a continuous color axis, the gradient is reversed and given a 1 dp
                        // stroke, and legend labels 1 and 0 become the lowest and highest texts. A
                        // missing label gives null text. Any other axis type hides the legend.
                        // With no color axis at all, the plain gradient set above remains.
                        reportDataModal.chartData.colorAxis?.let { colorAxis ->
                            if (colorAxis.type == HeatMapType.Continuous) {
                                val continuousGradient = GradientDrawable(orientation, style.cache.values.toIntArray().reversedArray())
                                continuousGradient.setStroke(
                                    (Resources.getSystem().displayMetrics.density * 1.0).toInt(),
                                    AppProperties.invertedTextColor
                                )
                                continuousGradient.cornerRadius = Resources.getSystem().displayMetrics.density * 5f
                                heatLegend.background = continuousGradient
                                lowestText.text = colorAxis.legendLabels.getOrNull(1)
                                highestText.text = colorAxis.legendLabels.getOrNull(0)
                            } else {
                                heatLegend.visibility = View.GONE
                            }
                        }
                    }
                }
                DashboardsChartType.GeoFilled -> {
                    val filledShapeDataList = MapUtils.prepareFilledMap(reportDataModal, isDataLabelEnabled = reportDataModal.chartData.shouldShowDataLabel)
                    // The filled map's shapes are added in one call, with true as the flag.
                    zMap.addShapes(filledShapeDataList,true)
                }
                DashboardsChartType.GeoScatter -> {
                    MapUtils.prepareGeoData(reportDataModal, isDataLabelEnabled = reportDataModal.chartData.shouldShowDataLabel) { shapeMap ->
                        val markerGroups = ArrayList<MarkerGroup>()
                        // Each shape group becomes one marker group, built from its key and its
                        // pair's second and first parts.
                        shapeMap.forEach { (key, value) ->
                            markerGroups.add(MarkerGroup(key, value.second, value.first))
                        }
                        zMap.addMarkerGroups(markerGroups, true)
                        // The camera is fitted to the added marker groups without animation.
                        zMap.fitToMarkerGroups(markerGroups, false)
                    }
                }
                else -> {
                    MapUtils.prepareGeoData(reportDataModal, isDataLabelEnabled = reportDataModal.chartData.shouldShowDataLabel) { shapeMap ->
                        val markerGroups = ArrayList<MarkerGroup>()
                        shapeMap.forEach { (key, value) ->
                            markerGroups.add(MarkerGroup(key, value.second, value.first))
                        }
                        zMap.addMarkerGroups(markerGroups, true)
                        zMap.fitToMarkerGroups(markerGroups, false)
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as renderChart, but the caller chooses the view type, interactivity,
     * theme and night mode. Null data becomes an empty JSON object.
     */
    override fun zdAskZiaChartRender(
        layout: LinearLayout?,
        data: String?,
        viewType: String,
        allowInterActions: Boolean,
        reportViewTheme: ReportViewTheme,
        isNightMode: Boolean
        ){
        ReportHelperFunctions.prepareAskZiaData(data ?: "{}",viewType,){reportProperties->
            renderLayout(layout, reportProperties, allowInterActions, reportViewTheme, isNightMode)
        }
    }

    /**
     * Shows a short toast on the application context when AppDelegate.instance is available. A
     * null message shows empty text.
     */
    override fun showToast(message: String?, isSuccess: Boolean?, view: View?) {
        val application = AppDelegate.instance
        application?.let {
            Toast.makeText(application, message?:"", Toast.LENGTH_SHORT)?.show()
        }
    }

    /**
     * Starts ReportViewActivity from the current activity, passing the raw data and the chart
     * position as extras. When there is no current activity, nothing starts.
     */
    override fun openFullViewActivity(data: String?, position: Int) {

        val application = AppDelegate.instance
        val intent = Intent(application, ReportViewActivity::class.java)
        intent.putExtra("askZiaData", data)
        intent.putExtra("askZiaChartPosition", position)
        AppDelegate.currentActivity?.startActivity(intent)
    }

    /**
     * Opens AskZiaInsightsActivity from the current activity for the given object, marked as
     * coming from Ask Zia.
     */
    override fun displayInsights(
        jsonString: String?,
        objectId: String?
    ) {
        val delegate = AppDelegate
        val intent = Intent(delegate.instance, AskZiaInsightsActivity::class.java)
        intent.putExtra("isFromAskZia",true)
        intent.putExtra("objectId", objectId)
        // The workspace id is added only when the selected workspace exists and its id parses as a
        // Long. Otherwise the extra is left out.
        ChatObjectRepo.getSelectedWorkSpace()?.id?.toLongOrNull()?.let {
            intent.putExtra("workspaceId", it)
        }
        delegate.currentActivity?.startActivity(intent)
    }




}




/**
 * Log tag set just before the table rendering error is logged in renderLayout.
 */
private const val TAG = "ChartRenderer"
