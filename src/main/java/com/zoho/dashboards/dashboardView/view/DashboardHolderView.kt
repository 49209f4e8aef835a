package com.zoho.dashboards.dashboardView.view

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.ZDWidgetTextView
import com.zoho.dashboards.common.initializeAndGetChart
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardMapViewBinding
import com.zoho.dashboards.reportView.CustomConstraintLayout
import unnamed.OnMapLoadedListener
import unnamed.ZMap

/**
 * Holder of one report card in the grid dashboard list (DashboardViewAdapter). One class serves
 * every card layout the adapter inflates (loading, error, web, text card, table, the three chart
 * layouts and the map); the views a layout lacks stay null.
 *
 * @param viewType the adapter's view type the layout was inflated for.
 * @param isMinimumView true for the compact chart layout of short cards.
 * @param dashboardRecyclerView the dashboard list, whose vertical scroll is held while a chart
 * inside the card is touched.
 */
class DashboardHolderView(
    view: View,
    val viewType: Int,
    val isMinimumView: Boolean,
    val dashboardRecyclerView: RecyclerView? = null
) : RecyclerView.ViewHolder(view) {

    /** The report bound to this card, set by the adapter on every bind. */
    var report: ReportProperties? = null

    /** Set when the bound report has no data to show, so a tap does not open the full view. */
    var isNoData: Boolean = false

    /** The card's outer layout, which carries the reorder highlight. */
    val rootView: View? = view.findViewById(R.id.dashboardReportLayout)
        ?: view.findViewById(R.id.dashboardMinimumReportLayout)
        ?: view.findViewById(R.id.expandedDashboardReportLayout)
        ?: view.findViewById(R.id.dashboardTextCardView)
        ?: view.findViewById(R.id.dashboardTableView)
        ?: view.findViewById(R.id.reportErrorContainer)
        ?: view.findViewById(R.id.dashboardReportLoadingView)
        ?: view

    val chartContainer: ChartContainer? = view.findViewById(R.id.dashboardChartContainer)
        ?: view.findViewById(R.id.dashboardMinimumChartContainer)
        ?: view.findViewById(R.id.expandedDashboardChartContainer)

    /** The chart of a chart card, once configureView has created it. */
    val chartView: ZChart?
        get() = chartContainer?.chart

    /** Draws the guide line from the card's top to the selected entry. */
    val reportCustomConstraintLayout: CustomConstraintLayout? = view.findViewById(R.id.dashboardCustomConstraintLayout)
        ?: view.findViewById(R.id.dashboardMinimumCustomConstraintLayout)
        ?: view.findViewById(R.id.expandedDashboardCustomConstraintLayout)

    /** The tooltip list of the expanded (interactive) chart card. */
    val reportTooltipView: RecyclerView? = view.findViewById<View>(R.id.expandedDashboardTooltipView) as? RecyclerView

    val nextSelectionButton: ImageView? = view.findViewById(R.id.dashboardNextButton)
        ?: view.findViewById(R.id.dashboardMinimumNextButton)
        ?: view.findViewById(R.id.expandedDashboardNextButton)

    val prevSelectionButton: ImageView? = view.findViewById(R.id.dashboardPreviousButton)
        ?: view.findViewById(R.id.dashboardMinimumPreviousButton)
        ?: view.findViewById(R.id.expandedDashboardPreviousButton)

    val reportOpenButton: View? = view.findViewById(R.id.openReportButton)
        ?: view.findViewById(R.id.OpenMinimumReportButton)
        ?: view.findViewById(R.id.expandedOpenReportButton)

    val webView: WebView? = view.findViewById(R.id.web_compose_layout)

    /** The map area of a map card; it takes the card's tap and long-press handlers. */
    val mapContainer: View? = view.findViewById(R.id.mapContainer)

    private val titleView: TextView? = view.findViewById(R.id.dashboardReportTitleView)
        ?: view.findViewById(R.id.dashboardMinimumReportTitleView)
        ?: view.findViewById(R.id.expandedDashboardReportTitleView)
        ?: view.findViewById(R.id.reportTitleView)
        ?: view.findViewById(R.id.textCardTitle)
        ?: view.findViewById(R.id.dashboardReportLoadingCardTitle)

    private val animatorImageView: ImageView? = view.findViewById(R.id.chartAnimatorImageView)
        ?: view.findViewById(R.id.minimumChartAnimatorImageView)
        ?: view.findViewById(R.id.expandedChartAnimatorImageView)
        ?: view.findViewById(R.id.animatorImageView)
        ?: view.findViewById(R.id.webViewLoadingImageView)

    private var zMap: ZMap? = null

    init {
        reportTooltipView?.let { tooltipView ->
            tooltipView.layoutManager = LinearLayoutManager(view.context)
            tooltipView.adapter = DashboardTooltipViewAdapter()
            tooltipView.itemAnimator = null
        }
    }

    private fun setTitle() {
        val report = report ?: return
        titleView?.text = if (report.metaChartType.isWidget) {
            report.reportData?.widgetData?.widgetTitle ?: report.name
        } else {
            report.name
        }
    }

    private fun startLoadingAnimation() {
        animatorImageView?.let { imageView ->
            (imageView.background as? AnimationDrawable)?.stop()
            imageView.visibility = View.VISIBLE
            imageView.setBackgroundResource(R.drawable.report_loading_animation)
            (imageView.background as? AnimationDrawable)?.start()
        }
    }

    private fun stopLoadingAnimation() {
        animatorImageView?.let { imageView ->
            (imageView.background as? AnimationDrawable)?.stop()
            imageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the bound report's chart. While the report is still fetching, only the title and the
     * loading animation are shown; the adapter calls this again once the data has arrived.
     *
     * @param animate plays the chart's entry animation.
     * @param isInteractive the card is the interactive (expanded) one: the chart takes touches and
     * selections go to the presenter through a DashboardChartActionListener.
     */
    fun configureView(animate: Boolean, isInteractive: Boolean, presenter: DashboardPresenter) {
        val report = report ?: return
        setTitle()
        val container = chartContainer ?: return
        val reportData = report.reportData
        if (report.isFetching != false || reportData == null) {
            container.visibility = View.INVISIBLE
            startLoadingAnimation()
            return
        }
        stopLoadingAnimation()
        container.visibility = View.VISIBLE
        isNoData = reportData.chartType == DashboardsChartType.NoData
        val chart = container.initializeAndGetChart()
        ChartRenderer().setupPreviewChartView(container, reportData, report.rotated ?: false, animate)
        val dashboard = presenter.dashboard
        if (dashboard != null) {
            val listener = DashboardChartActionListener(dashboard, report, presenter, this)
            chart.setChartActionListener(listener)
            chart.setPreRenderCallBack(listener)
        }
        chart.setTouchEnabled(isInteractive && presenter.layoutEditMode.value != true)
        if (isInteractive) {
            // A rotated bar chart scrolls sideways, so the list must not take the gesture.
            chart.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> dashboardRecyclerView?.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dashboardRecyclerView?.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        } else {
            chart.setOnTouchListener(null)
            nextSelectionButton?.visibility = View.INVISIBLE
            prevSelectionButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the no-data message for a report whose chart type is NoData, otherwise the loading
     * error message.
     */
    fun configureErrorView() {
        setTitle()
        val context = itemView.context
        val errorTextView = itemView.findViewById<TextView>(R.id.errorTextView)
        val errorTextViewMessage = itemView.findViewById<TextView>(R.id.errorTextViewMessage)
        val errorImageView = itemView.findViewById<ImageView>(R.id.errorImageView)
        if (report?.reportData?.chartType == DashboardsChartType.NoData) {
            isNoData = true
            errorImageView?.visibility = View.GONE
            errorTextView?.text = context.getString(R.string.dashboardView_noData_message)
            errorTextViewMessage?.text = ""
            errorTextView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            errorImageView?.visibility = View.VISIBLE
            errorTextView?.text = context.getString(R.string.dashboardView_loadingError_title)
            errorTextViewMessage?.text = context.getString(R.string.dashboardView_loadingError_message)
            errorTextView?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            errorTextViewMessage?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
    }

    /** Shows the report's title and the loading animation while its data is fetched. */
    fun configureLoadingView() {
        setTitle()
        startLoadingAnimation()
    }

    /**
     * Loads the report (or the special widget) in the card's web view with the dashboard's filter.
     * Special widgets report the height of their content through onContentHeight (content height
     * in pixels, the report's index, whether the widget is an embed), so the adapter can size the
     * card.
     */
    fun configureWebView(
        filterJson: Map<String, Any>?,
        layoutEditMode: LiveData<Boolean>,
        onContentHeight: (contentHeight: Int?, index: Int, isEmbed: Boolean) -> Unit
    ) {
        val report = report ?: return
        setTitle()
        val webView = webView ?: return
        val sso = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
        var zaURL: String = AppProperties.zADomainUrl
        if (AppProperties.targetType.isIdc() && sso.isUserSignedIn()) {
            zaURL = sso.transformURL(zaURL) ?: zaURL
        }
        val url = "$zaURL/ZDBDataSheetView.cc?OBJID=${report.id}&REMTOOLBAR=true&CONFIGID=${report.configId}&CONOBJID=${report.dbid}&FROMDASHBOARD=true"
        val isInteractive = layoutEditMode.value != true
        ChartUtils.loadWebView(url, webView, filterJson, isInteractive)
        if (!isInteractive) {
            webView.setOnTouchListener { _, event -> itemView.onTouchEvent(event); true }
        }
        stopLoadingAnimation()
        if (report.isSpecialWidget) {
            val index = report.index
            val isEmbed = report.type == "EMBED"
            val density = Resources.getSystem().displayMetrics.density
            val handler = Handler(Looper.getMainLooper())
            // The page loads after the sign-in token arrives, so its height is polled until the
            // web view has laid out some content (at most ten times, half a second apart).
            var attempts = 0
            val poll = object : Runnable {
                override fun run() {
                    if (this@DashboardHolderView.report !== report) return
                    val height = webView.contentHeight
                    if (height > 0) {
                        onContentHeight((height * density).toInt(), index, isEmbed)
                    } else if (++attempts < 10) {
                        handler.postDelayed(this, 500)
                    } else {
                        onContentHeight(null, index, isEmbed)
                    }
                }
            }
            handler.postDelayed(poll, 500)
        }
    }

    /**
     * Shows the bound map report as a still preview: gestures are off, and taps on the map's mask
     * go to the card so that it opens the full view.
     */
    fun configureMapView(activity: Activity, userInteraction: Boolean, showDataLabel: Boolean) {
        val report = report ?: return
        val reportData = report.reportData ?: return
        setTitle()
        val binding = DashboardMapViewBinding.bind(itemView)
        binding.dashboardCustomConstraintLayout.visibility = View.VISIBLE
        stopLoadingAnimation()
        binding.legendViewContainer.visibility = View.INVISIBLE
        binding.heatMapLegend.visibility = View.INVISIBLE
        binding.highestValue.setTextColor(AppProperties.invertedTextColor)
        binding.lowestValue.setTextColor(AppProperties.invertedTextColor)
        reportData.chartData.shouldShowDataLabel = showDataLabel
        val map = zMap
        if (map == null) {
            val newMap = ZMap(zmapView = binding.mappreview, activity = activity, zMapsSDK = ZDAppSetup.zMapsSDK)
            newMap.setMapStyle(AppProperties.mapStyle)
            newMap.setOnMapLoadedListener(object : OnMapLoadedListener {
                override fun onMapLoaded(map: ZMap?) {
                    zMap = map
                    map?.zoomLevel = 0.5124f
                    map?.mapLibreMap?.uiSettings?.apply {
                        isZoomGesturesEnabled = false
                        isRotateGesturesEnabled = false
                        isScrollGesturesEnabled = false
                        isDoubleTapGesturesEnabled = false
                        isTiltGesturesEnabled = false
                        isQuickZoomGesturesEnabled = false
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        this@DashboardHolderView.report?.reportData?.let { data ->
                            ChartRenderer().initializeMapData(map, data, binding, report.metaChartType)
                        }
                    }, 300)
                }
            })
            zMap = newMap
        } else {
            ChartRenderer().initializeMapData(map, reportData, binding, report.metaChartType)
        }
        if (userInteraction) {
            binding.mapMask.setOnClickListener { binding.mapContainer.performClick() }
            binding.mapMask.setOnLongClickListener { binding.mapContainer.performLongClick() }
        } else {
            binding.mapMask.setOnClickListener(null)
            binding.mapMask.setOnLongClickListener(null)
        }
    }

    /** Shows a text card (KPI widget) with its title. */
    fun configureWidget(reportData: ReportDataModal) {
        setTitle()
        val composeView = itemView.findViewById<ComposeView>(R.id.textCardComposeView) ?: return
        composeView.setContent {
            reportData.widgetData.zdTextCardData?.let { textCardData ->
                ZDWidgetTextView(Modifier, textCardData, false, null)
            }
        }
    }

    /**
     * Lets a list inside a card (a table, a map legend) scroll on its own: while it is touched,
     * the dashboard list around it does not intercept the gesture.
     */
    class CustomScrollTouchListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> recyclerView.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
