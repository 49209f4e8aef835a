/*
 * Base RecyclerView holder for dashboard cards. It installs a themed card background, styles the
 * shared report header (title, open-report button and filter icon) and fills a Compose
 * quick-filter strip. updateOutLine uses the holder's concrete subclass to decide whether the
 * title background is drawn, sets the drawable as the view background and passes the subclass's
 * binding on for child outlines. The header methods read theme colours from
 * themePropertiesProvider and behaviour flags from a ZDashWebProvider. The inline strip needs the
 * card to be at least 275 by 275 dp, and the filter icon is shown only when the card is smaller.
 */
package com.zoho.dashboards.dashboardView.new_

import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.dashboardView.view.ZDQuickFilterView
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.databinding.DashboardReportHeaderBinding
import unnamed.ThemeStyle
import unnamed.DashWebLayoutItemInfo
import unnamed.ReportViewTheme
import unnamed.RootProvider
import androidx.compose.ui.graphics.toArgb

open class ZDashViewHolder(view: View, val themePropertiesProvider: DashboardCardThemePropertiesProvider) : RecyclerView.ViewHolder(view) {
    /**
     * Filter state that validateReportHeaderSection reads for the filter icon. While it is null
     * the icon stays hidden and uses the plain drawable.
     */
    var zdFilterData: ZDFilterData? = null
    /**
     * Passing a lambda instead of a value lets the drawable read layoutPosition at the moment it
     * calls it, and that position changes as the holder is reused.
     */
    val viewBackground = DashboardCardDrawable(themePropertiesProvider) { layoutPosition }
    val view: View = view
    /**
     * Treats index as a colour resource id and resolves it against the item view's context.
     */
    fun getColor(index: Int): Int {
        return itemView.context.getColor(index)
    }
    /**
     * This getter is re-read from the provider on every access, so a theme changed in the provider
     * is picked up without rebinding.
     */
    val reportViewTheme: ReportViewTheme
        get() = themePropertiesProvider.zdDashboardCardThemeModal.cardThemeHelper
    /**
     * Together with the provider flags, this decides whether the open-report button appears, and
     * it is passed on to addOpenFullViewListener.
     */
    var isInteractive = false

    fun updateOutLine() {
        // The interactive container keeps its own background, and returning here also skips the
        // child outline update.
        if (view.id == R.id.interactiveContainer) return
        // These five holder kinds draw without a tinted title area, and every other holder enables
        // it.
        if (this is ZDDashTextWidget || this is ZDashSpecialWidget || this is ZDFixedSpecialWidget || this is ZDashErrorView || (this is ZDDashDeletedCardView)) {
            viewBackground.disableTitleBgColor()
        } else {
            viewBackground.enableTitleBgColor()
        }
        view.background = viewBackground
        updateChildViewOutLine()
    }

    private fun updateChildViewOutLine() {
        // Each branch smart-casts this to the subclass and reads that subclass's own binding as a
        // RootProvider. Holders not listed get null, so no child outline is updated.
        val binding: RootProvider? = when (this) {
            is ZDashAxisChart -> binding
            is ZDDashTextWidget -> binding
            is ZDDashDeletedCardView -> binding
            is ZDashLoadingItem -> binding
            is ZDashErrorView -> binding
            is ZDashMapView ->binding
            is ZDashWebView -> binding
            is ZDashSpecialWidget ->binding
            is ZDFixedSpecialWidget ->binding
            is ZDNewDashTableView -> binding
            else -> null
        }
        binding?.let {
            viewBackground.updateChildViewOutLine(it)
        }
    }

    /**
     * Sizes and shows the inline quick-filter strip. It uses the provider's filter data for this
     * layout, not zdFilterData.
     */
    fun validateFilterView(binding: DashboardReportHeaderBinding, provider: ZDashWebProvider, layout: DashWebLayoutItemInfo) {
        val filterView = binding.reportFilterView
        val filterData = provider.getFilterData(layout)
        val layoutParams = filterView.layoutParams
        // A fixed height of 32 dp, converted to pixels with the system density; for example,
        // density 3 gives 96 px.
        layoutParams.height = (Resources.getSystem().displayMetrics.density * 32f).toInt()
        filterView.layoutParams = layoutParams
        val isFiltersEmpty = filterData?.filters.isNullOrEmpty()
        // The strip is shown only when the card is large enough and has at least one filter; a
        // null filterData counts as empty.
        filterView.visibility = if (shouldShowFilterView() && !isFiltersEmpty) View.VISIBLE else View.GONE
        // setContent runs from a runnable posted to the view, so it happens after this method
        // returns rather than inline.
        binding.reportFilterView.post {
            filterView.setContent {
                CompositionLocalProvider(LocalFilterViewColorProvider provides { themePropertiesProvider.zdDashboardCardThemeModal.cardThemeHelper.filterViewColors }) {
                    // A missing filter list becomes an empty list, and the reset option appears
                    // only when pre-applied filters exist.
                    ZDQuickFilterView(
                        list = filterData?.filters?.toMutableList() ?: emptyList(),
                        shouldShowResetOption = !filterData?.preAppliedFilters.isNullOrEmpty(),
                        filterViewUtil = provider.getFilterViewUtil(layout.configId.toLong())
                    )
                }
            }
        }
    }

    /**
     * Styles the header row on each bind: the title text and colour, the open-report button and
     * the filter icon.
     */
    fun validateReportHeaderSection(
        binding: DashboardReportHeaderBinding,
        reportProperties: ReportProperties,
        provider: ZDashWebProvider,
        showTitle: Boolean
    ) {
        val filterIcon = binding.reportFilterIcon
        val openReportButton = binding.openReportButton
        val reportTitleView = binding.reportTitleView

        // INVISIBLE rather than GONE keeps the title's space in the row when it is hidden.
        if (showTitle) reportTitleView.visibility = View.VISIBLE else reportTitleView.visibility =
            View.INVISIBLE

        val isFiltersEmpty = zdFilterData?.filters.isNullOrEmpty()
        // The icon is the fallback for cards too small for the inline strip. It needs filters in
        // zdFilterData and shouldShowFilterView() to be false.
        val showFilterView = !isFiltersEmpty && !shouldShowFilterView()
        // The card counts as interactive when the chart has no data but has filters, is an
        // interactive chart type, or this holder is a web view. Each of these also needs
        // provider.shouldSupportInteractiveMode.
        val hasInteractivity = reportProperties.metaChartType.let {
            ((it == DashboardsChartType.NoData && !isFiltersEmpty) || it.isInteractiveChart || this is ZDashWebView) && provider.shouldSupportInteractiveMode
        }
        val showOpenReport = hasInteractivity && (provider.shouldUseMobileDefaults || isInteractive)
        // Widgets take their title from widget data, and a null there leaves the title empty;
        // other reports use the report name.
        reportTitleView.text = if (reportProperties.metaChartType.isWidget) {
            reportProperties.reportData?.widgetData?.widgetTitle
        } else {
            reportProperties.name
        }
        // Widgets use the first title colour that is set, else one derived from the widget background
        val textToResolve = if (reportProperties.metaChartType.isWidget) {
            reportProperties.reportData?.widgetData?.zdWidgetItemDataModel?.legendLabelColor?.toArgb()
                ?: reportProperties.reportData?.widgetData?.zdWidgetItemDataModel?.fontColor?.toArgb()
                ?: themePropertiesProvider.zdDashboardCardThemeModal.reportViewThemeModal.userPreferredFontColor?.toArgb()
                ?: reportProperties.reportData?.widgetData?.widgetViewBG?.let { ThemeStyle.colorFor(it).toArgb() }
        } else null

        // Non-widgets, and widgets where no colour was found, fall back to the theme's resolved
        // colour. Widgets pass -1 here instead of their layout position.
        reportTitleView.setTextColor(textToResolve ?: themePropertiesProvider.zdDashboardCardThemeModal.resolveBackgroundColor(if (reportProperties.metaChartType.isWidget) -1 else layoutPosition).toArgb())

        if (showOpenReport) {
            openReportButton.visibility = View.VISIBLE
            provider.addOpenFullViewListener(openReportButton, reportProperties, isInteractive)
        } else {
            openReportButton.visibility = View.GONE
        }
        // The red-dot drawables mark an applied filter, and night mode selects the white variants.
        filterIcon.setBackgroundResource(
            if (zdFilterData?.filterApplied == true) {
                if (AppProperties.isNightMode()) R.drawable.zd_report_card_filter_red_dot_white
                else R.drawable.zd_report_card_filter_red_dot_black
            } else {
                if (AppProperties.isNightMode()) R.drawable.zd_report_card_filter_white
                else R.drawable.zd_report_card_filter_black
            }
        )
        openReportButton.setColorFilter(
            themePropertiesProvider.zdDashboardCardThemeModal.resolveBackgroundColor(layoutPosition).toArgb()
        )
        filterIcon.setColorFilter(themePropertiesProvider.zdDashboardCardThemeModal.resolveBackgroundColor(layoutPosition).toArgb())
        if (showFilterView) {
            filterIcon.visibility = View.VISIBLE
            // With mobile defaults, a tap records this card's position as the interactive
            // position; otherwise it is forwarded as a click on the whole card.
            filterIcon.setOnClickListener {
                if (provider.shouldUseMobileDefaults) {
                    provider.currentInteractivePosition = layoutPosition
                } else {
                    itemView.performClick()
                }
            }
        } else {
            filterIcon.visibility = View.GONE
        }
    }

    private fun shouldShowFilterView(): Boolean {
        val minHeight = 275f
        val minWidth = 275f
        // Layout params are in pixels, so they are divided by density to compare in dp; for
        // example, 825 px at density 2.75 is 300 dp and passes. MATCH_PARENT and WRAP_CONTENT are
        // negative, so they always fail.
        val height = itemView.layoutParams.height / Resources.getSystem().displayMetrics.density
        val width = itemView.layoutParams.width / Resources.getSystem().displayMetrics.density
        return  height >= minHeight && width >= minWidth
    }
}
