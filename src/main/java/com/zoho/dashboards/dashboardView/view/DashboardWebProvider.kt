/*
 * Adapts DashboardActivity and its presenter to the ZDashWebProvider contract, so web-rendered
 * dashboard cards can read filters, layouts, themes and report data, and can trigger UI actions.
 * Most members are getters that read through to the activity or presenter on every access, so they
 * always reflect current presenter state. The provider's own state is only a cached layout list
 * and the current interactive card position. Table and pivot states live in the presenter's
 * zdTableReportStates map keyed by configId: getTableOrPivotState fills it and getReportData
 * evicts from it. openFullView packs report identity, flags, palette, settings and theme into
 * extras for ReportViewActivity.
 */
package com.zoho.dashboards.dashboardView.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler
import com.zoho.dashboards.dashboardView.new_.ZDashWebProvider
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportInputProvider
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState

import unnamed.CardPosition
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels
import unnamed.DashWebLayoutItemInfo
import unnamed.DashboardCardTheme
import unnamed.DashboardSettings
import unnamed.JsonCodec
import unnamed.TableModal
import unnamed.ViewThemeModel
import unnamed.findActivity
import unnamed.jsonStringify
import kotlinx.serialization.builtins.nullable
import androidx.lifecycle.viewModelScope
import unnamed.ZDDashboardThemeModal

/**
 * The fragment manager, window manager and window are captured once at construction, unlike the
 * activity-backed getters, which are re-read on each access.
 */
class DashboardWebProvider(
    private val dashboardActivity: DashboardActivity,
    fragmentManager: FragmentManager,
    windowManager: WindowManager,
    window: Window
) : ZDashWebProvider {

    /**
     * A configId that does not parse as a Long falls back to key 0L, so every non-numeric id
     * shares whatever entry sits under 0.
     */
    override fun getFilterData(layout: DashWebLayoutItemInfo): ZDFilterData? {
        return dashboardPresenter.reportFiltersMap[layout.configId.toLongOrNull() ?: 0L]?.zdFilterData
    }
    /**
     * Uses the same key rule as getFilterData but returns the whole handler instead of only its
     * filter data.
     */
    override fun getFilterHandler(layout: DashWebLayoutItemInfo): ZDReportFilterHandlers? {
        return dashboardPresenter.reportFiltersMap[layout.configId.toLongOrNull() ?: 0L]
    }

    override val activity: Activity get() = dashboardActivity.findActivity()
    override val fragmentManager: FragmentManager = fragmentManager
    override val dashboardPresenter: DashboardPresenter get() = dashboardActivity.presenter
    override val windowManager: WindowManager = windowManager
    override val window: Window = window
    /**
     * Large screens never use mobile defaults, whatever the orientation; other screens use them
     * only in portrait.
     */
    override val shouldUseMobileDefaults: Boolean get() {
        return if (dashboardActivity.isLargeScreen()) {
            false
        } else {
            !AppDelegate.isLandscape()
        }
    }
    override val isDataRequestInProgress: Boolean get() = dashboardActivity.presenter.isDataRequestInProgress
    override val dashboardViewThemeModal: ViewThemeModel get() = dashboardActivity.viewThemeModal
    override val refreshInProgress: Boolean get() = dashboardActivity.presenter.refreshInProgress
    override val contentView: View get() = dashboardActivity.dashboardContentView
    override val orgId get() = dashboardActivity.presenter.orgID

    /**
     * Backing cache for dashboardWebLayoutList. Null means it must be rebuilt, and
     * clearDashboardLayouts resets it to null.
     */
    private var dashboardWebViewList: List<DashWebLayoutItemInfo>? = null

    /**
     * A cached list is reused only if it is non-empty, so an empty result is fetched again on the
     * next read. For example, a null dashboardView stores an empty list, and the following read
     * retries getWebLayouts.
     */
    override val dashboardWebLayoutList: List<DashWebLayoutItemInfo> get() {
        // Tabbed dashboards always rebuild the layout list
        dashboardView?.apply {
            // Tabbed dashboards drop the cache on every read, so their layouts are rebuilt from
            // dashboardView each time.
            if(this.tabbedDashboard) {
                dashboardWebViewList = null
            }
        }
        dashboardWebViewList?.apply {
            if(this.isNotEmpty()) {
                return this
            }
        }
        dashboardWebViewList = dashboardView?.getWebLayouts() ?: listOf()
        // The assignment above never stores null, because the elvis operator falls back to an
        // empty list.
        return dashboardWebViewList!!
    }

    override fun getReportData(
        reportProperties: ReportProperties,
        onComplete: (Boolean) -> Unit
    ) {
        // Unless a fetch is already running (isFetching null or false), the cached table state is
        // evicted, so the next getTableOrPivotState call builds a fresh state for the new data.
        if(reportProperties.isFetching != true) {
            dashboardActivity.presenter.zdTableReportStates.remove(reportProperties.configId)
        }
        dashboardActivity.presenter.getReportData(reportProperties, onComplete)
    }

    /**
     * The analytics event is logged when the listener is attached, not when the view is clicked.
     * The click itself only opens the full view.
     */
    override fun addOpenFullViewListener(view: View, report: ReportProperties, isInteractive: Boolean) {
        if(isInteractive) {
            ZDEvents.addEvent(ZD_Dashboards_View.Interactive_Full_View_Opened)
        } else {
            ZDEvents.addEvent(ZD_Dashboards_View.Non_Interactive_Full_View_Opened)
        }
        view.setOnClickListener {
            openFullView(view.context, report)
        }
    }

    override val dashboardView: DashboardProperties?
        get() = dashboardActivity.presenter.dashboard

    override fun enableInteractivePopup(
        layout: DashWebLayoutItemInfo,
        mode: ZDInteractiveViewHandler.Mode,
        reportProperties: ReportProperties,
        screenLocation: IntArray,
        zdCardPosition: CardPosition?,
        unitLength: Double,
        itemIndexPosition: Int
    ) {
        ZDEvents.addEvent(ZD_Dashboards_View.Interactive_Mode_Opened)
        dashboardActivity.showDashboardInteractivePopup(layout, mode, reportProperties, screenLocation, zdCardPosition, unitLength, itemIndexPosition)
    }

    override val dashboardRecyclerView: RecyclerView
        get() = dashboardActivity.recyclerView

    /**
     * Builds a new FilterViewUtil on every call. When the map has no entry for configId, null is
     * passed as the presenter.
     */
    override fun getFilterViewUtil(configId: Long): FilterViewUtil? {
        return FilterViewUtil(fragmentManager, dashboardPresenter.reportFiltersMap[configId] as FilterPresenterProtocol?)
    }

    /**
     * Returns a fresh mutable copy on each read, so edits to it never reach the presenter's
     * defaultFilterJson. A null default yields an empty map.
     */
    override val filterJson: MutableMap<String, Any?>
        get() = dashboardActivity.presenter.defaultFilterJson.orEmpty().toMutableMap<String, Any?>()


    override fun getFilterJsonForWeb(layout: DashWebLayoutItemInfo): Map<String, Any?> {
        // The timeline flag is true unless the property is exactly "0", so a card with null
        // properties counts as timeline-enabled.
        return dashboardPresenter.getCombinedFilterJson(layout.configId, layout.properties?.timeLineFilter != "0", forWeb = true)
    }

    override fun fetchFilterData(reportProperties: ReportProperties) {
        dashboardActivity.presenter.validateReportsFilter(reportProperties)
    }

    /**
     * -1 means no card is in interactive mode.
     */
    override var currentInteractivePosition: Int = -1
        set(value) {
            // Clearing to -1 during a refresh only stores the value and skips adapter
            // notifications.
            if(value == -1 && refreshInProgress) {
                field = value
                return
            }
            // Both the previous and the new position are notified so each row rebinds. For
            // example, moving from 2 to 5 notifies item 2, then item 5, while moving from 3 to -1
            // notifies only item 3.
            if(field != -1) {
                dashboardActivity.newDashboardViewAdapter.notifyItemChanged(field)
            }
            field = value
            if(field != -1) {
                dashboardActivity.newDashboardViewAdapter.notifyItemChanged(field)
            }
        }

    override fun getTableOrPivotState(
        reportProperties: ReportProperties,
        width: Float
    ): ZDTableReportState {
        // Reuses the state cached for this configId. Otherwise it creates one scoped to the
        // presenter's viewModelScope, initializes it and stores it, so later calls share it until
        // getReportData evicts it.
        return (dashboardPresenter.zdTableReportStates[reportProperties.configId] ?:
        ZDTableReportState(dashboardActivity.presenter.viewModelScope).apply {
            val activity = dashboardActivity
            // The input provider reads from reportProperties lazily, so the state sees report data
            // that arrives after creation.
            val input = object: ZDTableReportInputProvider {
                override val metaChartType get() = reportProperties.metaChartType
                override val zdReportMeta get() = reportProperties.zdReportMeta
                override val zdTableModal: TableModal? get() = reportProperties.reportData?.zdTableModal
                override val jsonString: String get() = reportProperties.jsonString
                override fun loadMoreData(
                    position: Int,
                    isBottomToTop: Boolean,
                    isButtonTriggered: Boolean,
                    returnWithData: (TableModal?) -> Unit
                ) {
                    // The combined filter JSON is recomputed on every page request, with the
                    // timeline flag passed as false.
                    ZDTableReportState.fetchTableMoreData(reportProperties, position, isBottomToTop, activity.presenter.getCombinedFilterJson(reportProperties.configId, false), returnWithData)
                }
                override fun updateSavedJson(json: String) {
                    super.updateSavedJson(json)
                }
            }
            initialize(input,
                true,
                zdDashboardCardThemeModal = this@DashboardWebProvider.zdDashboardCardThemeModal,
                zdDashboardSettings = activity.presenter.dashboard?.zdWebConfig?.settings,
                filterJson = activity.presenter.getCombinedFilterJson(reportProperties.configId, false),
                maxWidth = width,
                isGalleryView = activity.presenter.isGallery
            )
            activity.presenter.zdTableReportStates[reportProperties.configId] = this
        })
    }

    override fun openFullView(context: Context, reportProperties: ReportProperties) {
        val intent = Intent(context, ReportViewActivity::class.java)
        // Finds the card in the flattened web config by configId. When no card matches, the
        // timeline and dashboard filter flags below both resolve to true, since null is not "0".
        val currentReport =
            dashboardActivity.presenter.dashboard?.zdWebConfig?.getFlattenedValues()?.firstOrNull { it.configId == reportProperties.configId }
        val isTabbedDashboard = dashboardActivity.presenter.dashboard?.tabbedDashboard ?: false
        intent.putExtra("reportId", reportProperties.id.toLong())
        intent.putExtra("dashboardId", reportProperties.dbid.toLong())
        intent.putExtra("dashboardFilterId", dashboardActivity.presenter.zdFilterData.id)
        intent.putExtra("workspaceId", reportProperties.wid.toLong())
        intent.putExtra("isTabbedDashboard", isTabbedDashboard)
        intent.putExtra("configId", reportProperties.configId.toLong())
        intent.putExtra("viewType", reportProperties.type)
        intent.putExtra("viewName", reportProperties.name)
        intent.putExtra("isGallery", dashboardActivity.presenter.isGallery)
        intent.putExtra("isFromDeeplink", dashboardActivity.presenter.isFromDeepLink)
        // The nullable serializer lets a missing palette encode as null. Any serialization
        // exception sends "{}" instead.
        intent.putExtra("dashboardPalette", try {
            jsonStringify.encodeToString(
                ChartPropertyLabels.serializer().nullable,
                dashboardActivity.presenter.dashboard?.zdWebConfig?.palette
            )
        } catch (e: Exception) { "{}" })
        intent.putExtra("isTimeLineFilterEnabled", currentReport?.properties?.timeLineFilter != "0")
        intent.putExtra("isDashFilterEnabled", currentReport?.properties?.dashFilter != "0")
        // Insights are shown only when both insightsEnabled and insightsFlag equal 1.
        intent.putExtra("SHOW_INSIGHTS",
            currentReport?.let { it.properties?.insightsEnabled == 1 && it.properties?.insightsFlag == 1 })
        // Falls back to 0L when no dashboard is loaded.
        intent.putExtra("orgId", dashboardActivity.presenter.dashboard?.orgId ?: 0L)

        val dashboardSettingsModal = dashboardActivity.presenter.dashboardSettingsModal
        val dashboard = JsonCodec.Default.encodeToString(DashboardSettings.serializer(), dashboardSettingsModal)
        intent.putExtra("DASHBOARD_SETTINGS_MODAL", dashboard)

        val dashboardCardTheme = dashboardViewThemeModal.theme
        // The card theme is copied with the report's own widget background colour in hex when one
        // exists; otherwise the dashboard's widgetBgColor is kept.
        val viewThemeModal = dashboardCardTheme.copy(widgetBgColor =
            reportProperties.reportData?.widgetData?.getWidgetBgColor()?.toHexString() ?:
            dashboardViewThemeModal.theme.widgetBgColor)
        intent.putExtra("DASHBOARD_THEME_MODAL",
            JsonCodec.Default.encodeToString(
                ZDDashboardThemeModal.serializer(), viewThemeModal))

        context.startActivity(intent)
    }

    /**
     * Forces the next dashboardWebLayoutList read to rebuild the list from dashboardView.
     */
    override fun clearDashboardLayouts() {
        dashboardWebViewList = null
    }

    /**
     * This and the next member only forward to the interface defaults.
     */
    override val shouldSupportInteractiveMode: Boolean
        get() = super.shouldSupportInteractiveMode

    override val zdDashboardCardThemeModal: DashboardCardTheme
        get() = super.zdDashboardCardThemeModal
}
