package com.zoho.dashboards.dashboardView.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.components.CommonErrorView
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import java.util.ArrayList

open class DashboardActivity: BaseActivity(), DashboardViewProtocol, DashboardViewResizeProtocol,
    ZDGlobalMoreViewActions, FolderMoreOptionAction {

    private lateinit var captureOptions: ComposeView
    private lateinit var captureImage: ComposeView

    /*initialize the toolbar views*/
    private lateinit var more: Button

    lateinit var newDashboardViewAdapter: NewDashboardViewAdapter


    lateinit var recyclerView: RecyclerView
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var recyclerViewRefresh: Button


    companion object{
        // Moves the tooltip to the previous entry and scrolls the chart to it
        private fun onPreviousTooltipClicked(
            model: TooltipDataModel,
            chart: ZChart,
            activity: DashboardActivity,
            holderView: DashboardHolderView,
            index: Int,
            view: View
        ) {
            // With no selected tooltip index there is nothing to step back from, so the click is
            // ignored.
            val selectedIndex = model.selectedIndex ?: return
            val chartUserData = chart.data.userData as? ChartUserData
            // Clicks are ignored while the chart is animating or handling an interaction. A chart
            // whose userData is not a ChartUserData counts as idle.
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                // getOrNull turns a click on the first entry into a no-op; for example,
                // selectedIndex 0 looks up index -1 and returns.
                val entry = model.prevTooltipEntries.getOrNull(selectedIndex - 1) ?: return
                activity.presenter.removeLine(holderView)
                activity.presenter.expandedIndex = index
                // Selection runs only after the 300 ms scroll-to-center completes, so the tooltip
                // lands on the entry once it is centered.
                ChartUtils.scrollToCenter(chart, entry, 300L) { selectPreviousEntry(chart, entry) }
            }
        }

        private fun selectPreviousEntry(chart: ZChart, entry: Entry) {
            // With no data set last selected and no pie plot, every entry sharing the x value is
            // selected; otherwise only this entry.
            chart.selectEntry(
                if (chart.lastSelectedDataSet == null && !chart.plotObjects.containsKey(ZChart.ChartType.PIE))
                    chart.getEntriesForX(entry.x)
                else arrayListOf(entry)
            )
            // plotAffected comes before invalidate so the redraw reflects the new selection.
            chart.plotAffected()
            chart.invalidate()
        }

        // Moves the tooltip to the next entry and scrolls the chart to it
        private fun onNextTooltipClicked(
            chart: ZChart,
            model: TooltipDataModel,
            activity: DashboardActivity,
            holderView: DashboardHolderView,
            index: Int,
            view: View
        ) {
            val chartUserData = chart.data.userData as? ChartUserData
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                // The animation guard runs before the index check here, the reverse of the
                // previous-click order; both return without change when either fails.
                val selectedIndex = model.selectedIndex ?: return
                // On the last entry, selectedIndex + 1 is past the end, so getOrNull returns null
                // and the click does nothing.
                val entry = model.prevTooltipEntries.getOrNull(selectedIndex + 1) ?: return
                activity.presenter.removeLine(holderView)
                activity.presenter.expandedIndex = index
                ChartUtils.scrollToCenter(chart, entry, 300L) { selectNextEntry(chart, entry) }
            }
        }

        private fun selectNextEntry(chart: ZChart, entry: Entry) {
            chart.selectEntry(
                if (chart.lastSelectedDataSet == null && !chart.plotObjects.containsKey(ZChart.ChartType.PIE))
                    chart.getEntriesForX(entry.x)
                else arrayListOf(entry)
            )
            chart.plotAffected()
            chart.invalidate()
        }

        @Composable
        private fun quickFilterView(
            activity: DashboardActivity,
            list: ArrayList<*>
        ) {
            // Colors are provided as a lambda, so the adapter's theme is read when the filter view
            // asks for it rather than here.
            CompositionLocalProvider(LocalFilterViewColorProvider provides { quickFilterViewColors(activity) }) {
                quickFilterViewBody(list, activity)
            }
        }

        private fun quickFilterViewColors(activity: DashboardActivity) =
            activity.newDashboardViewAdapter.provider.dashboardViewThemeModal.filterViewTheme.colors

        @Composable
        private fun quickFilterViewBody(
            list: ArrayList<*>,
            activity: DashboardActivity
        ) {
            // The quick filter view is told whether any pre-applied filters exist; null and empty
            // both count as none.
            val preAppliedFilters = activity.presenter.zdFilterData.preAppliedFilters
            ZDQuickFilterView(
                ArrayList(list),
                !preAppliedFilters.isNullOrEmpty(),
                activity.presenter.filterViewUtil
            )
        }

        private fun onBackClicked(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        private fun onBackTapped(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        @Composable
        private fun captureButtonContent(
            activity: DashboardActivity
        ) {
            CaptureButton(
                onCaptureClicked = { showCaptureOptionsView(activity) }
            )
        }

        // Capture View Methods

        private fun showCaptureOptionsView(activity: DashboardActivity) {
            activity.captureOptions.visibility = View.VISIBLE
            activity.captureImage.visibility = View.GONE
        }

        private fun onRefreshClicked(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onRefresh()
        }

        @Composable
        private fun captureOptionsContent(
            activity: DashboardActivity
        ) {
            CaptureOptions(
                onDownloadClicked = {
                    showCaptureImageView(activity)
                },
                onShareClicked = {
                    finishWithCapturedImage(activity)
                }
            )
        }

        private fun showCaptureImageView(activity: DashboardActivity) {
            activity.captureOptions.visibility = View.GONE
            activity.captureImage.visibility = View.VISIBLE
        }

        private fun finishWithCapturedImage(activity: DashboardActivity) {
            // Cancel and refresh are hidden before capturing so they do not appear in the image.
            activity.cancel.visibility = View.GONE
            activity.recyclerViewRefresh.visibility = View.GONE
            val uri = activity.captureVisibleRecyclerView()
            val returnIntent = Intent()
            // The captured image's uri goes back to the caller under "contentUri" with RESULT_OK,
            // and the activity closes.
            returnIntent.putExtra("contentUri", uri)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }

        private fun noOpClick(view: View) {
            // Consumes the click without any action
        }

        private fun onTabbedDashboardClicked(
            activity: DashboardActivity,
            view: View
        ) {
            // The tab list opens only for tabbed dashboards on screens that are not large.
            if(activity.presenter.dashboard?.tabbedDashboard == true && !activity.isLargeScreen() ){
                activity.showTabbedDashboardList()
            }
        }

        private fun onTabbedListClicked(
            activity: DashboardActivity,
            view: View
        ) {
            activity.showTabbedDashboardList()
        }

        private fun onCommentClicked(
            activity: DashboardActivity,
            view: View
        ) {
            ZDEvents.addEvent(ZD_Dashboards_View.Comment)
            activity.openCommentFragment(null)
        }

        private fun onLayoutEditToggled(
            activity: DashboardActivity,
            view: View
        ) {
            // Leaving layout edit is skipped while reorder mode is active.
            if (!activity.presenter.layoutReOrderMode) {
                activity.presenter.setLayoutEditModeForIndex(null)
                activity.presenter.layoutEditMode.value = false

                // Each report's reportConfig is cleared before the layout is prepared again, and
                // the whole list is then rebound.
                for ( report in (activity.presenter.dashboard?.reports ?: arrayListOf())) {
                    report.reportConfig = null
                }
                activity.presenter.dashboard?.prepareLayoutForReports()
                activity.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        private fun onLayoutUpdateClicked(
            activity: DashboardActivity,
            view: View
        ) {
            // Layout updates are not sent while reorder mode is active.
            if (activity.presenter.layoutReOrderMode){
                return
            }
            activity.presenter.updateLayout()
        }

        private fun handleFilterTap(
            activity: DashboardActivity,
            view: View
        ) {
            if (activity.presenter.userInteraction) {
                activity.filterTapped(null)
            }
        }

        private fun onMoreClicked(
            activity: DashboardActivity,
            view: View
        ) {
            // The more menu opens only when no refresh is running and permissions are loaded. If
            // permissions are missing they are fetched instead; if a refresh is running with
            // permissions loaded, the click does nothing.
            if (!activity.presenter.refreshInProgress && activity.presenter.isPermissionDetailsFetched) {
                activity.removeTabSelectorView()
                activity.presenter.dashboard?.let {
                    // A fresh DashboardModal carrying only the dashboard entity is what the more
                    // menu receives.
                    val folderModal = DashboardModal()
                    folderModal.dashboardEntity = it.dashboardEntity

                    // The more button's position in the window anchors the popup offset.
                    val location = IntArray(2)
                    activity.more.getLocationInWindow(location)
                    activity.presenter.moreViewState.show(folderModal.toListDataModal(), Offset(location[0].toFloat(), location[1].toFloat()), true, activity.presenter.permissionDetails, activity.presenter.zdWorkspacePermissionDataModals, dashboardSettingsModal = activity.presenter.dashboardSettingsModal)
                }
            } else if (!activity.presenter.isPermissionDetailsFetched) {
                activity.presenter.getPermissiondetails()
            }
        }
        //Error view - Empty view

        private fun onBackClickedFromToolbar(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        @Composable
        private fun errorViewContent(
            activity: DashboardActivity,
            refreshEnabled: Boolean
        ){
            val context = LocalContext.current
            // An error takes precedence over the empty state. The list becomes INVISIBLE rather
            // than GONE and the refresh spinner is stopped.
            if (activity.presenter.errorType != ErrorType.None ){
                activity.recyclerView.visibility = View.INVISIBLE
                activity.swipeContainer.isRefreshing = false
                CommonErrorView(Modifier, ErrorUtils.getErrorData(context, activity.presenter.errorType.name), { onErrorRetryTapped(activity) })
            }else if (refreshEnabled && !(activity.presenter.refreshInProgress)){
                activity.recyclerView.visibility = View.INVISIBLE
                val data = ErrorData(com.zoho.dashboards.R.drawable.no_reports, "", context.getString(
                    com.zoho.dashboards.R.string.dashboardView_noReports_nessage), true, 3)
                CommonErrorView(Modifier, data, { onNoReportsRetryTapped(activity) })
            }
        }

        private fun onErrorRetryTapped(activity: DashboardActivity) {
            // The HTML file cache is cleared before metadata is fetched again.
            activity.clearHtmlFileCache()
            activity.presenter.getDashboardMetaData()
        }

        private fun onNoReportsRetryTapped(activity: DashboardActivity) {
            activity.clearHtmlFileCache()
            activity.presenter.getDashboardMetaData()
        }
    }
}
