package com.zoho.dashboards.dashboardView.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.databinding.DashboardInteractionViewBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import unnamed.CardPosition
import unnamed.DashWebLayoutItemInfo
import unnamed.TrashItemsDataModel
import unnamed.cx3
import unnamed.hv7
import unnamed.jv7
import unnamed.sq0
import unnamed.zb1

class DashboardActivity : BaseActivity(), DashboardViewProtocol, ZDGlobalMoreViewActions, FolderMoreOptionAction, DashboardViewResizeProtocol {
    private lateinit var binding: ActivityDashboardBinding
    lateinit var cancel: TextView
    private lateinit var captureOptions: ComposeView
    lateinit var comment: Button
    var dashboardPreviewMode = false
    private var dashboardReady = false
    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    private var deferredThemeChange = false
    lateinit var done: TextView
    lateinit var filter: Button
    private lateinit var layoutEditView: ConstraintLayout
    lateinit var navigationBack: Button
    lateinit var newDashboardViewAdapter: NewDashboardViewAdapter
    private var pendingSavedState: Bundle? = null
    lateinit var recyclerView: RecyclerView
    private var startupReady = false
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var tabListView: RecyclerView
    lateinit var tabbedDashboardIcon: ImageView
    lateinit var title: TextView
    lateinit var toolbar: Toolbar
    private var zdInteractiveViewHandler: ZDInteractiveViewHandler? = null

    override fun onStart() {
        super.onStart()
        // Handlers are started, resumed or restarted only once the dashboard has loaded.
        if (dashboardReady) {
            startDashboardHandlers()
        }
    }

    override fun onTrashOptionClick(trashItem: TrashItemsDataModel) {
        super.onTrashOptionClick(trashItem)
    }

    override fun onSortClick(option: ZDGlobalMoreViewOption) {
        super.onSortClick(option)
    }

    override fun openCreateFolderView(modal: ListDataModal) {
        super.openCreateFolderView(modal)
    }

    override fun openRenameView(modal: ListDataModal) {
        super.openRenameView(modal)
    }

    override fun onResume() {
        super.onResume()
        if (dashboardReady) {
            resumeDashboardHandlers()
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (!dashboardReady) return
        presenter.viewOnRestart()
        // Cached HTML is cleared when a reload is flagged, so cards are rebuilt rather than served
        // from stale files.
        if (AppProperties.isDashboardReloadNeeded()) {
            clearHtmlFileCache()
        }
    }

    override fun onThemeChange() {
        // Theme changes arriving before startup completes are only flagged here, so the pivot
        // refresh and cache clear are not run against views that are not yet set up.
        if (!startupReady) {
            deferredThemeChange = true
            return
        }
        deferredThemeChange = false
        super.onThemeChange()
        presenter.refreshPivots()
        clearHtmlFileCache()
    }

    fun removeTabSelectorView() {
        presenter.setTabbedViewShown(false)
        toolbar.z = 0f
        tabbedDashboardIcon.z = 0f
       tabbedDashboardIcon.setBackgroundResource(if (AppProperties.isNightMode())
            R.drawable.drill_list_down_white else R.drawable.drill_list_down_black)
        hv7.a(tabListView, jv7().apply { S(sq0()) })
        val params = tabListView.layoutParams
        // A height of 0 collapses the tab list.
        params.height = 0
        tabListView.layoutParams = params
    }

    fun showTabbedDashboardList() {
        presenter.setTabbedViewShown( true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the dashboard is ready, no live state can be read, so any state held back from an
        // earlier restore is written out again; otherwise it would be lost if the activity is
        // recreated once more before loading finishes.
        if (!dashboardReady) {
            pendingSavedState?.let { outState.putAll(it) }
            return
        }

        presenter.getDashboard()?.let {
            // The id is stored as a string; a missing or non-numeric id is simply not saved.
            it.id?.toLongOrNull()?.let { outState.putLong("dashboardId", it) }
        }
        // Keeps the list scroll position across recreation.
        outState.putParcelable("layout", recyclerView.layoutManager?.onSaveInstanceState())
        outState.putBoolean("adapterAnimate", (recyclerView.adapter as? DashboardViewAdapter)?.animate ?: false)
        outState.putBoolean("showmoredialog", presenter.getMoreViewShown())
        outState.putBoolean("showTabbedListView", presenter.getTabbedViewShown())
        outState.putInt("orientation", resources.configuration.orientation)
        if (captureOptions.visibility == View.VISIBLE) {
            outState.putBoolean("captureOptions", true)
        }
        // -1 records that no card was in layout edit mode.
        if (presenter.getLayoutEditMode().d() == true) {
            presenter.getLayoutEditModeForIndex()?.let { outState.putInt("layoutEditModeFor", it) }
        } else {
            outState.putInt("layoutEditModeFor", -1)
        }
    }

    fun showDashboardInteractivePopup(
        layout: DashWebLayoutItemInfo,
        mode: ZDInteractiveViewHandler.Mode,
        reportProperties: ReportProperties,
        screenLocation: IntArray,
        zdCardPosition: CardPosition?,
        unitLength: Double,
        itemIndexPosition: Int
    ) {
        val frameLayout = binding.interactiveFrame
        // Only one interaction popup exists at a time; the previous view is dropped and its
        // handler replaced.
        frameLayout.removeAllViews()
        val interactionView = DashboardInteractionViewBinding
            .inflate(layoutInflater, frameLayout, true)
        zdInteractiveViewHandler = ZDInteractiveViewHandler(
            binding = interactionView,
            mode = mode,
            dashboardLayout = layout,
            report = reportProperties,
            screenLocation = screenLocation,
            reportPosition = zdCardPosition,
            unitWidth = unitLength,
            provider = newDashboardViewAdapter.provider,
            index = itemIndexPosition,
           onDismissPopUp = {}
        )
        zdInteractiveViewHandler?.setupAndLoadView()
    }

    override fun updateCard(configId: Long, reloadRequired: Boolean) {
        val dashboardLayoutList = newDashboardViewAdapter.provider.getDashboardWebLayoutList()
        val index = dashboardLayoutList.indexOfFirst { it.configId == configId.toString() }
        // indexOfFirst returns -1 when no card has this config id, which equals NO_POSITION, so
        // unknown ids are ignored.
        if (index != RecyclerView.NO_POSITION) {
            // Posting defers the change notification until the current layout pass has finished.
            recyclerView.post {
                newDashboardViewAdapter.notifyItemChanged(index)
            }
        }

    }

    override fun updateDashboardLayoutProperties(
        isWidthUpdate: Boolean,
        isHeightUpdate: Boolean
    ) {
        // updating dashboard properties
        val layoutParams = layoutEditView.layoutParams
        // Converts the edit box size from pixels into layout units, e.g. a 600 px wide box with a
        // unit width of 150 gives 4.0 units.
        val currentEditViewWidth = layoutParams.width.toDouble() / dashboardViewAdapter.unitWidth
        val currentEditViewHeight = layoutParams.height.toDouble() / dashboardViewAdapter.unitHeight
        val layoutEditModeForIndex = presenter.getLayoutEditModeForIndex()
        if (layoutEditModeForIndex != null) {
            presenter.getDashboard()?.let {
                it.reports?.getOrNull(layoutEditModeForIndex)?.let { report ->
                    val itemWidth = report.width
                    val itemHeight = report.height
                    if (isWidthUpdate) {
                        report.width = currentEditViewWidth.toDouble()
                    }
                    if (isHeightUpdate) {
                        report.height = currentEditViewHeight.toDouble()
                    }
                    // The card is only re-bound when its size actually changed. The 500 ms delay
                    // gives the resized item time to lay out before the edit box is matched to its
                    // new bounds. An unchanged size realigns at once.
                    if (itemWidth != report.width || itemHeight != report.height) {
                        recyclerView.adapter?.notifyItemChanged(layoutEditModeForIndex)
                        recyclerView.postDelayed( {
                            updateDashboardViewProperties()
                        }, 500)
                    } else {
                        updateDashboardViewProperties()
                    }
                }
            }
        }
    }

    override fun updateDashboardViewProperties() {

        // Pull-to-refresh is disabled while cards are being resized or moved.
        swipeContainer.isEnabled = presenter.getLayoutEditMode().d() != true
        if (presenter.getLayoutEditMode().d() == true) {
            // Drag handling is attached to the list only in layout edit mode and detached
            // otherwise.
            itemTouchHelper.c(recyclerView)
        } else
            itemTouchHelper.c(null)
        for (view in recyclerView.iterator()) {
            val holder = recyclerView.getChildViewHolder(view)
            if (holder is DashboardHolderView) {
                if (presenter.getLayoutEditMode().d() == true) {
                    if(holder.adapterPosition == presenter.getLayoutEditModeForIndex()) {
                        val layoutParam = layoutEditView.layoutParams
                        val boxViewParam = layoutParam as? zb1
                        // An edited card scrolled above the top is brought into view by scrolling
                        // by its negative offset.
                        if(holder.itemView.y<0)
                        recyclerView.scrollBy(0, holder.itemView.y.toInt())
                        boxViewParam?.marginStart = holder.itemView.x.toInt()
                        boxViewParam?.topMargin = holder.itemView.y.toInt()
                        boxViewParam?.width = holder.itemView.width
                        boxViewParam?.height = holder.itemView.height
                        layoutEditView.layoutParams = boxViewParam
                            updateEditViewProperties(boxViewParam)
                    }
                }

                // Chart touch is on only outside layout edit mode and when interactive mode is
                // enabled for the expanded card.
                holder.chartView?.setTouchEnabled(
                            presenter.getLayoutEditMode().d() != true
                            && presenter.isInterActiveModeEnabled(presenter.getExpandedIndex()) == true
                )
            }
        }
    }
}
