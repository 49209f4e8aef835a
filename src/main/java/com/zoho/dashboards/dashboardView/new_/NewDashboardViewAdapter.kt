/*
 * Feeds dashboard cards to a RecyclerView and, as ZDWebViewLayout.ConfigLookup, tells the layout
 * manager each card's size, offset and packed position. Cards come from
 * provider.dashboardWebLayoutList and are matched to reports by configId. getItemViewType picks a
 * holder kind from refresh and loading state, layout type and chart type, onCreateViewHolder
 * inflates it, and onBindViewHolder sizes it with spacing, configures it and wires taps. Grid mode
 * uses an 80-unit width and repacks when special widgets report measured heights; with
 * shouldUseMobileDefaults, cards stack at full width in twelfths of the content height.
 * provider.currentInteractivePosition marks the card in interactive mode, and -1 means none.
 */
package com.zoho.dashboards.dashboardView.new_

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ZDDfsImageProviderImpl
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardReportHeaderBinding

import kotlin.math.roundToInt

import unnamed.AppLog
import unnamed.CardPosition
import unnamed.DashWebLayoutItemInfo
import unnamed.MeasuredEntry
import unnamed.ZDSpecialWidgetMeta as SpecialWidgetMeta
import unnamed.WebLayoutState
import unnamed.UiUtils.Companion.toDpInt

/**
 * View type ids produced by getItemViewType and matched in onCreateViewHolder; the chart widget,
 * axis and non-axis types all build a ZDashAxisChart.
 */
private const val ERROR_VIEW_TYPE = 0
private const val LOADING_VIEW_TYPE = 1
private const val REPORT_LOADING_TYPE = 2
private const val SPECIAL_WIDGET_VIEW_TYPE = 3
private const val TEXT_WIDGET_VIEW_TYPE = 4
private const val CHART_WIDGET_VIEW_TYPE = 5
private const val AXIS_CHART_VIEW_TYPE = 6
private const val NON_AXIS_CHART_VIEW_TYPE = 7
private const val MAP_CHART_VIEW_TYPE = 8
private const val WEB_VIEW_CHART_VIEW_TYPE = 10
private const val SPACER_CARD = 11
private const val DELETED_CARD = 12
private const val SPECIAL_WIDGET_FIXED_HEIGHT = 13
private const val NEW_TABLE_VIEW_TYPE = 19

class NewDashboardViewAdapter(val provider: ZDashWebProvider) :
    RecyclerView.Adapter<ZDashViewHolder>(), ZDWebViewLayout.ConfigLookup {
    /**
     * Inputs of the last layout pass; an equal new WebLayoutState means the packed positions still
     * hold, so prepareLayoutIfNeeded skips the work.
     */
    private var zdWebLayoutHelper: WebLayoutState? = null
    var animate: Boolean = true
    /**
     * Maps a position to its measured card height in pixels, spacing and border included (see
     * onItemMeasured). getItemViewType clears it on refresh and drops a position while a data
     * request runs, and clearHeight empties it.
     */
    private val measuredLayout = HashMap<Int, Int>()
    /**
     * Packed positions last handed to the layout manager; onHeightChanged diffs new positions
     * against this map so that only moved cards are notified.
     */
    private var referenceMap: HashMap<Int, CardPosition> = HashMap()
    /**
     * Table ComposeViews currently bound; each one is disposed when its holder is recycled or the
     * adapter is detached.
     */
    private val activeCompositions = mutableSetOf<ComposeView>()
    private val availableHeight: Int
        get() = provider.contentView.height


    private val availableWidth: Int
        get() = provider.contentView.width


    /**
     * Pixel gap between cards: density rounded to an integer, times the theme spacing. Mobile mode
     * always uses 1, and null or non-numeric spacing also gives 1. For example, density 2.75
     * rounds to 3, so spacing "2" gives 6px.
     */
    private val itemSpacing: Int
        get() {
            val spacing = provider.dashboardViewThemeModal.cardThemeHelper.zdDashboardThemeModal.spacing
            // A spacing of "0" falls back to the default of 1
            val spacingValue = if (provider.shouldUseMobileDefaults) 1
            else if (spacing?.toIntOrNull() == 0) 1 else spacing?.toIntOrNull() ?: 1

            val density = Resources.getSystem().displayMetrics.density
            return density.roundToInt() * spacingValue

        }
    private val layouts: List<DashWebLayoutItemInfo>
        get() {
            return provider.dashboardWebLayoutList
        }
    /**
     * The layout grid is 80 units wide, so at 1080px one unit is 13.5px; grid x, y, width and
     * height are all scaled by it.
     */
    private val unitWidth: Double
        get() = availableWidth / 80.0


    /**
     * Mobile card height in twelfths of the content height, checked in this order: the current
     * interactive card 9, EMBED 10, static content its measured or layout height capped at 10,
     * SPACER 0, text cards 2, widgets 3, anything else 4. With a content height of 1200 these give
     * 900, 1000, at most 1000, 0, 200, 300 and 400px. The interactive check comes first, so an
     * interactive EMBED gets 9, and every call for that card records an interactive-mode event.
     */
    private fun getDefaultHeightForMobile(position: Int): Int {
        val (webLayout, reportData) = getLayoutAndReport(position)
        val defaultHeight = 4.mobileScaleHeight()
        webLayout?.also {
            val layoutType = webLayout.type

            val height = when {
                position == provider.currentInteractivePosition -> {
                    ZDEvents.addEvent(ZD_Dashboards_View.Mobile_Interactive_Mode)
                    9.mobileScaleHeight()
                }

                layoutType == "EMBED" -> {
                    10.mobileScaleHeight()
                }

                // Until a height is measured, the layout height in units is used, so a 20-unit
                // card at 13.5px per unit starts at 270px.
                it.isStaticContent -> {
                    val height = measuredLayout.getOrDefault(
                        position,
                        (it.height * unitWidth).toInt()
                    )
                    height.coerceAtMost(10.mobileScaleHeight())
                }

                layoutType == "SPACER" -> {
                    return 0.mobileScaleHeight()
                }

                else -> {
                    reportData?.let { r ->
                        val metaChartType = r.metaChartType
                        when {
                            metaChartType.isTexCard() -> 2.mobileScaleHeight()
                            metaChartType.isWidget() -> 3.mobileScaleHeight()
                            metaChartType.isNoData() -> defaultHeight
                            else -> defaultHeight
                        }
                    } ?: defaultHeight
                }
            }
            return height
        }
        return defaultHeight
    }


    /**
     * In mobile mode only the card at currentInteractivePosition is interactive, and only when the
     * provider supports interactive mode. In grid mode a card needs a report whose chart type is
     * interactive (or a web view), provider support, a device that is not a phone in landscape,
     * and a layout at least 30 units wide and 30 tall.
     */
    private fun getIsInteractive(
        position: Int,
        layoutItemInfo: DashWebLayoutItemInfo,
        report: ReportProperties?,
        isWebView: Boolean,
    ): Boolean {
        if (provider.shouldUseMobileDefaults) {
            val currentInteractivePosition = provider.currentInteractivePosition
            val supportsInteractiveMode = provider.shouldSupportInteractiveMode
            return supportsInteractiveMode && currentInteractivePosition == position
        }

        if (report == null) return false
        val metaChartType = report.metaChartType ?: return false
        if ((metaChartType.isInteractiveChart() || isWebView).not()) return false
        if (provider.shouldSupportInteractiveMode.not()) return false
        if (AppProperties.deviceType.isSmartPhone() && AppDelegate.isLandscape()) return false
        if (layoutItemInfo.height < 30) return false
        if (layoutItemInfo.width < 30) return false
        return true
    }

    /**
     * Either value is null when the position is out of range or when no report has the layout's
     * configId.
     */
    private fun getLayoutAndReport(position: Int): Pair<DashWebLayoutItemInfo?, ReportProperties?> {
        val webLayout = layouts.getOrNull(position)
        val reportData = provider.dashboardView?.reports?.find { it.configId == webLayout?.configId }
        return Pair(webLayout, reportData)
    }

    /**
     * Sets the card's click listener. Mobile mode hands taps to handleTapInteractive. In grid mode
     * a tap is ignored without interactive support, or for a NoData report whose layout is not
     * flagged. On a phone in landscape it opens the full view. Otherwise it opens the interactive
     * popup in the mode matching the holder type, and widget charts and text cards open the full
     * view instead.
     */
    private fun handleTap(
        holder: ZDashViewHolder,
        position: Int,
        reportProperties: ReportProperties,
        bf: DashWebLayoutItemInfo,
    ) {
        if (provider.shouldUseMobileDefaults) {
            holder.itemView.setOnClickListener { v ->
                handleTapInteractive(this, position, holder, reportProperties, bf, v)
            }
            return
        }
        holder.itemView.setOnClickListener {
            val isNotSupportingInteractiveMode = provider.shouldSupportInteractiveMode.not()
            if (isNotSupportingInteractiveMode) return@setOnClickListener
            val chartType = reportProperties.metaChartType
            val noDataAvailable = chartType == DashboardsChartType.NoData && bf.isFlagged.not()
            if (noDataAvailable) return@setOnClickListener

            if (AppProperties.deviceType.isSmartPhone() && AppDelegate.isLandscape()) {
                ZDEvents.addEvent(ZD_Dashboards_View.Non_Interactive_Full_View_Opened)
                provider.openFullView(holder.itemView.context, reportProperties)
                return@setOnClickListener 
            }

            // The card's window position and its packed rectangle let the popup line up with the
            // card; referenceRect is null when the layout manager is not a ZDWebViewLayout.
            val coordinates = IntArray(2)
            holder.itemView.getLocationInWindow(coordinates)
            val layoutManager: ZDWebViewLayout? =
                (provider.dashboardRecyclerView.layoutManager as? ZDWebViewLayout)
            val referenceRect: CardPosition? = layoutManager?.getReferencePosition(holder.layoutPosition)
            when (holder) {
                is ZDashAxisChart -> {
                    val isNonInteractiveChart = reportProperties.metaChartType.isWidget()
                    if (isNonInteractiveChart) {
                        ZDEvents.addEvent(ZD_Dashboards_View.Non_Interactive_Full_View_Opened)
                        provider.openFullView(holder.itemView.context, reportProperties)
                        return@setOnClickListener
                    }
                    provider.enableInteractivePopup(
                        bf,
                        ZDInteractiveViewHandler.Mode.CHART,
                        reportProperties,
                        coordinates,
                        referenceRect,
                        unitWidth,
                        holder.layoutPosition
                    )
                }

                is ZDNewDashTableView -> {
                    provider.enableInteractivePopup(
                        bf,
                        ZDInteractiveViewHandler.Mode.TABLE,
                        reportProperties,
                        coordinates,
                        referenceRect,
                        unitWidth,
                        holder.layoutPosition
                    )
                }

                is ZDashErrorView -> {
                    provider.enableInteractivePopup(
                        bf,
                        ZDInteractiveViewHandler.Mode.ERROR,
                        reportProperties,
                        coordinates,
                        referenceRect,
                        unitWidth,
                        holder.layoutPosition
                    )
                }

                is ZDashWebView -> {
                    provider.enableInteractivePopup(
                        bf,
                        ZDInteractiveViewHandler.Mode.WEB,
                        reportProperties,
                        coordinates,
                        referenceRect,
                        unitWidth,
                        holder.layoutPosition
                    )
                }

                is ZDashMapView -> {
                    provider.enableInteractivePopup(
                        bf,
                        ZDInteractiveViewHandler.Mode.MAP,
                        reportProperties,
                        coordinates,
                        referenceRect,
                        unitWidth,
                        holder.layoutPosition
                    )
                }

                is ZDDashTextWidget -> {
                    ZDEvents.addEvent(ZD_Dashboards_View.Non_Interactive_Full_View_Opened)
                    provider.openFullView(holder.itemView.context, reportProperties)
                }

                else -> {
                    provider.currentInteractivePosition
                }
            }

        }
    }

    /**
     * Applies in mobile mode only. With reset, a tap on the title forwards to the card's own click
     * listener; without it, a tap on the title leaves interactive mode by setting the position to
     * -1.
     */
    private fun handleTapForMobileInteractiveCard(holder: ZDashViewHolder, reset: Boolean = false) {
        if (provider.shouldUseMobileDefaults) {
            holder.itemView.findViewById<TextView>(R.id.reportTitleView)?.apply {
                setOnClickListener {
                    if (reset) {
                        holder.itemView.performClick()
                        return@setOnClickListener
                    }
                    provider.currentInteractivePosition = -1
                }
            }
        }
    }


    companion object {
        /**
         * Tapping the card that is already interactive turns interactive mode off. Otherwise
         * charts, tables, web cards and map cards become the interactive position, error cards do
         * so only when flagged, and widget charts and text cards open the full view.
         */
        private fun handleTapInteractive(
            adapter: NewDashboardViewAdapter,
            position: Int,
            holder: ZDashViewHolder,
            reportProperties: ReportProperties,
            bf: DashWebLayoutItemInfo,
            v: View,
        ) {

            val isNotSupportingInteractiveMode = adapter.provider.shouldSupportInteractiveMode.not()
            if (isNotSupportingInteractiveMode) return
            val currentInteractivePosition = adapter.provider.currentInteractivePosition
            if (currentInteractivePosition == position) {
                adapter.provider.currentInteractivePosition = -1
                return
            }

            when (holder) {
                is ZDashAxisChart -> {
                    val isNonInteractiveChart = reportProperties.metaChartType.isWidget()
                    if (isNonInteractiveChart) {
                        adapter.provider.openFullView(holder.itemView.context, reportProperties)
                        return
                    }
                    adapter.provider.currentInteractivePosition = position


                }

                is ZDNewDashTableView -> {
                    adapter.provider.currentInteractivePosition = position

                }

                is ZDashErrorView -> {
                    val isFlaggedView = bf.isFlagged
                    if (isFlaggedView) {
                        adapter.provider.currentInteractivePosition = position
                    }
                }

                is ZDashWebView -> {
                    adapter.provider.currentInteractivePosition = position

                }

                is ZDashMapView -> {
                    adapter.provider.currentInteractivePosition = position

                }

                is ZDDashTextWidget -> {
                    adapter.provider.openFullView(holder.itemView.context, reportProperties)

                }

                else -> {

                }
            }

        }

        /**
         * Stores a special widget's measured height once per position, and only when
         * isMobileRendered is false. Stored height = rounded height + 4 × itemSpacing + 2 × border
         * stroke; for example, 300.4 with spacing 3 and stroke 4 gives 300 + 12 + 8 = 320. Mobile
         * mode then rebinds that item, and grid mode repacks through onHeightChanged.
         */
        private fun onItemMeasured(
            adapter: NewDashboardViewAdapter,
            position: Int,
            holder: ZDashViewHolder,
            v: View,
            height: Float,
            offset: Int,
            isMobileRendered: Boolean,
        ) {

            if (adapter.measuredLayout.containsKey(position).not().and(isMobileRendered.not())) {
                val message = "POSITION:$position,HEIGHT:$height"
                AppLog.debug("CALCULATED_HEIGHT")
                AppLog.info(message)
                adapter.measuredLayout[position] =
                    height.roundToInt() + (adapter.itemSpacing * 4) + (holder.viewBackground.borderStrokeWidth * 2).roundToInt()

                if (adapter.provider.shouldUseMobileDefaults) {
                    adapter.notifyItemChanged(position)
                } else {
                    adapter.onHeightChanged(position)
                }
            }
        }


    }

    /**
     * Converts a count of twelfths to pixels of content height; 3 with a height of 1000 gives 250.
     */
    private fun Int.mobileScaleHeight(): Int {
        return (this * availableHeight / 12.0).toInt()
    }

    /**
     * Repacks the layout and notifies only positions whose rectangle changed, and does nothing
     * when the inputs match the last pass. Only positions already in the previous referenceMap are
     * compared.
     */
    private fun onHeightChanged(position: Int) {
        AppLog.debug("NewDashboardViewAdapter")
        AppLog.log("onHeightChanged $position")
        val m: HashMap<Int, CardPosition>? = this.prepareLayoutIfNeeded()
        if (m != null) {
            val filter: List<Int> = referenceMap.filter { p -> m[p.key] != p.value }.keys.toList()
            val positionsChanged = LinkedHashSet(filter)
            referenceMap = m
            positionsChanged.forEach {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Computes card positions in pixels, or returns null when the inputs equal those of the last
     * pass. While refreshing it returns two stacked placeholders. Otherwise each layout item is
     * scaled by widthRatio, its height is replaced by any measured height, and it is placed in row
     * order no higher than the lowest bottom of earlier rows. It is then slid vertically in
     * widthRatio steps to the highest spot that does not overlap cards already placed.
     */
    private fun prepareLayoutIfNeeded(): HashMap<Int, CardPosition>? {
        val measuredLayout: List<MeasuredEntry> =
            measuredLayout.map { e: Map.Entry<Int, Int> -> MeasuredEntry(e.key, e.value, 0) }
        val isRefreshing = provider.refreshInProgress
        val contentWidth = availableWidth
        val contentHeight = availableHeight
        val webLayoutState = WebLayoutState(
            isRefreshing,
            provider.shouldUseMobileDefaults,
            provider.dashboardWebLayoutList,
            contentWidth,
            contentHeight,
            measuredLayout
        )
        if (webLayoutState == zdWebLayoutHelper) return null

        val items =
            if (isRefreshing) {
                // For example, a content height of 1200 gives two 400px cards at y 0 and y 400.
                HashMap<Int, CardPosition>().apply {
                    put(
                        0,
                        CardPosition(
                            0,
                            0,
                            contentWidth,
                            (4 * contentHeight / 12.0).toInt()
                        )
                    )
                    put(
                        1,
                        CardPosition(
                            0,
                            (4 * contentHeight / 12.0).toInt(),
                            contentWidth,
                            (4 * contentHeight / 12.0).toInt()
                        )
                    )
                }

            } else {
                // Measured heights are rounded up to the next multiple of the width ratio
                val measuredHeight = LinkedHashMap<Int, MeasuredEntry>()
                // For example, widthRatio 13.5 and height 320 give a remainder of 4, so the height
                // becomes 324. A height of 270, already a multiple, gives a remainder of 13.5,
                // which equals widthRatio, so nothing is added.
                for (entry in measuredLayout) {
                    val widthRatio = webLayoutState.widthRatio
                    val remainder = widthRatio - entry.height % webLayoutState.widthRatio
                    val adjustedHeight =
                        entry.height + (if (webLayoutState.widthRatio == remainder) 0.0 else remainder)
                    measuredHeight[entry.position] = MeasuredEntry(entry.position, adjustedHeight.toInt(), entry.yOffset)
                }
                webLayoutState.layoutList.let { webLayout ->
                    val webLayoutParams = HashMap<Int, CardPosition>()
                    // bottomLimit is the lowest card bottom so far and fallbackY is where the
                    // current row starts. previousRow holds the scaled y of the previous item, so
                    // items that share a y count as one row.
                    var bottomLimit = 0
                    var desiredY = 0
                    var fallbackY = 0
                    var previousRow = -1

                    webLayout.forEachIndexed { i, webLayoutItem: DashWebLayoutItemInfo ->
                        val width = (webLayoutItem.width * webLayoutState.widthRatio).toInt()
                        val height = (webLayoutItem.height * webLayoutState.widthRatio).toInt()
                        val x = (webLayoutItem.x * webLayoutState.widthRatio).toInt()
                        val y = (webLayoutItem.y * webLayoutState.widthRatio).toInt()
                        val m1: MeasuredEntry? = measuredHeight[i]
                        // A measured height of 0 counts as unmeasured and keeps the layout height.
                        val calculatedHeight = m1?.let { if (it.height != 0) it.height else null } ?: height

                        // Items in the same row all start at the row's fallbackY; a new row starts
                        // at its own y or at the lowest bottom so far, whichever is further down.
                        if (previousRow == y) {
                            desiredY = maxOf(y, fallbackY)
                        } else {
                            fallbackY = maxOf(y, bottomLimit)
                            desiredY = fallbackY
                        }

                        // Move the card down while it overlaps, otherwise up as far as it stays free
                        var card = CardPosition(x, desiredY, width, calculatedHeight)
                        var overlappingY = desiredY.toDouble()
                        if (WebLayoutState.hasOverlap(card, webLayoutParams)) {
                            overlappingY = desiredY.toDouble()
                            var maximumY = overlappingY
                            while (WebLayoutState.hasOverlap(card, webLayoutParams)) {
                                maximumY += webLayoutState.widthRatio
                                card = CardPosition(card.posX, maximumY.toInt(), card.width, card.height)
                                overlappingY = maximumY
                            }
                        } else {
                            // For example, with widthRatio 10 and desiredY 400, if 390 is free and
                            // 380 overlaps, the loop ends with overlappingY 390. The minimumY >= 0
                            // check stops the climb at the top, leaving y 0.
                            var minimumY = overlappingY
                            while ((!WebLayoutState.hasOverlap(card, webLayoutParams)).and(minimumY >= 0)) {
                                minimumY -= webLayoutState.widthRatio
                                card = CardPosition(card.posX, minimumY.toInt(), card.width, card.height)
                                overlappingY = minimumY + webLayoutState.widthRatio
                            }
                        }

                        card = CardPosition(card.posX, overlappingY.toInt(), card.width, card.height)
                        webLayoutParams[i] = card
                        // Kept so that a new row starts no higher than the lowest card bottom
                        // before its upward slide.
                        bottomLimit = if (card.bottom > bottomLimit) card.bottom else bottomLimit
                        previousRow = y
                    }
                    webLayoutParams
                }

            }

        zdWebLayoutHelper = webLayoutState
        return items
    }

    /**
     * Forgets measured heights so that the next measurement callbacks are recorded again.
     */
    fun clearHeight() {
        measuredLayout.clear()
    }

    /**
     * Scrolls the dashboard list to the card at index (a report the presenter asked to show);
     * null or an index outside the cards is ignored.
     */
    fun scrollToIndex(index: Int?) {
        if (index == null || index !in 0 until itemCount) return
        provider.dashboardRecyclerView.smoothScrollToPosition(index)
    }

    /**
     * During a refresh only the two loading placeholders are shown.
     */
    override fun getItemCount(): Int {
        return if (provider.refreshInProgress) 2 else layouts.size
    }


    /**
     * Mobile mode uses getDefaultHeightForMobile. In grid mode the height is 4/12 of the content
     * height while refreshing; otherwise it is the measured height, then the layout height in
     * units (20 units at 13.5px give 270), and 4 units for positions outside the layout list.
     */
    override fun getItemHeight(position: Int): Int {
        if (provider.shouldUseMobileDefaults) return getDefaultHeightForMobile(position)
        if (provider.refreshInProgress and provider.shouldUseMobileDefaults) return unitWidth.toInt()
            .times(5 * 10)
        // Loading view
        if (provider.refreshInProgress) return 4.mobileScaleHeight()
        measuredLayout[position]?.let { return it }
        if (position in layouts.indices) return (layouts[position].height * unitWidth).toInt()
        return (4 * unitWidth).toInt()
    }

    /**
     * Uses the numeric configId when there is one, so ids follow the card rather than its
     * position; otherwise the position.
     */
    override fun getItemId(position: Int): Long {
        return layouts.getOrNull(position)?.configId?.toLongOrNull() ?: position.toLong()
    }

    /**
     * Not a pure lookup. During a refresh it clears measured heights, the interactive position and
     * the provider's layouts. While a data request runs it drops this position's measured height
     * so the card can be measured again. The web-view check comes before the fetching check, so
     * web-view reports never get the loading placeholder; isFetching of null or true does.
     */
    override fun getItemViewType(position: Int): Int {
        AppLog.debug("Cell Reloaded ")
        AppLog.warn("$position")
        if (provider.refreshInProgress) {
            measuredLayout.clear()
            provider.currentInteractivePosition = -1
            provider.clearDashboardLayouts()
            return LOADING_VIEW_TYPE
        }
        if (provider.isDataRequestInProgress) {
            measuredLayout.remove(position)
            return REPORT_LOADING_TYPE
        }
        val bf = layouts.getOrNull(position) ?: return ERROR_VIEW_TYPE
        if (bf.type == "SPACER") return SPACER_CARD
        val type = bf.type
        if (bf.isStaticContent.not()) {
            if (type == "DELETED") return DELETED_CARD
            val reportData =
                provider.dashboardView?.reports?.find { it.configId == bf.configId } ?: return ERROR_VIEW_TYPE

            if (reportData.shouldLoadWebView()) return WEB_VIEW_CHART_VIEW_TYPE
            if (reportData.isFetching != false) return REPORT_LOADING_TYPE

            if (reportData.isSpecialWidget) return SPECIAL_WIDGET_VIEW_TYPE

            if (reportData.metaChartType.isTexCard()) return TEXT_WIDGET_VIEW_TYPE
            if (reportData.metaChartType.isWidget()) return CHART_WIDGET_VIEW_TYPE
            if (reportData.metaChartType.isAxisChart() or reportData.metaChartType.isWebOrPackedBubble()) return AXIS_CHART_VIEW_TYPE
            if (reportData.metaChartType.isNonAxisChart()) return NON_AXIS_CHART_VIEW_TYPE
            if (reportData.metaChartType.isGeoChart()) return MAP_CHART_VIEW_TYPE
            if (reportData.metaChartType.isTable().not()) return ERROR_VIEW_TYPE
            // Plain tables follow the table web-view preference and other table kinds follow the
            // pivot preference. When that preference is off the native table view is used;
            // otherwise a web view.
            if (
                if (reportData.metaChartType == DashboardsChartType.Table)
                    AppPreferencesHelper.getIsTableWebViewEnabled().not()
                else AppPreferencesHelper.getPivotAsWebView().not()
            ) return NEW_TABLE_VIEW_TYPE
            return WEB_VIEW_CHART_VIEW_TYPE
        }

        // Static content: in grid mode EMBED, IMAGE or htmlWrap "1" get the fixed-height holder,
        // while TITLE items and all items in mobile mode use the measuring special-widget holder.
        return if (provider.shouldUseMobileDefaults.not() && type != "TITLE") {
            if (listOf("EMBED", "IMAGE").contains(type) || bf.properties?.htmlWrap == "1") SPECIAL_WIDGET_FIXED_HEIGHT else SPECIAL_WIDGET_VIEW_TYPE
        } else SPECIAL_WIDGET_VIEW_TYPE
    }

    /**
     * Full content width in mobile mode and during a refresh; otherwise grid width times
     * unitWidth, or 4 units when the position is out of range.
     */
    override fun getItemWidth(position: Int): Int {
        if (provider.refreshInProgress or provider.shouldUseMobileDefaults) return availableWidth
        val width = if (position in layouts.indices) {
            layouts[position].width * unitWidth
        } else {
            4 * unitWidth
        }
        return width.toInt()
    }

    /**
     * Grid x in pixels; 0 in mobile mode or when the position is out of range.
     */
    override fun getXOffset(position: Int): Int {
        return if (provider.shouldUseMobileDefaults) 0 else if (position in layouts.indices) (layouts[position]
            .x * unitWidth).toInt() else 0
    }

    /**
     * Grid y in pixels, with the same rules as getXOffset.
     */
    override fun getYOffset(position: Int): Int {
        return if (provider.shouldUseMobileDefaults) 0 else if (position in layouts.indices) (layouts[position]
            .y * unitWidth).toInt() else 0
    }

    /**
     * Sizes the card first, then configures it. In grid mode a card at the left edge (x 0) or the
     * right edge (x + width = 80) gets double spacing on that side, and every card gives up 2 ×
     * spacing of height to its top margin. For example, spacing 3 on a full-width card trims 12px
     * of width and 6px of height, with margins 6, 6, 6, 0. Mobile mode and refresh use double
     * spacing on every side.
     */
    override fun onBindViewHolder(holder: ZDashViewHolder, position: Int) {
        val width = getItemWidth(position)
        val height = getItemHeight(position)
        val layoutParams = ZDWebViewLayout.LayoutParams(width, height)
        if (provider.shouldUseMobileDefaults.not() and provider.refreshInProgress.not()) {
            layouts.getOrNull(position)?.also { item ->
                val startSpacingValue = if (item.x == 0) itemSpacing.times(2) else itemSpacing
                val endSpacingValue =
                    if (item.x + item.width == 80) itemSpacing.times(2) else itemSpacing
                layoutParams.width -= (startSpacingValue + endSpacingValue)
                layoutParams.height -= itemSpacing * 2
                layoutParams.setMargins(startSpacingValue, itemSpacing * 2, endSpacingValue, 0)
            }
        } else {
            layoutParams.width -= ((itemSpacing * 2) + (itemSpacing * 2))
            layoutParams.height -= (itemSpacing * 2)
            layoutParams.setMargins(itemSpacing * 2, itemSpacing * 2, itemSpacing * 2, 0)
        }
        holder.itemView.layoutParams = layoutParams

        // Loading placeholders need no layout or report, so binding stops here.
        if (holder is ZDashLoadingItem) {
            holder.configureView()
            return
        }
        // A position with no layout item keeps only its size.
        val bf = layouts.getOrNull(position) ?: return
        val reportData =
            provider.dashboardView?.reports?.find { it.configId == bf.configId }


        holder.zdFilterData = provider.getFilterData(bf)
        provider.getFilterHandler(bf)?.updateForDashboards()

        // Special widgets fetch no report data, so they are marked as not fetching and skip the
        // loading path.
        if (reportData != null && reportData.metaChartType == DashboardsChartType.SpecialWidget) {
            reportData.isFetching = false
        }
        // isFetching of null means no request has been made yet, so this bind asks the provider to
        // fetch.
        if (reportData != null && reportData.isFetching == null) {
            provider.fetchFilterData(reportData)
        }
        if (reportData != null && reportData.isFetching == true) {
            // Only the report loading holder shows a title: the report name for publishable
            // layouts that are not WIDGET reports, and blank otherwise.
            if (holder is ZDashReportLoadingItem) {
                val name =
                    if (bf.isPublishable && reportData.type != "WIDGET") reportData.name
                    else ""
                holder.configureView(name)
            }
        } else {
            // Decided before configuring, because holders such as the map and web views read
            // isInteractive while binding.
            holder.isInteractive = getIsInteractive(
                position,
                bf,
                reportData,
                holder is ZDashWebView
            )

            // Header and filter views are checked only for layouts whose view contains
            // reportHeaderSection.
            reportData?.also {
                (holder.itemView.findViewById<View>(R.id.reportHeaderSection)
                    ?.let { DashboardReportHeaderBinding.bind(it) })?.also { headerBinding ->
                    holder.validateReportHeaderSection(
                        headerBinding,
                        it,
                        provider,
                        bf.isPublishable
                    )
                    holder.validateFilterView(
                        headerBinding,
                        provider,
                        bf
                    )
                }
            }
            when (holder) {
                is ZDashAxisChart -> {
                    if (reportData == null) return
                    holder.configureView(reportData, provider, bf, animate)
                }

                is ZDDashTextWidget -> {
                    if (reportData == null) return
                    val data = reportData.reportData ?: return
                    data.widgetData.zdTextCardData?.let { zdTextCardData ->
                        holder.configureView(zdTextCardData, reportData.zdReportMeta, ZDDfsImageProviderImpl(reportData.zdReportMeta.orgId))
                    }
                }

                is ZDFixedSpecialWidget -> {
                    val zdDashboardThemeModal =
                        provider.dashboardViewThemeModal.zdDashboardThemeModal
                    // Fixed-height special widgets get no measurement callback, so they keep their
                    // grid size.
                    holder.configureView(
                        bf,
                        zdDashboardThemeModal,
                        position,
                        SpecialWidgetMeta(
                            provider.dashboardView?.id ?: "",
                            provider.dashboardView?.currentTabDetails?.tabID ?: "",
                            provider.dashboardView?.wid ?: "",
                            bf.configId,
                            provider.orgId
                        )
                    )

                }

                is ZDashSpecialWidget -> {
                    val zdDashboardThemeModal =
                        provider.dashboardViewThemeModal.zdDashboardThemeModal
                    // The measurement callback feeds onItemMeasured, which may store a height and
                    // trigger a relayout.
                    holder.configureView(
                        bf,
                        zdDashboardThemeModal,
                        position,
                        SpecialWidgetMeta(
                            provider.dashboardView?.id ?: "",
                            provider.dashboardView?.currentTabDetails?.tabID ?: "",
                            provider.dashboardView?.wid ?: "",
                            bf.configId,
                            provider.orgId
                        )
                    ) { view, measuredHeight, offset, isMobileRendered ->
                        onItemMeasured(this, position, holder, view, measuredHeight, offset, isMobileRendered)
                    }
                }

                is ZDNewDashTableView -> {
                    if (reportData == null || reportData.reportData == null) return
                    // The table state is built for the card's final width in dp, after spacing has
                    // been subtracted.
                    val tableState = provider.getTableOrPivotState(reportData, layoutParams.width.toDpInt())
                    holder.configureView(reportData, tableState, provider, bf)
                    activeCompositions.add(holder.binding.tableView)

                }

                is ZDashMapView -> {
                    holder.configureView(reportData, bf, provider, animate)
                }

                is ZDashErrorView -> {
                    holder.configureView(reportData)
                }

                is ZDashWebView -> {
                    if (reportData != null) {
                        holder.configureView(reportData, holder.isInteractive, provider, bf)
                    }
                }

                is ZDDashDeletedCardView -> {
                    holder.configureView(bf)
                }
            }
            // Interactive cards get no card click listener, so touches reach the content, and in
            // mobile mode their title leaves interactive mode. Other cards with a report get the
            // tap handler, and their title forwards taps to it.
            val isInteractive = holder.isInteractive
            if (isInteractive) {
                holder.itemView.setOnClickListener(null)
                handleTapForMobileInteractiveCard(holder)
                return
            }
            if (reportData != null) {
                handleTap(holder, position, reportData, bf)
                handleTapForMobileInteractiveCard(holder, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZDashViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Special, text, spacer, deleted and fallback holders all share this base content layout.
        val baseContentView =
            inflater.inflate(R.layout.zd_dashboard_base_content, parent, false)

        val viewHolder = when (viewType) {
            ERROR_VIEW_TYPE -> {
                val v = inflater.inflate(R.layout.dashboard_report_data_error_view, parent, false)
                ZDashErrorView(v, provider = provider)
            }

            LOADING_VIEW_TYPE -> {
                val v = inflater.inflate(R.layout.dashboard_loading_item, parent, false)
                ZDashLoadingItem(v, provider = provider)
            }

            REPORT_LOADING_TYPE -> {
                val v = inflater.inflate(R.layout.dashboard_report_loading_view, parent, false)
                ZDashReportLoadingItem(v, provider = provider)
            }

            SPECIAL_WIDGET_VIEW_TYPE -> {

                ZDashSpecialWidget(baseContentView, provider = provider)
            }
            TEXT_WIDGET_VIEW_TYPE -> {
                ZDDashTextWidget(baseContentView, provider = provider)
            }
            NEW_TABLE_VIEW_TYPE -> {
                val v = inflater.inflate(R.layout.zd_dashboard_new_table, parent, false)
                ZDNewDashTableView(v, provider = provider)
            }

            CHART_WIDGET_VIEW_TYPE, AXIS_CHART_VIEW_TYPE, NON_AXIS_CHART_VIEW_TYPE -> {
                val v =
                    inflater.inflate(R.layout.zd_dashboard_chart_view_basic, parent, false)
                ZDashAxisChart(v, provider = provider)
            }

            MAP_CHART_VIEW_TYPE -> {
                val v =
                    inflater.inflate(R.layout.dashboard_map_view, parent, false)
                ZDashMapView(v, provider)
            }


            WEB_VIEW_CHART_VIEW_TYPE -> {
                val v =
                    inflater.inflate(R.layout.report_web_view, parent, false)
                ZDashWebView(v, provider = provider)
            }


            SPACER_CARD -> {
                // Spacer cards keep their place in the layout but draw nothing.
                baseContentView.rootView.visibility = View.INVISIBLE
                val viewHolder = ZDashViewHolder(baseContentView, provider)
                viewHolder
            }


            DELETED_CARD -> {
                ZDDashDeletedCardView(baseContentView, provider = provider)
            }

            SPECIAL_WIDGET_FIXED_HEIGHT -> {

                // getItemViewType returns this type only in grid mode; the mobile check still maps
                // it to the measuring holder.
                val isMobileRendered = provider.shouldUseMobileDefaults
                if (isMobileRendered) {
                    ZDashSpecialWidget(baseContentView, provider = provider)
                } else {
                    ZDFixedSpecialWidget(baseContentView, provider = provider)
                }
            }

            else -> ZDashViewHolder(baseContentView, provider)
        }


        return viewHolder
    }

    /**
     * Disposing on detach also covers tables whose holders were never recycled.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Dispose every composition still tracked by this adapter
        activeCompositions.forEach { composeView ->
            composeView.disposeComposition()
        }
        activeCompositions.clear()
    }

    /**
     * A recycled web view loads about:blank so its old page stops and does not show on the next
     * bind; a recycled table's composition is untracked and disposed.
     */
    override fun onViewRecycled(holder: ZDashViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ZDashWebView) {
            holder.binding.webComposeLayout.loadUrl("about:blank")
        }
        if (holder is ZDNewDashTableView) {
            activeCompositions.remove(holder.binding.tableView)
            holder.binding.tableView.disposeComposition()
        }
    }

    /**
     * ConfigLookup hook: a fresh pass replaces referenceMap, and unchanged inputs return the
     * previous positions.
     */
    override fun prepareLayoutPositions(): HashMap<Int, CardPosition> {
        val positions = prepareLayoutIfNeeded()
        return positions?.also {
            referenceMap = it
        } ?: referenceMap
    }
}
