package com.zoho.dashboards.dashboardView.view

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import unnamed.ViewThemeModel

open class DashboardActivity : BaseActivity(), DashboardViewProtocol, DashboardViewResizeProtocol, ZDGlobalMoreViewActions, FolderMoreOptionAction {

    private lateinit var layoutEditView : ConstraintLayout
    private lateinit var resizeTopLeft : View
    private lateinit var resizeTop : View
    private lateinit var resizeTopRight : View
    private lateinit var resizeRight : View
    private lateinit var resizeBottomRight : View
    private lateinit var resizeBottom : View
    private lateinit var resizeBottomLeft : View
    private lateinit var resizeLeft : View
    private lateinit var quickFilterView: ComposeView
    private lateinit var swipeContainer : SwipeRefreshLayout
    lateinit var recyclerView : RecyclerView
    var viewThemeModal: ViewThemeModel? = null

    companion object {

        /**
         * Runs on each dashboard-properties emission. A null value closes the screen only when the
         * presenter reports the dashboard as deleted; any other null still refreshes the error
         * view and list.
         */
        private fun setObserversLambda77(activity: DashboardActivity, it: DashboardProperties?) {
            activity.swipeContainer.isEnabled = true
            // Refresh stays enabled on every emission, and the spinner follows the presenter
            // rather than being cleared, so a refresh still in progress keeps showing.
            activity.swipeContainer.isRefreshing = activity.presenter.refreshInProgress
            it?.let {dashboardProperties ->
                activity.presenter.dashboard?.let {
                    if (it.tabbedDashboard) {
                        activity.presenter.updateTabDashboard()
                        // After a tabbed dashboard is reloaded, the interactive position is set to
                        // -1.
                        activity.newDashboardViewAdapter.provider.setCurrentInteractivePosition(-1)
                    }
                }
                activity.apply {
                    // Large screens always title with the dashboard name. Others show the current
                    // tab's name and fall back to the dashboard name when tab details or the tab
                    // name are null.
                    title_2.text = if(isLargeScreen()) dashboardProperties.name else dashboardProperties.currentTabDetails?.tabName?:dashboardProperties.name
                    if (presenter.dashboard?.tabbedDashboard == true) {
                        // Large screens show the tab strip inline, while smaller ones only reveal
                        // the icon that opens the selector.
                        if (isLargeScreen()) {
                            zdTabbedDashboardTabView?.visibility = View.VISIBLE
                            presenter.setDashboardSelectionTabViewShown(true)
                        } else {
                            tabbedDashboardIcon.visibility = View.VISIBLE
                        }
                    } else {
                        presenter.setDashboardSelectionTabViewShown(false)
                        zdTabbedDashboardTabView?.visibility = View.GONE
                        tabbedDashboardIcon.visibility = View.GONE
                    }
                    // The grid list is only built for a dashboard that has reports and no web
                    // config. A web-config dashboard takes the theme path below instead.
                    if (!dashboardProperties.reports.isNullOrEmpty() && dashboardProperties.zdWebConfig == null) {
                        val myLayoutManager = MyLayoutManager()
                        // The lookup is wired to the adapter and the layout manager attached
                        // before the adapter is set, so the first layout pass already has the
                        // lookup.
                        myLayoutManager.setConfigLookup(activity.dashboardViewAdapter)
                        activity.recyclerView.layoutManager = myLayoutManager
                        presenter.setDashboardWebLayoutEnabled(false)
                        activity.recyclerView.adapter = activity.dashboardViewAdapter
                    }

                    dashboardProperties.zdWebConfig?.let { zdWebConfig ->
                        zdWebConfig.themes?.let { themeModal ->
                            viewThemeModal = themeModal.getViewThemeModal(AppProperties.isNightMode())
                            updateDashboardListViewBackground()
                            updateQuickFilterView()

                        }
                    }
                }
            }?: run {
                // The dashboard was deleted, so this screen is closed
                if(activity.presenter.errorType == ErrorType.DashboardDeleted){
                    // The error is reset before finishing so a later null emission does not close
                    // the screen again. The return skips the error-view and scroll steps.
                    activity.presenter.errorType = ErrorType.None
                    activity.finish()
                    activity.onBackPressed()
                    return
                }
            }

            // Reached for non-null properties and for null ones that are not a deletion.
            activity.validateErrorView()
            activity.recyclerView.smoothScrollToPosition(0)
            activity.recyclerView.adapter?.notifyDataSetChanged()
        }

        private fun setObserversLambda78(activity: DashboardActivity, it: Int?) {
            it?.let {
                activity.recyclerView.adapter?.notifyItemChanged(it)
            }
        }

        private fun setObserversLambda79(activity: DashboardActivity, booleanValue: Boolean) {
            if(booleanValue){
                activity.dashboardViewAdapter.setAnimate(false)
                activity.newDashboardViewAdapter.setAnimate(false)
                // Only one of the two bars carries the 11f elevation: the filter bar while filters
                // are shown, otherwise the action bar.
                if(activity.presenter.filterViewShown){
                    activity.quickFilterView.elevation = 11f
                    activity.supportActionBar?.elevation = 0f
                }
                else {
                    activity.quickFilterView.elevation = 0f
                    activity.supportActionBar?.elevation = 11f
                }
            }
            else{
                // When the value is false, both bars lie flat.
                activity.supportActionBar?.elevation = 0f
                activity.quickFilterView.elevation = 0f
            }
        }

        private fun setObserversLambda80(activity: DashboardActivity, it: Int?) {
            it?.let {index ->
                if((activity.recyclerView.adapter?.itemCount ?: 0) > index) {
                    activity.recyclerView.smoothScrollToPosition(index)
                }
                activity.presenter.scrollToIndex.k(null)
            }
        }

        private fun setObserversLambda81(activity: DashboardActivity, it: Boolean) {
            // The emitted value is ignored; only the presenter's userInteraction flag decides.
            if (activity.presenter.userInteraction) {
                activity.updateInteractiveMode()
            }
        }

        private fun setObserversLambda82(activity: DashboardActivity) {
            activity.updateDashboardViewProperties()
            activity.presenter.setLayoutReOrderMode(false)
        }

        private fun setObserversLambda83(activity: DashboardActivity) {
            activity.runOnUiThread { setObserversLambda82(activity) }
        }

        private fun setObserversLambda84(activity: DashboardActivity, it: Boolean) {
            activity.validateActionBar()
            activity.updateEditViewProperties(null)

            // Leaving edit mode with interactive mode active, and with report-as-filters present
            // or on a phone, first resets interactive mode. The view properties and reorder mode
            // are then updated 1500 ms later.
            if (activity.presenter.isInterActiveModeEnabled(activity.presenter.expandedIndex)
                && (activity.presenter.reportAsFilters.isNotEmpty() ||
                        AppProperties.deviceType == DeviceType.SmartPhones)
            ) {
                activity.presenter.resetInterActiveMode(false)
                activity.recyclerView.adapter?.notifyDataSetChanged()
                activity.recyclerView.postDelayed({ setObserversLambda83(activity) }, 1500)
            } else {
                activity.updateDashboardViewProperties()
                activity.presenter.setLayoutReOrderMode(false)
            }
        }

        private fun setObserversLambda85(activity: DashboardActivity, it: Boolean) {
            if(it) {
                activity.presenter.removeFilterView.l(false)
                // The filter view is marked shown before filterTapped opens it.
                activity.presenter.setFilterViewShown(true)
                activity.filterTapped(null)
            }
        }

        private fun setObserversLambda86(activity: DashboardActivity, it: Boolean) {
            if(it) {
                activity.presenter.removeTabbedListView.l(false)
                activity.removeTabSelectorView()
                activity.removeMoreView()
            }
        }

        private fun setObserversLambda87(folderRefresh: String) {

        }
    }

    private var zdTabbedDashboardTabView: ComposeView? = null
    private var composeView: ComposeView? = null
    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    lateinit var newDashboardViewAdapter: NewDashboardViewAdapter

    private fun setUpEditView() {
        layoutEditView.background = DrawableUtils.getDrawable(1.0, AppProperties.appHighLightColor, null , 5.0)
        resizeTopLeft.background = DrawableUtils.getDrawable(null, null,AppProperties.appHighLightColor, 15.0)
        resizeTop.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeTopRight.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeRight.background = DrawableUtils.getDrawable(null, null,AppProperties.appHighLightColor, 15.0)
        resizeBottomRight.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeBottom.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeBottomLeft.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeLeft.background = DrawableUtils.getDrawable(null, null,AppProperties.appHighLightColor, 15.0)

        // Corner handles resize both width and height. The top and bottom edges change height
        // only, and the left and right edges change width only.
        resizeTopLeft.setOnTouchListener(LayoutWidthHeightChangeListener(ReSizerPosition.TopLeft, this))
        resizeTop.setOnTouchListener( LayoutHeightChangeListener(ReSizerPosition.Top, this))
        resizeTopRight.setOnTouchListener( LayoutWidthHeightChangeListener(ReSizerPosition.TopRight, this))
        resizeRight.setOnTouchListener( LayoutWidthChangeListener(ReSizerPosition.Right, this))
        resizeBottomRight.setOnTouchListener( LayoutWidthHeightChangeListener(ReSizerPosition.BottomRight, this))
        resizeBottom.setOnTouchListener( LayoutHeightChangeListener(ReSizerPosition.Bottom, this))
        resizeBottomLeft.setOnTouchListener( LayoutWidthHeightChangeListener(ReSizerPosition.BottomLeft, this))
        resizeLeft.setOnTouchListener(LayoutWidthChangeListener(ReSizerPosition.Left, this))
    }

    private fun setUpTheme() {
        recyclerView.setBackgroundColor(AppProperties.dashboardBackgroundColor)
    }

    private fun setupComposeView() {
        composeView?.setContent {
            // Tapping a filter or report-as-filter first records it in the presenter, then opens
            // it through filterTapped.
            ZDQuickFilterView(null, quickFilters = presenter.appliedQuickFilters, reportAsFilters = presenter.reportAsFilters, viewThemeModel = viewThemeModal, onTapListener = { listener ->
                when (listener) {
                    is FilterTapState.OnResetFilter -> {
                        presenter.resetAllQuickFilters()
                    }
                    is FilterTapState.OnResetReportAsFilter -> {
                        presenter.resetReportAsFilter(listener.item)
                    }
                    is FilterTapState.OnResetQuickFilter -> {
                        presenter.clearQuickFilterValues(listener.index)
                    }
                    is FilterTapState.OnTapFilter -> {
                        presenter.setCurrentFilterIndex(listener.index)
                        filterTapped(null)
                    }
                    is FilterTapState.OnTapReportAsFilter -> {
                        presenter.setCurrentReAsFilterModal(listener.item)
                        filterTapped(null)
                    }
                }
            })
        }
        zdTabbedDashboardTabView?.setContent {
            // Nothing is drawn in the tab strip while the dashboard is null.
            presenter.dashboard?.let {
                ZDTabbedDashboardTabView(null, it) { index ->
                    if (index != -1 && index != presenter.selectedTabIndex) {
                        validateTabPart(false)
                        presenter.resetAppliedQuickFilters()
                        presenter.selectTabDashboard(index)
                    }
                    presenter.setDashboardSelectionTabViewShown(false)
                    removeTabSelectorView()
                }
            }
        }
    }
}
