/*
 * Feeds the dashboard's RecyclerView with one card per report in presenter.dashboard, and with two
 * placeholder cards while no reports are loaded. Each card's size comes from a 12 by 12 grid over
 * contentView. getItemViewType picks a card layout from the report's fetch state, chart type and
 * grid height, and onCreateViewHolder inflates that layout. onBindViewHolder sizes the card,
 * starts a data fetch when none was requested, and configures the holder. When a fetch finishes,
 * the card is either reconfigured in place or rebound through notifyItemChanged. Click and
 * long-click listeners open ReportViewActivity or switch the presenter into layout edit mode.
 */
package com.zoho.dashboards.dashboardView.view

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardLoadingItemBinding
import com.zoho.dashboards.reportView.ReportViewActivity
import androidx.core.content.ContextCompat
import unnamed.FeatureItem
import unnamed.GYTLog
import kotlin.math.roundToInt

/**
 * The DashboardViewAdapter class is responsible for managing and rendering the data in the RecyclerView on the dashboard screen.
 * It extends RecyclerView.Adapter and implements MyLayoutManager.ConfigLookup to provide necessary configuration settings.
 *
 * @property activity The Activity in which the RecyclerView is used.
 * @property presenter The presenter responsible for handling the business logic for the dashboard view.
 * @property dashboardRecyclerView The RecyclerView used to display dashboard items.
 * @property contentView The ConstraintLayout representing the content view area.
 */
class DashboardViewAdapter(
    val presenter: DashboardPresenter,
    private val dashboardRecyclerView: RecyclerView?,
    private val activity: Activity,
    private val contentView: ConstraintLayout,
) : RecyclerView.Adapter<DashboardHolderView>(), MyLayoutManager.ConfigLookup {

    /**
     * Passed to every configureView call as its animate flag; openFullViewIfApplicable sets it to
     * false, so later binds pass false.
     */
    var animate: Boolean
    /**
     * Cleared just before ReportViewActivity is started, so a second quick tap cannot start it
     * again; nothing in this class sets it back to true.
     */
    var isClickEnabled: Boolean = true
    /** Layout edit mode as the activity last set it (the activity also shows its edit container then). */
    var layoutEditMode: Boolean = false
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder;
     * onReportChartUpdated compares the three chart ids against holder.viewType to decide whether
     * a card can be reconfigured in place.
     */
    private var initialLoadingView = 0
    private val loadingView = 2
    private val errorView = 3
    private val minimumChartView = 4
    private val chartView = 5
    private val expandedChartView = 6
    private val textCard = 7
    private val table = 8
    private val geoChart = 9
    private val webView = 10

    /**
     * Chart cards animate until the first tap on a card turns this off.
     */
    init {
        animate = true
    }

    /**
     * Gets the item id of an item at the specified position.
     *
     * @param position The position of the item in the dataset.
     * @return The id of the item at the specified position.
     */
    override fun getItemId(position: Int): Long {
        // Positions without a report (the placeholder cards) get position + 2000000, for example 1
        // becomes 2000001, so they do not share ids with reports; a report without a layout_id
        // falls back to its position.
        val dashboardReportProperties = presenter.dashboard?.reports?.getOrNull(position)
            ?: return (position + 2000000).toLong()
        return dashboardReportProperties.reportConfig?.layout_id ?: position.toLong()
    }

    /**
     * Three density-independent pixels converted with the system density, truncated; for example
     * density 2.75 gives 8.25, so 8 px. The unit sizes and every card size subtract this value.
     */
    override val verticalItemSpacing = (Resources.getSystem().displayMetrics.density * 3).toInt()
    override val horizontalItemSpacing = (Resources.getSystem().displayMetrics.density * 3).toInt()

    override fun getItemCount(): Int {
        // With no dashboard or report list, two placeholder cards are shown, and getItemViewType
        // maps both to initialLoadingView.
        return presenter.dashboard?.reports?.size ?: 2
    }

    /**
     * Gets the item view type of an item at the specified position.
     *
     * @param position The position of the item in the dataset.
     * @return An integer representing the view type of the item at the specified position.
     */
    override fun getItemViewType(position: Int): Int {
        GYTLog.e("Cell Reloaded ", position.toString())

        presenter.dashboard?.reports?.getOrNull(position)?.let { dashboardReportProperties ->
            val height = (getItemHeight(position)/getUnitHeight()).roundToInt()

            // A false isFetching means the fetch has finished; the else branch covers both true
            // (fetch running) and null (not yet requested).
            if (dashboardReportProperties.isFetching == false) {
                dashboardReportProperties.reportData?.let {

                    // Loaded data of type None while the metadata names a real type makes
                    // prepareData run first. The checks below still read the same reportData
                    // reference.
                    if ((it.chartType == DashboardsChartType.None) && (dashboardReportProperties.metaChartType != DashboardsChartType.None)) {
                        dashboardReportProperties.prepareData()
                    }

                    // The order of the checks decides overlapping cases: geo, then text card, then
                    // table, then chart, then the fallback.
                    if (it.chartType.isGeoChart) {
                        GYTLog.e("Report Type", "Map Loading index = $position")
                        return geoChart
                    } else if (it.chartType.isTexCard) {
                        GYTLog.e("Report Type", "Text Card Loading index = $position")
                        return textCard
                    } else if (it.chartType.isTable) {
                        GYTLog.e("Report Type", "Table Loading index = $position")
                        // The table-in-WebView preference is read on every call, so a change
                        // applies the next time the card's type is checked.
                        return if (AppPreferencesHelper.getIsTableWebViewEnabled())
                            webView
                        else table
                    } else if (it.chartType.isChart) {
                        GYTLog.e("Report Type", "Chart Loading index = $position")
                        // Short charts on phones use the compact layout: under 4 units, or under 6
                        // units in landscape. A 5-unit chart is compact in landscape but a normal
                        // chart in portrait.
                        return if ((height < 4 || (height < 6 && AppDelegate.isLandscape)) && (AppProperties.deviceType == DeviceType.SmartPhones))
                            return minimumChartView
                        else if (presenter.isInterActiveModeEnabled(position))
                            return expandedChartView else chartView
                    }
                    else{
                        GYTLog.e("Report Type", "Error view index = $position")
                       // Evaluated as (Webview supported and type None) or isSpecialWidget, so a
                       // special widget always gets the web view whatever the feature check
                       // returns.
                       return  if(AppDelegate.zdFeatureImpl.isSupported(null,FeatureItem.Webview) && it.chartType == DashboardsChartType.None || dashboardReportProperties.isSpecialWidget ){
                            webView
                        }else errorView
                    }

                }
                // Reached only when the report has finished fetching but has no reportData.
                GYTLog.e("Report Type", "Error view index = $position")
                return errorView
            } else {
                GYTLog.e("Report Type", "Report data Loading View index = $position")
                // While fetching, chart metadata already selects the final chart layout, so the
                // holder keeps its type when data arrives and onReportChartUpdated can configure
                // it in place. Special widgets get the web view, and all other reports get a
                // loading card.
                return if (dashboardReportProperties.metaChartType.isChart)
                    when {
                        (height < 4 || (height < 6 && AppDelegate.isLandscape)) && (AppProperties.deviceType == DeviceType.SmartPhones) -> minimumChartView
                        presenter.isInterActiveModeEnabled(position) -> expandedChartView
                        else -> chartView
                    }
                else if(dashboardReportProperties.isSpecialWidget)
                    webView
                else loadingView
            }
        }
        GYTLog.e("Report Type", "initial Loading View index = $position")
        // No report at this position, so the dashboard or its report list is not loaded yet.
        return initialLoadingView
    }

    /**
     * Waits 500 ms after the card is attached before re-centering the chart on its last selected
     * entry. Holders without a chartView do nothing.
     */
    private fun updateView(dashboardHolderView: DashboardHolderView) {
        dashboardHolderView.chartView?.postDelayed(
            { scrollToLastSelected(dashboardHolderView, this) },
            500
        )
    }

    override fun onViewAttachedToWindow(holder: DashboardHolderView) {
        super.onViewAttachedToWindow(holder)
        updateView(holder)
    }

    override fun onViewRecycled(holder: DashboardHolderView) {
        super.onViewRecycled(holder)
        // A recycled web card is pointed at a blank page, so the previous report's page is not
        // shown or kept loaded when the holder is reused.
        holder.webView?.loadUrl("about:blank")
    }

    /**
     * Replaces the listeners with no-op ones, so a reused holder cannot open or start editing a
     * report it no longer shows.
     */
    private fun RemoveOnClickListener(holder: DashboardHolderView) {
        holder.reportOpenButton?.setOnClickListener { }

        holder.itemView.setOnClickListener { }
        // Consume long clicks so nothing reacts while the report is loading
        holder.itemView.setOnLongClickListener { true }
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method should update the contents of the itemView to reflect the item at the given position.
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: DashboardHolderView, position: Int) {
        // Reset on every bind; openFullViewIfApplicable refuses to open a card while this is true.
        holder.isNoData = false

        // Size is reapplied on every bind because holders are reused across positions with
        // different grid sizes.
        val height = getItemHeight(position)
        val width = getItemWidth(position)

        val lp = holder.itemView.layoutParams
        lp.width = width
        lp.height = height
        holder.itemView.layoutParams = lp
        // Stored on the holder so setOnClickListeners and openFullViewIfApplicable act on the
        // report now bound there.
        presenter.dashboard?.reports?.getOrNull(position)?.let { report ->
            holder.report = report

            // Special widgets never fetch report data here; marking them fetched sends them
            // straight into the configured branch.
            if (report.isSpecialWidget) {
                report.isFetching = false
            }

            if (report.isFetching == false) {

                // Same order as getItemViewType. Tables, special widgets, and type None when the
                // Webview feature is supported all go to configureWebView here, whichever view
                // type the holder has.
                report.reportData?.let {
                    if (it.chartType.isTexCard) {
                        holder.configureWidget(it)

                    } else if (it.chartType.isGeoChart) {
                        holder.configureMapView(
                            activity,
                            presenter.userInteraction,
                            it.chartData?.shouldShowDataLabel ?: false
                        )
                    } else if (it.chartType.isChart) {
                        holder.configureView(
                            animate,
                            presenter.isInterActiveModeEnabled(position),
                            presenter
                        )
                    } else if (AppDelegate.zdFeatureImpl.isSupported(null,FeatureItem.Webview) && it.chartType == DashboardsChartType.None || report.isSpecialWidget || it.chartType.isTable){
                            // The callback reports the page's content height.
                            // setOnSpecialWidgetHeightChanged turns it into a grid height and
                            // resizes this card.
                            holder.configureWebView(presenter.getCombinedFilterJson(report.configId, true),presenter.layoutEditMode
                            ) { contentHeight, index, isEmbed ->
                                setOnSpecialWidgetHeightChanged(this,lp,holder,contentHeight,index,isEmbed)
                            }
                    }else{
                        holder.configureErrorView()
                    }

                } ?: kotlin.run {
                    holder.configureErrorView()
                }
                // Listeners are set only after data is bound and only when the presenter allows
                // user interaction.
                if (presenter.userInteraction) {
                    setOnClickListeners(holder)
                }
            } else {
                // Taps are disabled while the report is loading or not yet requested.
                RemoveOnClickListener(holder)
                // A fetch starts only when none was requested (null). A rebind while a fetch is
                // running (true) does not request it again. The fetch result is passed on as
                // onReportChartUpdated's animate argument.
                if (report.isFetching ==null) {
                    presenter.getReportData(report) { isFetched ->
                        onReportChartUpdated(report, holder, this, position, isFetched)
                    }
                }
                // Chart metadata gets the chart holder right away, matching the chart type
                // getItemViewType chose for loading charts.
                if (report.metaChartType.isChart) {
                    holder.configureView(
                        animate,
                        presenter.isInterActiveModeEnabled(position),
                        presenter
                    )
                } else {
                    holder.configureLoadingView()
                }
            }
            // Only the card chosen for reordering gets a highlighted border while reorder mode is
            // on. The else branch clears it because reused holders would otherwise keep an old
            // border.
            if (report.reportConfig?.index == presenter.layoutEditModeForIndex && presenter.layoutReOrderMode) {
                holder.rootView?.background = DrawableUtils.getDrawable(
                    1.0,
                    AppProperties.appHighLightColor,
                    null,
                    5.0
                )
            } else {
                holder.rootView?.background = null
            }

        } ?: run {
            // No report at this position, so the placeholder shimmer is shown; getItemViewType
            // gave this position the dashboard_loading_item layout that loadingView binds to.
            RemoveOnClickListener(holder)
            loadingView(holder)
        }
    }

    /**
     * Set the special widget height by considering iframe content height.
     *
     */
    private fun setHeightForSpecialWidget(index:Int,contentHeight:Int,isEmbed:Boolean){
        // Runs only outside layout edit mode. It fills the height for the current orientation and
        // device class only when that height is 0, so a stored height is never overwritten.
        // Embedded content gets 10 units, and any other content height is converted by
        // getItemHeightMeasurementInt. reports.get requires a valid index, which
        // setOnSpecialWidgetHeightChanged checks.
        if(presenter.layoutEditMode.value != true){
            presenter.dashboard?.reports?.get(index)?.let { properties ->
                properties.reportConfig?.measurement?.let { measurement->
                    if(AppDelegate.isLandscape) {
                        if (AppProperties.deviceType.isSmartPhone) {
                            if(measurement.landscape.iphone_height == 0) {
                                measurement.landscape.iphone_height = if (!isEmbed) getItemHeightMeasurementInt(contentHeight) else 10
                                return
                            }
                        }
                        else {
                            if (measurement.landscape.ipad_height == 0) {
                                measurement.landscape.ipad_height = if (!isEmbed) getItemHeightMeasurementInt(contentHeight) else 10
                                return
                            }
                        }
                    }
                    else {
                        if (AppProperties.deviceType.isSmartPhone) {
                           if(measurement.portrait.iphone_height == 0) {
                               measurement.portrait.iphone_height = if (!isEmbed) getItemHeightMeasurementInt(contentHeight) else 10
                               return
                           }
                        }
                        else {
                             if (measurement.portrait.ipad_height == 0) {
                                measurement.portrait.ipad_height = if (!isEmbed) getItemHeightMeasurementInt(contentHeight) else 10
                             }

                        }
                    }
                }
            }
        }
    }

    /**
     * Converts pixels to grid units, clamped to 1..10. With a 100 px unit, 260 px gives 3, 1430 px
     * gives 14 and is capped to 10, and 40 px rounds to 0 and becomes 1.
     */
    private fun getItemHeightMeasurementInt(height:Int):Int{
        return (height/getUnitHeight()).roundToInt().let {
            if(it > 10) 10 else if(it == 0) 1 else it
        }
    }

    private fun getItemWidthMeasurementInt(width:Int):Int{
        return (width/getUnitHeight()).roundToInt()
    }

    /**
     * A null content height is ignored, and an index outside the report list is skipped. After the
     * measurement is stored, getItemHeight gives the new pixel height, and it is written back to
     * the holder's layout params.
     */
    private fun setOnSpecialWidgetHeightChanged(adapter: DashboardViewAdapter,lp: ViewGroup.LayoutParams,holder:DashboardHolderView,contentHeight:Int?,index:Int,isEmbed:Boolean){
        contentHeight?.let { height ->
            adapter.presenter.dashboard?.reports?.let {
                if(index in it.indices){
                    adapter.setHeightForSpecialWidget(index,height,isEmbed)
                    lp.height = adapter.getItemHeight(index)
                    holder.itemView.layoutParams = lp
                }
            }
        }
    }

    /**
     * Tints the title shimmer and restarts the loading animation. The old AnimationDrawable is
     * stopped before it is replaced, so a reused holder does not keep running it.
     */
    private fun loadingView(holder: DashboardHolderView) {
        DashboardLoadingItemBinding.bind(holder.itemView).run {
            dashboardReportLoadingCardTitlePlaceHolder.background =
                ContextCompat.getDrawable(holder.itemView.context,
                    R.drawable.shimmer_bg)?.apply { setTint(AppProperties.shimmerColor) }

            (chartViewPlaceHolder.background as? AnimationDrawable)?.stop()
            chartViewPlaceHolder.setBackgroundResource(R.drawable.report_loading_animation)
            ((chartViewPlaceHolder.background as? AnimationDrawable)?.start())
        }

    }

    /**
     * Listeners are attached only when the report has data. The long-click handler is shared by
     * the card and its map container, so both start layout edit mode for this report's index. It
     * returns true to consume the event, and it does nothing extra when edit mode is already on.
     */
    private fun setOnClickListeners(holder: DashboardHolderView) {
        holder.report?.let { report ->
            report.reportData?.let {
                holder.itemView.setOnClickListener {
                    openFullViewIfApplicable(holder, report)
                }
                val onChartLongClick = View.OnLongClickListener {
                    if (presenter.layoutEditMode.value != true) {
                        ZDEvents.addEvent(ZD_Dashboards_View.Reorder_or_rearrange_Edit_Mode)
                        presenter.layoutEditModeForIndex = report.reportConfig?.index
                        presenter.layoutEditMode.value = true
                    }
                    true
                }
                holder.itemView.setOnLongClickListener(onChartLongClick)
                // The map container gets the same handlers, so taps on the map act like taps on
                // the card.
                holder.mapContainer?.let { mapContainer ->
                    mapContainer.setOnClickListener {
                        openFullViewIfApplicable(holder, report)
                    }
                    mapContainer.setOnLongClickListener(onChartLongClick)
                }
            }
        }
    }

    //Open full view
    private fun openFullViewIfApplicable(
        dashboardHolderView: DashboardHolderView,
        report: ReportProperties
    ) {
        // Later binds pass false to configureView, so cards do not replay their animation after
        // the full view closes.
        animate = false
        // In edit mode a tap only changes which report is being edited and does not open anything.
        if (presenter.layoutEditMode.value == true) {
            if (presenter.layoutEditModeForIndex != report.reportConfig?.index) {

                presenter.layoutEditModeForIndex = report.reportConfig?.index
            }

            presenter.layoutEditMode.value = true
            return
        }
        // Special widgets and cards marked as having no data never open a full view.
        if (report.isSpecialWidget || dashboardHolderView.isNoData) return

        if (dashboardHolderView.report?.reportData?.chartType?.isTable == true){
            ZDEvents.addEvent(ZD_Dashboards_View.Table_view_opened)
        }else ZDEvents.addEvent(ZD_Dashboards_View.Chart_full_view_opened)
        animate = false
        // Text cards always open and NoData never does. Any other real type, or type None when the
        // Webview feature is not supported, opens only if isChartSupported. Type None with the
        // Webview feature supported always opens.
        val canOpenFullView = if (report.metaChartType.isTexCard) {
            true
        } else if (report.metaChartType == DashboardsChartType.NoData) {
            false
        } else if (report.metaChartType != DashboardsChartType.None || !AppDelegate.zdFeatureImpl.isSupported(null,FeatureItem.Webview)) {
            report.metaChartType.isChartSupported
        } else {
            true
        }
        // Both conditions must hold; clearing isClickEnabled first blocks repeated launches from
        // quick taps.
        if (isClickEnabled && canOpenFullView) {
            isClickEnabled = false
            // ReportViewActivity gets the ids it needs to load the same report, dashboard,
            // workspace and filter, plus gallery, deep-link and tabbed flags.
            val intent = Intent(dashboardHolderView.itemView.context, ReportViewActivity::class.java)
            val isTabbedDashboard = presenter.dashboard?.tabbedDashboard == true
            intent.putExtra("reportId", report.id.toLong())
            intent.putExtra("dashboardId", report.dbid.toLong())
            intent.putExtra("dashboardFilterId", presenter.zdFilterData.id)
            intent.putExtra("workspaceId", report.wid.toLong())
            intent.putExtra("isTabbedDashboard", isTabbedDashboard)
            intent.putExtra("configId", report.configId.toLong())
            intent.putExtra("isGallery",presenter.isGallery)
            intent.putExtra("isFromDeeplink",presenter.isFromDeepLink)
            dashboardHolderView.itemView.context.startActivity(intent)
            // Tells the presenter to reset interactive mode when this screen restarts after the
            // full view closes.
            presenter.restInteractiveModeOnRestart = true
        }
    }

    /**
     * For an expanded chart with no selected data set, the presenter redraws the line for the last
     * selected entries. For every other chart except pie and funnel, highlights are cleared and
     * the plot is redrawn.
     */
    private fun updateChartAfterScroll(
        chartView: ZChart,
        adapter: DashboardViewAdapter,
        dashboardHolderView: DashboardHolderView
    ) {
        val userData = chartView.data?.userData as? ChartUserData
        if (userData != null && userData.isExpanded && chartView.lastSelectedDataSet == null) {
            adapter.presenter.updateLine(
                dashboardHolderView,
                chartView,
                chartView.lastSelectedEntries
            )
        } else if (chartView.data.dataSets?.firstOrNull()?.chartType != ZChart.ChartType.PIE
            && chartView.data.dataSets?.firstOrNull()?.chartType != ZChart.ChartType.FUNNEL) {
            chartView.highlightShapes.clear()
            chartView.plotAffected()
        }
    }

    /**
     * Centers the chart on the first of its last selected entries, using 300 as the scroll
     * duration argument, then runs updateChartAfterScroll. Nothing happens when no entries were
     * selected.
     */
    private fun scrollToLastSelected(
        dashboardHolderView: DashboardHolderView,
        adapter: DashboardViewAdapter
    ) {
        dashboardHolderView.chartView?.let { chartView ->
            chartView.lastSelectedEntries?.run {
                val entry = firstOrNull()
                entry?.run {
                    ChartUtils.scrollToCenter(chartView, this, 300) {
                        adapter.updateChartAfterScroll(chartView, adapter, dashboardHolderView)
                    }
                }
            }
        }
    }

    /**
     * animate carries the fetch result. After a successful fetch of a chart whose holder already
     * has a chart layout, the holder is configured in place with fresh listeners and scroll
     * position. Every other case rebinds the report's index through notifyItemChanged, which also
     * lets getItemViewType choose a new layout.
     */
    private fun onReportChartUpdated(
        report: ReportProperties,
        dashboardHolderView: DashboardHolderView,
        adapter: DashboardViewAdapter,
        position: Int,
        animate: Boolean
    ) {
        if (animate && report.metaChartType.isChart) {
            if ((dashboardHolderView.viewType == adapter.chartView || dashboardHolderView.viewType == adapter.minimumChartView)|| (dashboardHolderView.viewType == adapter.expandedChartView )) {
                dashboardHolderView.configureView(
                    adapter.animate,
                    adapter.presenter.isInterActiveModeEnabled(position),
                    adapter.presenter
                )
                if (adapter.presenter.userInteraction) {
                    adapter.setOnClickListeners(dashboardHolderView)
                }
                adapter.updateView(dashboardHolderView)
            } else {
                adapter.notifyItemChanged(report.index)
            }
        } else {
            adapter.notifyItemChanged(report.index)
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardHolderView {
        // Only the three chart layouts receive dashboardRecyclerView, and minimumChartView alone
        // passes true as the third argument. Unknown types fall back to the report loading layout.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            initialLoadingView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_loading_item,
                    parent,
                    false
                ), viewType, false
            )

            loadingView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_report_loading_view,
                    parent,
                    false
                ), viewType, false
            )

            errorView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_report_data_error_view,
                    parent,
                    false
                ), viewType, false
            )
            webView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.report_web_view,
                    parent,
                    false
                ), viewType, false
            )
            textCard -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_textcard_view,
                    parent,
                    false
                ), viewType, false
            )
            table -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_table_view,
                    parent,
                    false
                ), viewType, false
            )
            minimumChartView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_minimum_chart_view,
                    parent,
                    false
                ), viewType, true, dashboardRecyclerView
            )

            chartView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_chart_view,
                    parent,
                    false
                ), viewType, false, dashboardRecyclerView
            )
            expandedChartView -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_expanded_chart_view,
                    parent,
                    false
                ), viewType, false, dashboardRecyclerView
            )

            geoChart -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_map_view,
                    parent,
                    false
                ), viewType, false
            )

            else -> DashboardHolderView(
                layoutInflater.inflate(
                    R.layout.dashboard_report_loading_view,
                    parent,
                    false
                ), viewType, false
            )
        }
    }

    /**
     * Gets the height of the report for a given position in the dashboard.
     * If the report is null, the method will calculate the default height based on the device's orientation.
     *
     * @param position The position of the report in the dashboard.
     * @return The calculated height of the report in pixels.
     */
    override fun getItemHeight(position: Int): Int {
        // Without an AppDelegate instance, the default card is 4 units high in landscape and 3 in
        // portrait. For example, a 100 px unit and 8 px spacing give 292 px in portrait.
        if (AppDelegate.instance == null) return ((if(AppDelegate.isLandscape)4 else 3)* getUnitHeight() - verticalItemSpacing).toInt()

        // Early return if the report is null
        val report = presenter.dashboard?.reports?.getOrNull(position) ?: kotlin.run {
                // Same default for positions without a report, such as the placeholder cards.
                val defaultHeight = (if (AppDelegate.isLandscape) 4 else 3) * getUnitHeight() - verticalItemSpacing
                return defaultHeight.toInt()
            }

        // Return the report's height if it's not empty or the device is in landscape mode
        if(!report.metaChartType.isNoData || AppDelegate.isLandscape){
            // Reached by reports with data, or by any report in landscape; NoData reports in
            // portrait fall to the 2-unit height at the end.
            val supportedByWebView = AppDelegate.zdFeatureImpl.isSupported(null,FeatureItem.Webview)

            //Not Supported
        if(report.metaChartType == DashboardsChartType.None  && !supportedByWebView) {
            // Type None without Webview support gets a short 2-unit card.
            return (2* getUnitHeight() - verticalItemSpacing).toInt()
        }else {
            if(report.reportConfig?.measurement?.portrait == null  || (report.reportConfig?.measurement?.landscape == null)){
                // Reports missing either orientation's measurement make the dashboard rebuild its
                // layout before the height is read.
                presenter.dashboard?.prepareLayoutForReports()
            }
            // On phones, the expanded report grows to 6 units when it is shorter than 6. For
            // example, a 3-unit expanded chart becomes 6 × 100 − 8 = 592 px. Otherwise the
            // report's own height is used, and a height of 0 falls back to 4 units in landscape or
            // 3 in portrait.
            return if (presenter.expandedIndex == null || presenter.expandedIndex!!.toInt() != position || AppProperties.deviceType != DeviceType.SmartPhones || report.getHeight() >= 6)
                (((if (report.getHeight() == 0) (if (AppDelegate.isLandscape) 4 else 3) else report.getHeight()) * getUnitHeight()) - verticalItemSpacing).toInt() else ((6 * getUnitHeight()) - verticalItemSpacing).toInt()
        }
        }
      else  return (2* getUnitHeight() - verticalItemSpacing).toInt()
    }

    /**
     * Gets the width of the report for a given position in the dashboard.
     * If the report is null, the method will calculate the default width based on the device's orientation.
     *
     * @param position The position of the report in the dashboard.
     * @return The calculated width of the report in pixels.
     */
    override fun getItemWidth(position: Int): Int {
        // Default width is half the grid in landscape and the full grid in portrait. For a 1080 px
        // content width and 8 px spacing, the unit is 89.33 and 12 units give 1064 px.
        if (AppDelegate.instance == null) return ((if(AppDelegate.isLandscape) 6 else 12)* getUnitWidth() - horizontalItemSpacing).toInt()

        // Early return if the report is null
        val report = presenter.dashboard?.reports?.getOrNull(position) ?: kotlin.run {
            val defaultWidth = (if (AppDelegate.isLandscape) 6 else 12) * getUnitWidth() - horizontalItemSpacing
            return defaultWidth.toInt()
        }

        // Same layout rebuild as in getItemHeight when a measurement is missing.
        if(report.reportConfig?.measurement?.portrait == null  || (report.reportConfig?.measurement?.landscape == null)){
            presenter.dashboard?.prepareLayoutForReports()
        }
        // Use the report's width, or the full width when it is not set
       return ((if (report.getWidth() == 0) 12 else report.getWidth()) * getUnitWidth() - horizontalItemSpacing).toInt()
    }

    /**
     * Rebinds every card after the interactive (expanded) report changed, so each chart gets the
     * layout and touch handling of its new mode (getItemViewType reads the mode again).
     */
    fun refreshChartsForInteractiveMode() {
        // A full rebind is used because any card's view type may change with the interactive mode.
        notifyDataSetChanged()
    }

    /**
     * One of 12 grid columns after removing one spacing, so 12 units minus one spacing equals the
     * content width less twice the spacing.
     */
    fun getUnitWidth(): Double {
        return (contentView.width.minus(horizontalItemSpacing)) / 12.0
    }

    /**
     * One of 12 grid rows, computed the same way from the content height; card heights and the
     * measurement conversions all divide by this.
     */
    fun getUnitHeight(): Double {
        return (contentView.height.minus(verticalItemSpacing)) / 12.0
    }

    /**
     * Reorders the presenter's report list and regenerates the dashboard layout. It does not
     * notify the adapter, so the caller must. from must be a valid index, or removeAt throws.
     */
    fun moveItem(from: Int, to: Int) {
        val reports = presenter.dashboard?.reports ?: return

        val item = reports.removeAt(from)
        reports.add(to, item)
        presenter.dashboard?.generateLayout()
    }
}
