/*
 * Contract that a dashboard screen implements so card holders can reach its window, recycler view,
 * presenter, filter data and report loading. ZDashViewHolder reads its interactivity flags, filter
 * data and filter utilities from it and registers open-report listeners through it. ZDashWebView
 * gets the filter JSON for each layout's web page through getFilterJsonForWeb. Two members have
 * defaults: interactive support comes from the presenter, and the card theme comes from
 * dashboardViewThemeModal.
 */
package com.zoho.dashboards.dashboardView.new_

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import unnamed.CardPosition
import unnamed.DashWebLayoutItemInfo
import unnamed.DashboardCardTheme

interface ZDashWebProvider : ZDashBaseWebProvider {

    val window: Window

    val contentView: View

    /**
     * Implementers may override this default. ZDashViewHolder needs it to be true before any
     * open-report button is shown.
     */
    val shouldSupportInteractiveMode: Boolean
        get() = dashboardPresenter.isNewInteractiveEnabled

    val dashboardRecyclerView: RecyclerView

    val dashboardPresenter: DashboardPresenter

    val dashboardWebLayoutList: List<DashWebLayoutItemInfo>

    /**
     * The holder's filter icon writes this card's layoutPosition here when shouldUseMobileDefaults
     * is set.
     */
    var currentInteractivePosition: Int

    val fragmentManager: FragmentManager

    val windowManager: WindowManager

    val isDataRequestInProgress: Boolean

    fun openFullView(context: Context, reportProperties: ReportProperties)

    /**
     * ZDashViewHolder passes its own isInteractive flag, and callers that omit the argument get
     * true.
     */
    fun addOpenFullViewListener(
        view: View,
        report: ReportProperties,
        isInteractive: Boolean = true
    )

    /**
     * The outcome is delivered as a Boolean through onComplete rather than returned.
     */
    fun getReportData(reportProperties: ReportProperties, onComplete: ((Boolean) -> Unit))

    fun fetchFilterData(reportProperties: ReportProperties)

    val filterJson: MutableMap<String, Any?>

    /**
     * ZDashWebView passes this map straight into the web view load for the card's layout.
     */
    fun getFilterJsonForWeb(layout: DashWebLayoutItemInfo): Map<String, Any?>

    fun clearDashboardLayouts()

    val orgId: Long?

    fun getFilterData(layout: DashWebLayoutItemInfo): ZDFilterData?

    fun getFilterHandler(layout: DashWebLayoutItemInfo): ZDReportFilterHandlers?

    fun getFilterViewUtil(configId: Long): FilterViewUtil?

    val dashboardView: DashboardProperties?

    override val zdDashboardCardThemeModal: DashboardCardTheme
        get() = dashboardViewThemeModal.dashboardCardTheme

    val refreshInProgress:Boolean

    fun getTableOrPivotState(reportProperties: ReportProperties, width: Float): ZDTableReportState

    /**
     * Opens the interactive popup for one layout in the given mode, placed using the card's screen
     * location, optional card position and unit length, with the item index passed along.
     */
    fun enableInteractivePopup(
        layout: DashWebLayoutItemInfo,
        mode: ZDInteractiveViewHandler.Mode,
        reportProperties: ReportProperties,
        screenLocation: IntArray,
        zdCardPosition: CardPosition?,
        unitLength: Double,
        itemIndexPosition: Int
    )
}
