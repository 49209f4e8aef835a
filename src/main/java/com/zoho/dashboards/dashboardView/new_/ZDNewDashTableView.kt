/*
 * Shows a table report inside a dashboard card. configureView builds a ZDNewTableViewHelper that
 * composes the table, then puts a mask view on top of the table. The mask decides where each touch
 * goes. When the card is interactive, touches go to the table and the parent is kept from stealing
 * the gesture. Otherwise touches go to the card's itemView.
 */
package com.zoho.dashboards.dashboardView.new_

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ZdDashboardNewTableBinding
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import unnamed.DashWebLayoutItemInfo

class ZDNewDashTableView(view: View, binding:ZdDashboardNewTableBinding = ZdDashboardNewTableBinding.bind(view), provider: DashboardCardThemePropertiesProvider): ZDashViewHolder(view, provider) {
    @get:JvmName("bindingValue") val binding: ZdDashboardNewTableBinding = binding
    private var report: ReportProperties? = null
    init {
        updateOutLine()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun configureView(report: ReportProperties, reportState: ZDTableReportState, provider: ZDashWebProvider, layout: DashWebLayoutItemInfo) {
        // A new helper is built on every configure call, and it is given the filter data that the
        // provider looks up for this layout.
        val helper = ZDNewTableViewHelper(report,reportState, binding, provider, provider.getFilterData(layout),isInteractive,itemView)
        this.report = report
        helper.loadData()

        // The mask must sit above the table so that its listener sees every touch first.
        binding.tableViewMask.bringToFront()

        // The mask forwards touches to the table when interactive, otherwise to the card itself
        binding.tableViewMask.setOnTouchListener { view, event ->
            if (isInteractive) {

                when (event.action) {
                    // Touches are forwarded to the table, so parent containers are told not to
                    // intercept while a finger is down. That block is lifted on up or cancel, so
                    // parents can scroll again afterwards.
                    MotionEvent.ACTION_DOWN -> view.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
                binding.tableView.dispatchTouchEvent(event)
            } else {
                // The card's itemView gets the raw events, so it reacts as if it had been touched
                // directly.
                itemView.onTouchEvent(event)
            }
            // Returning true consumes every event, so the table never receives touches except
            // through the forwarding above.
            true
        }
    }

    fun getBinding() : ZdDashboardNewTableBinding{

        return binding
    }
}
