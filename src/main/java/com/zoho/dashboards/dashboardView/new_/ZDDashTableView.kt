/*
 * Binds a dashboard table tile. configureView builds a ZDTableViewHelper for the report, styles
 * its scroll bar and attaches the table adapter. It then sets up touch handling on the table's
 * RecyclerView according to isInteractive. When interactive, one CustomScrollTouchListener is kept
 * and replaced on each call, and the horizontal content width is computed; otherwise any earlier
 * listener is detached.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View

import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardTableViewBinding
import com.zoho.zdcore.dashboards.modals.ZDDashWebLayoutItemInfo

class ZDDashTableView(
    view: View,
    val binding: DashboardTableViewBinding = DashboardTableViewBinding.bind(view)
) : ZDashViewHolder(view) {

    /**
     * Kept so that repeated configureView calls on this holder remove the listener added before
     * and never stack a second one.
     */
    private var tableScrollTouchListener : DashboardHolderView.CustomScrollTouchListener? = null
    private var report : ReportProperties? = null
    fun configureView(
        report : ReportProperties,
        provider: ZDashWebProvider,
        layout: ZDDashWebLayoutItemInfo,
    ) {
        val tableViewHelper = ZDTableViewHelper(
            report = report,
            binding = binding,
            provider = provider,
            zdFilterData = provider.getFilterData(layout = layout),
            isInteractive = isInteractive,
            dashHolderView = this.itemView
        )
        this.report = report

        tableViewHelper.setupTableview()
        tableViewHelper.loadData()
        val recyclerView = binding.tableRecyclerView

        // The double negation makes this branch run exactly when isInteractive is true.
        if (isInteractive.not().not()) {
            tableScrollTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
            tableScrollTouchListener = DashboardHolderView.CustomScrollTouchListener(recyclerView)
            recyclerView.addOnItemTouchListener(tableScrollTouchListener!!)
            tableViewHelper.computeHorizontalScrollContentSize()
            recyclerView.isNestedScrollingEnabled = false
        } else {
            if (tableScrollTouchListener != null) {
                recyclerView.removeOnItemTouchListener(tableScrollTouchListener ?: DashboardHolderView.CustomScrollTouchListener(recyclerView))
                tableScrollTouchListener = null
            }
        }
        // Forwards each touch on the list to the item view; returning false leaves the event to
        // the RecyclerView, so its own scrolling still works.
        recyclerView.setOnTouchListener { _, event ->
            itemView?.onTouchEvent(event)
            false
        }
    }
}
