/*
 * Shows one dashboard report as a floating card over the dashboard, placed at a given screen
 * location and pulled back inside the window when it would overflow. The mode fixed at
 * construction picks one child binding (table, web, map, error or chart). That binding supplies
 * the card, its header and its content helper, while a loading card stands in whenever isFetching
 * is true. For flagged layouts, construction starts a report filter handler whose callback shows
 * the loading card, requests report data and rebuilds the card when the data arrives. Touching
 * outside the card or pressing close dismisses it, and the isDismissed flag stops later callbacks
 * from showing it again.
 */
package com.zoho.dashboards.dashboardView.new_

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.ZDDashboardBgView
import com.zoho.dashboards.dashboardView.view.ZDQuickFilterView
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers
import com.zoho.dashboards.dataModals.filters.ZDReportUFStore
import com.zoho.dashboards.databinding.DashboardInteractionViewBinding
import com.zoho.dashboards.databinding.DashboardMapViewBinding
import com.zoho.dashboards.databinding.DashboardReportDataErrorViewBinding
import com.zoho.dashboards.databinding.DashboardReportHeaderBinding
import com.zoho.dashboards.databinding.DashboardTableViewBinding
import com.zoho.dashboards.databinding.ReportWebViewBinding
import com.zoho.dashboards.databinding.ZdDashboardChartViewBasicBinding
import com.zoho.dashboards.databinding.ZdDashboardNewTableBinding
import com.zoho.dashboards.ui.theme.openReportArrowIconTintColor
import unnamed.CardPosition
import unnamed.DashWebLayoutItemInfo
import unnamed.DashboardCardTheme
import unnamed.toArgbInt

class ZDInteractiveViewHandler(
    val binding: DashboardInteractionViewBinding,
    val mode: Mode,
    val layout: DashWebLayoutItemInfo,
    val reportProperties: ReportProperties,
    val screenLocation: IntArray,
    val zdCardPosition: CardPosition?,
    private val unitLength: Double,
    private val isFromDashboardView: Boolean = true,
    val provider: ZDashWebProvider,
    val itemIndexPosition: Int,
    val onHideCallBack: () -> Unit = {}
) {
    // True from the moment report data is requested in the filter callback until that request's
    // callback runs; while true, setupAndLoadView and setupTheme use the loading card instead of
    // the mode's content card.
    private var isFetching = false
    // Set once the overlay is dismissed, so late data callbacks do not show it again.
    private var isDismissed = false
    // Filter data read from the provider at construction; it is the fallback whenever
    // ZDReportUFStore has no entry for this report's configId.
    private val zdFilterData: ZDFilterData?
    val viewBackground: DashboardCardDrawable
    val cardThemeModal: DashboardCardTheme

    // Each value maps to exactly one child binding in getReportHeader, setupTheme and
    // setupAndLoadView, so a new value must be added to every one of those when expressions.
    enum class Mode {
        TABLE, WEB, ERROR, MAP, CHART;
    }

    // Hides every child layout, including the loading card, so that the caller can make just one
    // of them visible again.
    private fun hideSubviews() {
        binding.apply {
            webViewLayout.root.visibility = View.GONE
            chartViewLayout.root.visibility = View.GONE
            tableViewLayout.root.visibility = View.GONE
            newTableViewLayout.root.visibility = View.GONE
            mapViewLayout.root.visibility = View.GONE
            loadingView.root.visibility = View.GONE
            dashboardReportError.root.visibility = View.GONE
        }
    }

    // Blanking the web view stops any loaded report page. The catch-all touch listener then
    // swallows touches on the hidden root, and the pending filter job is cancelled before the
    // owner is notified.
    private fun hideView() {
        binding.webViewLayout.webComposeLayout.loadUrl("about:blank")
        isDismissed = true
        binding.root.visibility = View.GONE
        binding.root.setOnTouchListener { _, _ -> true }
        hideSubviews()
        reportFilterHandler?.filterJob?.cancel()
        onHideCallBack()
    }

    private var reportFilterHandler: ZDReportFilterHandlers? = null

    init {
        // Property initialisers run in declaration order, so reportFilterHandler is already null
        // here and the vals declared above are assigned in this block.
        zdFilterData = provider.getFilterData(layout)
        viewBackground = DashboardCardDrawable(provider) { itemIndexPosition }
        cardThemeModal = provider.dashboardViewThemeModal.cardThemeHelper

        val mPresenter = provider.dashboardPresenter
        // Ids that do not parse as numbers fall back to 0 rather than throwing.
        val reportId = reportProperties.dbid.toLongOrNull() ?: 0L
        val reportConfigId = reportProperties.configId.toLongOrNull() ?: 0L

        // Only flagged layouts get a filter handler, so for the others this constructor never
        // requests report data itself.
        if(layout.isFlagged) {
            // Uses the presenter's tab id when set, otherwise the current tab of the presenter's
            // dashboard; both may be null.
            val tabId = (
                mPresenter.tabId ?: mPresenter.dashboard?.let { it.currentTabDetails?.tabID?.toLongOrNull() }
            )
            reportFilterHandler = ZDReportFilterHandlers(
                coroutineScope = mPresenter.viewModelScope,
                dashId = reportId,
                tabId = tabId,
                configId = reportConfigId,
                isGalleryFilter = mPresenter.isGallery,
                orgId = provider.orgId
            ) { hasInitialized ->
                if(hasInitialized && !isDismissed) {
                    // Shows the loading card first by rebuilding with isFetching set, then asks
                    // for fresh report data.
                    isFetching = true
                    setupAndLoadView()

                    provider.getReportData(reportProperties) {
                        // Clearing the flag before rebuilding switches the card from loading back
                        // to the mode's content, unless the overlay was dismissed while waiting.
                        isFetching = false
                        if (!isDismissed) setupAndLoadView()
                    }
                }

                // Runs on every handler callback, whether or not initialization succeeded, so the
                // filter strip follows the latest store state.
                updateQuickFilterView()
            }

            reportFilterHandler?.initialize()
        }

        // At this point isFetching is false unless the filter callback has already run, so
        // normally the mode's content card gets the themed background.
        setupTheme()
    }

    // Used on Android R and later, where window metrics are available. The card keeps its size and
    // is shifted left and up by however far it would pass the usable right or bottom edge. For
    // example, x 900 with width 400 and maxWidth 1080 overflows by 220, so leftMargin becomes 680.
    private fun setBoundsForView(
        window: WindowManager,
        params: ViewGroup.MarginLayoutParams,
        cardView: CardView,
        minYvalue:Int
    ) {
        val windowMetrics = window.currentWindowMetrics
        val windowBounds = windowMetrics.bounds
        val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.systemBars()
        )
        val navBarInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars()
        )
        // Height removes navigation bar insets only, while width removes all system bar insets on
        // the left and right.
        val maxHeight = windowBounds.height() - navBarInsets.top - navBarInsets.bottom
        val maxWidth = windowBounds.width() - windowInsets.left - windowInsets.right
        val rightMarginOverFlow = with(screenLocation[0] + params.width) {
            if (this > maxWidth) (this - maxWidth) else 0
        }
        val bottomMarginOverFlow = with(screenLocation[1] + params.height) {
            if (this > maxHeight) (this - maxHeight) else 0
        }
        params.leftMargin = screenLocation[0] - rightMarginOverFlow
        val TopMargin =  screenLocation[1] - bottomMarginOverFlow
        // The top is never allowed above minYvalue, the content view's top; with a computed top of
        // 100 and minYvalue 150, topMargin becomes 150.
        params.topMargin = if(TopMargin >=  minYvalue) TopMargin else minYvalue
        cardView.layoutParams = params
        cardView.x = params.leftMargin.toFloat()
        cardView.y = params.topMargin.toFloat()
        // The background layer gets the same final margins so it sits exactly under the card.
        setupInteractiveItemBackground(params.leftMargin, params.topMargin,params)
    }

    // Pre-R variant of the same clamp, where the limits are the width and height of the decor
    // view's visible display frame instead of window metrics minus insets.
    private fun setBoundsForViewBelowR(
        window: WindowManager,
        params: ViewGroup.MarginLayoutParams,
        cardView: CardView,
        minYvalue:Int
    ) {
        val rect = Rect()
        provider.window.decorView.getWindowVisibleDisplayFrame(rect)
        val displayMetrics = DisplayMetrics()

        window.getDefaultDisplay().getMetrics(displayMetrics)

        val windowBoundary = rect.right - rect.left
        val navigationBoundary = rect.bottom - rect.top

        val maxWidth = windowBoundary
        val maxHeight = navigationBoundary

        val rightMarginOverFlow = with(screenLocation[0] + params.width) {
            if (this > maxWidth) (this - maxWidth) else 0
        }

        val bottomMarginOverFlow = with(screenLocation[1] + params.height) {
            if (this > maxHeight) (this - maxHeight) else 0
        }
        params.leftMargin = screenLocation[0] - rightMarginOverFlow
        val TopMargin =  screenLocation[1] - bottomMarginOverFlow
        params.topMargin = if(TopMargin >=  minYvalue) TopMargin else minYvalue
        cardView.layoutParams = params
        cardView.x = params.leftMargin.toFloat()
        cardView.y = params.topMargin.toFloat()
        setupInteractiveItemBackground(params.leftMargin, params.topMargin,params)
    }

    // The error helper receives a fresh copy of the filter data from the provider, not the
    // zdFilterData captured at construction.
    private fun setUpErrorView(reportProperties: ReportProperties) {
        binding.dashboardReportError.root.visibility = View.VISIBLE
        val viewHelper = ZDashErrorInteractiveView(
            reportProperties, binding.dashboardReportError, provider,provider.getFilterData(layout)
        )
        viewHelper.setUpView()
    }

    private fun setUpMapView(reportProperties: ReportProperties) {
        binding.mapViewLayout.root.visibility = View.VISIBLE
        val mapFromDashboard = ZDMapInteractiveHandler(
            reportProperties, binding.mapViewLayout, layout, provider,provider.getFilterData(layout), isInteractive = true
        )
        mapFromDashboard.loadView(true)
    }


    // Wires dismissal, sizes the card and tints its open-report icon. A null mode means the
    // loading card; if nothing is loading, the method returns after sizing and no icon is tinted.
    private fun setupCardView(cardView: CardView, mode: Mode?) {

        // Touches on the full-screen root that land inside the card's hit rect are forwarded to
        // the card, and any other touch dismisses the overlay. The event is always consumed.
        binding.root.setOnTouchListener { _, event ->
            event?.run {
                val rect = Rect()
                cardView.getHitRect(rect)

                if(rect.contains(x.toInt(),y.toInt())) {
                    cardView.onTouchEvent(this)
                }else hideView()
            } ?: return@setOnTouchListener true
            true
        }

        // The close button belongs to the mode's header even while the loading card is shown.
        getReportHeader().closeButton.visibility = View.VISIBLE
        getReportHeader().closeButton.setOnClickListener { hideView() }

        val layoutParams = cardView.layoutParams
        // Size is in layout units: with unitLength 12, a phone card is 300 by 720 pixels and a
        // tablet card is 360 by 720.
        val heightUnit = if (AppProperties.deviceType.isSmartPhone) 25.0 else 30.0
        layoutParams.height = (heightUnit * unitLength).toInt()
        layoutParams.width = (60.0 * unitLength).toInt()
        cardView.layoutParams = layoutParams

        val loadingView = when (mode) {
            Mode.TABLE -> binding.newTableViewLayout
            Mode.WEB -> binding.webViewLayout
            Mode.MAP -> binding.mapViewLayout
            Mode.ERROR -> binding.dashboardReportError
            Mode.CHART -> binding.chartViewLayout
            null -> {
                if (isFetching) binding.loadingView
                else return
            }
        }

        // Only the content bindings have a report header with an open button; the loading binding
        // falls to the else branch and gets no tint.
        val iconView = when (loadingView) {
            is ZdDashboardNewTableBinding -> loadingView.reportHeaderSection.openReportButton
            is DashboardTableViewBinding -> loadingView.reportHeaderSection.openReportButton
            is ReportWebViewBinding -> loadingView.reportHeaderSection.openReportButton
            is ZdDashboardChartViewBasicBinding -> binding.chartViewLayout.reportHeaderSection.openReportButton
            is DashboardReportDataErrorViewBinding -> loadingView.reportHeaderSection.openReportButton
            is DashboardMapViewBinding -> loadingView.reportHeaderSection.openReportButton
            else -> null
        }

        iconView?.setColorFilter(openReportArrowIconTintColor.toArgb())
    }

    private fun setupChartView(reportProperties: ReportProperties) {
        binding.chartViewLayout.root.visibility = View.VISIBLE

        ZDInteractiveChartViewHandler(
            binding = binding.chartViewLayout,
            reportProperties = reportProperties,
            provider = provider,
            layoutItemInfo = layout,
            isForFullView = false,
            isFromDashboardView = true,
        ).loadView()
    }

    // Requires layout.configId to parse as a Long. The Compose content recollects the filter
    // store, so the quick filter chips update whenever the store changes, without this method
    // running again.
    private fun setupFilterView() {
        val reportId = layout.configId.toLong()

        validateReportHeaderSection(reportProperties, provider)
        getReportHeader().reportFilterView.setContent {
            CompositionLocalProvider(
                LocalFilterViewColorProvider provides { cardThemeModal.cardThemeHelper.filterViewColors }
            ) {
                val stateMap by ZDReportUFStore.state.collectAsState()
                // A store entry for this report wins over the construction-time filter data.
                val data = stateMap?.get(reportId) ?: zdFilterData
                val filters = data?.filters?.let { ArrayList(it) } ?: emptyList()
                // True only when the data exists and has at least one pre-applied filter.
                val hasMeasures = !data?.preAppliedFilters.isNullOrEmpty()
                val filterViewUtil = provider.getFilterViewUtil(reportId)

                ZDQuickFilterView(filters, hasMeasures, filterViewUtil)
            }
        }
        getReportHeader().reportFilterView.layoutParams = getReportHeader().reportFilterView.layoutParams.apply {
            // Fixes the strip at 32dp, converted with the system display density.
            height = (32f * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Visibility is set separately from content so an empty or missing filter list hides the
        // strip.
        updateQuickFilterView()
    }

    // Copies the card's params so the background view gets its own layout params instance
    // positioned at the same offsets.
    private fun setupInteractiveItemBackground(xOffset: Int, yOffset: Int,layoutParam: ViewGroup.MarginLayoutParams) {
        val layoutParams = ViewGroup.MarginLayoutParams(layoutParam)
        binding.interactiveItemBackgroundView.layoutParams = layoutParams
        binding.interactiveItemBackgroundView.x = xOffset.toFloat()
        binding.interactiveItemBackgroundView.y = yOffset.toFloat()
        binding.interactiveItemBackgroundView.visibility = View.VISIBLE
        binding.interactiveItemBackgroundView.setContent { composeCardBackground(this) }
    }

    private fun setupLoadingView() {
        binding.loadingView.root.visibility = View.VISIBLE
        binding.loadingView.dashboardReportLoadingCardTitle.text =
            if (layout.isPublishable) reportProperties.name else ""
        binding.loadingView.root.background = viewBackground

        val loadingIconView = binding.loadingView.animatorImageView
        val loadingIconViewBackGround = loadingIconView.background
        (loadingIconViewBackGround as? AnimationDrawable)?.stop()
        loadingIconView.setBackgroundResource(R.drawable.report_loading_animation)
        (loadingIconView.background as? AnimationDrawable)?.start()
    }

    private fun setupTableView(reportProperties: ReportProperties) {
        binding.newTableViewLayout.root.visibility = View.VISIBLE

        val newTableViewLayout = binding.newTableViewLayout
        val filterData = provider.getFilterData(layout)

        // Table or pivot state is built for the layout item's width.
        val tableData = provider.getTableOrPivotState(reportProperties, layout.width.toFloat())
        val newTableViewHelper = ZDNewTableViewHelper(
            reportProperties, tableData, newTableViewLayout,
            provider, filterData, true, null
        )

        newTableViewHelper.loadData()
    }

    // Applies the shared card drawable and the child outline to whichever binding setupAndLoadView
    // would show for the current isFetching value.
    private fun setupTheme() {
        val loadingView = when (isFetching) {
            true -> binding.loadingView
            false -> {
                when (mode) {
                    Mode.TABLE -> binding.newTableViewLayout
                    Mode.WEB -> binding.webViewLayout
                    Mode.MAP -> binding.mapViewLayout
                    Mode.ERROR -> binding.dashboardReportError
                    Mode.CHART -> binding.chartViewLayout
                }
            }
        }

        viewBackground.enableTitleBgColor()
        loadingView.root.background = viewBackground
        viewBackground.updateChildViewOutLine(parentViewBinding = loadingView)
    }

    private fun setupWebView(reportProperties: ReportProperties) {
        ZDashWebView(
            binding.root,
            binding.webViewLayout,
            provider
        ).configureView(
            reportProperties = reportProperties,
            isInteractive = true,
            provider = provider,
            layout = layout,
        )
    }

    private fun updateQuickFilterView() {
        val reportId = layout.configId.toLong()
        // Prefers the live store value for this configId, falling back to the construction-time
        // filter data.
        val state = ZDReportUFStore.getValueForId(reportId) ?: zdFilterData

        state?.filters?.let {
            // Visible only for a non-empty filter list; missing state or a null filter list leaves
            // the strip gone.
            getReportHeader().reportFilterView.isVisible = it.isNotEmpty()
        } ?: run {
            getReportHeader().reportFilterView.visibility = View.GONE
        }
    }

    private fun validateReportHeaderSection(
        report: ReportProperties,
        provider: ZDashWebProvider,
    ) {
        val reportFilterIcon = getReportHeader().reportFilterIcon
        val openReportArrow = getReportHeader().openReportButton
        val reportTitle = getReportHeader().reportTitleView

        // Unpublishable reports keep the title's space but hide its text, so the header layout
        // does not shift.
        if (layout.isPublishable) reportTitle.isVisible = true
        else reportTitle.isInvisible = true

        reportTitle.text = report.name
        reportTitle.setTextColor(
            cardThemeModal.resolveBackgroundColor(itemIndexPosition).toArgbInt()
        )

        openReportArrow.isVisible = true
        provider.addOpenFullViewListener(openReportArrow, report)

        // The icon shows a red dot variant when filters are applied, in the white or black version
        // for night or day mode.
        val reportFilterResourceId = if (zdFilterData?.filterApplied == true) {
            if (AppProperties.isNightMode) {
                R.drawable.zd_report_card_filter_red_dot_white
            } else {
                R.drawable.zd_report_card_filter_red_dot_black
            }
        } else {
            if (AppProperties.isNightMode) {
                R.drawable.zd_report_card_filter_white
            } else {
                R.drawable.zd_report_card_filter_black
            }
        }

        reportFilterIcon.setBackgroundResource(reportFilterResourceId)

        val iconColor = cardThemeModal.resolveBackgroundColor(provider.currentInteractivePosition).toArgbInt()

        openReportArrow.setColorFilter(iconColor)
        reportFilterIcon.setColorFilter(iconColor)
        getReportHeader().closeButton.setColorFilter(iconColor)

        // The filter icon still gets its drawable and tint but always ends up gone after this
        // method.
        reportFilterIcon.isGone = true
    }

    // Maps the fixed mode to the header inside that mode's binding; the loading card's header is
    // never returned.
    private fun getReportHeader(): DashboardReportHeaderBinding {
        return when (mode) {
            Mode.TABLE -> binding.newTableViewLayout.reportHeaderSection
            Mode.WEB -> binding.webViewLayout.reportHeaderSection
            Mode.MAP -> binding.mapViewLayout.reportHeaderSection
            Mode.ERROR -> binding.dashboardReportError.reportHeaderSection
            Mode.CHART -> binding.chartViewLayout.reportHeaderSection
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupAndLoadView() {
        hideSubviews()
        binding.root.visibility = View.VISIBLE

        val series = provider.dashboardView?.reports ?: return
        // The report is looked up again on each call, so a refreshed dashboard report list is used
        // instead of the constructor's reportProperties.
        val reportProperties = series.find { it.configId == layout.configId } ?: return

        val cardView = when(isFetching) {
            true -> binding.loadingView.root
            else -> {
                when(mode) {
                    Mode.TABLE -> {
                        binding.newTableViewLayout.root.visibility = View.VISIBLE
                        binding.newTableViewLayout.tableCard
                    }
                    Mode.WEB -> {
                        binding.webViewLayout.root.visibility = View.VISIBLE
                        binding.webViewLayout.reportWebCard
                    }
                    Mode.MAP -> {
                        binding.mapViewLayout.root.visibility = View.VISIBLE
                        binding.mapViewLayout.root
                    }
                    Mode.ERROR -> {
                        binding.dashboardReportError.root.visibility = View.VISIBLE
                        binding.dashboardReportError.errorCardView
                    }
                    Mode.CHART -> {
                        binding.chartViewLayout.root.visibility = View.VISIBLE
                        binding.chartViewLayout.chartViewCard
                    }
                }
            }
        }

        // Passing null here tells setupCardView to size and wire the loading card without tinting
        // a content header icon.
        setupCardView(cardView, if(isFetching) null else mode)

        // The bounds clamp needs layout params with margins, so every card root must sit in a
        // parent that supplies MarginLayoutParams.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            setBoundsForViewBelowR(provider.windowManager,cardView.layoutParams as ViewGroup.MarginLayoutParams,cardView, provider.contentView.top)
        } else setBoundsForView(provider.windowManager,cardView.layoutParams as ViewGroup.MarginLayoutParams,cardView,provider.contentView.top)

        if(isFetching) setupLoadingView()
        else {
            when(mode) {
                Mode.TABLE -> setupTableView(reportProperties)
                Mode.WEB -> setupWebView(reportProperties)
                Mode.MAP -> setUpMapView(reportProperties)
                Mode.ERROR -> setUpErrorView(reportProperties)
                Mode.CHART -> setupChartView(reportProperties)
            }

            // The filter strip is only built over real content, never over the loading card.
            setupFilterView()
        }
    }
}

/**
 * Draws the dashboard's primary background brush and its background bitmap, clipped to the card's
 * corner radius and using the card theme's scale type, under the floating card.
 */
@Composable
private fun composeCardBackground(handler: ZDInteractiveViewHandler) {
    ZDDashboardBgView(
        modifier = Modifier.clip(RoundedCornerShape(handler.viewBackground.cornerRadius)),
        brush = handler.provider.dashboardViewThemeModal.dashboardThemeHelper.primaryBgTheme,
        dashboardBg = ZDDashboardBgImageUtils.shared?.getImageBitMap(),
        bgImageMode = handler.provider.dashboardViewThemeModal.cardThemeHelper.scaleType
    )
}
