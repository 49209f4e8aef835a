package com.zoho.dashboards.dashboardView.view

import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import com.zoho.dashboards.utils.InterActiveModeUtils
import unnamed.ChartTooltipClickListener

open class DashboardActivity: BaseActivity(), DashboardViewProtocol, DashboardViewResizeProtocol, ZDGlobalMoreViewActions, FolderMoreOptionAction {
    lateinit var recyclerView: RecyclerView
    private val tooltipUtils = TooltipUtils()

    /**
     * Syncs each attached item's chart highlight, touch and tooltip with the presenter, then
     * notifies every adapter item outside the attached range so those items rebind with the same
     * state.
     */
    private fun updateInteractiveMode() {
        var firstVisiblePosition: Int? = null
        var lastPosition = 0
        // Iterates only attached children, in layout order, so firstVisiblePosition ends as the
        // first child's adapter position and lastPosition as the last child's.
        for (childAt in recyclerView) {
            val childAdapterPosition = recyclerView.getChildAdapterPosition(childAt)
            if (firstVisiblePosition == null) {
                firstVisiblePosition = childAdapterPosition
            }
            val view = recyclerView.getChildViewHolder(childAt) as? DashboardHolderView
            // A child without an adapter position gets RecyclerView.NO_POSITION (-1); getOrNull
            // then returns null and the child is skipped.
            val properties = presenter.getDashboard()?.getReports()?.getOrNull(childAdapterPosition)
            lastPosition = childAdapterPosition
            if (properties != null && view != null) {
                val chart = view.getChartContainer()?.chart
                if (chart != null) {
                    val expandedIndex = presenter.getExpandedIndex()
                    // The expanded report keeps its own selection and is not re-highlighted here.
                    if (expandedIndex == null || expandedIndex != childAdapterPosition) {
                        val utils = InterActiveModeUtils()
                        utils.setReportFilterProperty(presenter.getReportAsFilters(), properties)
                        utils.getHighlightEntry(chart, properties, presenter.getLastSelected())
                        val entry = chart.getLastSelectedEntries()?.firstOrNull()
                        // With no selected entry, the selection line and highlight shapes are
                        // cleared and the chart redrawn.
                        if (entry == null) {
                            presenter.removeLine(view)
                            chart.highlightShapes.clear()
                            chart.plotAffected()
                            chart.invalidate()
                        } else {
                            // The line update and redraw are in the block passed to
                            // scrollToCenter, not run straight after this call.
                            ChartUtils.scrollToCenter(chart, entry, 500L) {
                                // Only line-like charts draw a selection line
                                if (listOf(DashboardsChartType.Line, DashboardsChartType.Area, DashboardsChartType.Scatter, DashboardsChartType.Bubble).contains(properties.getMetaChartType())) {
                                    presenter.updateLine(view, chart, chart.getLastSelectedEntries())
                                } else {
                                    presenter.removeLine(view)
                                }
                                chart.plotAffected()
                                chart.invalidate()
                            }
                        }
                    }
                    // A null layout edit mode counts as off, so only an explicit true disables
                    // touch.
                    chart.setTouchEnabled(presenter.isInterActiveModeEnabled(childAdapterPosition) && presenter.getLayoutEditMode().d() != true)
                    if (!presenter.isInterActiveModeEnabled(childAdapterPosition)) {
                        val reportTooltipView = view.getReportTooltipView()
                        if (reportTooltipView != null) {
                            val toolTipData = properties.getReportData()?.getChartData()?.getToolTipData()
                            if (toolTipData != null) {
                                (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setTooltipData(toolTipData)
                                (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setExpandMode(presenter.isInterActiveModeEnabled(childAdapterPosition))
                            } else {
                                // Interactive mode is off in this branch, so the unexpanded
                                // tooltip is always built here and expand mode is always false.
                                properties.getReportData()?.getChartData()?.setDefaultTooltipData(if (presenter.isInterActiveModeEnabled(childAdapterPosition)) tooltipUtils.updateTooltipData(chart, chart.getLastSelectedEntries(), properties, true) else tooltipUtils.updateUnExpandedTooltipData(chart, chart.getLastSelectedEntries(), properties))
                                (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setTooltipData(properties.getReportData()?.getChartData()?.getDefaultTooltipData() ?: TooltipDataModel())
                                (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setExpandMode(presenter.isInterActiveModeEnabled(childAdapterPosition))
                            }
                            reportTooltipView.getAdapter()?.notifyDataSetChanged()
                        }
                        // 4 is View.INVISIBLE, so the buttons keep their layout space; 0 below is
                        // View.VISIBLE.
                        view.getNextSelectionButton()?.setVisibility(4)
                        view.getPrevSelectionButton()?.setVisibility(4)
                    } else {
                        val reportTooltipView = view.getReportTooltipView()
                        if (reportTooltipView != null) {
                            val toolTipData = properties.getReportData()?.getChartData()?.getToolTipData()
                            if (toolTipData != null) {
                                if (toolTipData.getEntrySelection()) {
                                    reportTooltipView.setBackground(DrawableUtils.getDrawable(1.0, toolTipData.getEntrySelectionColor(), null, 3.0))
                                    val nextSelectionButton = view.getNextSelectionButton()
                                    if (nextSelectionButton != null) {
                                        val prevSelectionButton = view.getPrevSelectionButton()
                                        if (prevSelectionButton != null) {
                                            nextSelectionButton.setVisibility(0)
                                            prevSelectionButton.setVisibility(0)
                                            val prevDrawable = if (AppProperties.isNightMode()) com.zoho.dashboards.R.drawable.preious_black else com.zoho.dashboards.R.drawable.preious_white
                                            val nextDrawable = if (AppProperties.isNightMode()) com.zoho.dashboards.R.drawable.next_black else com.zoho.dashboards.R.drawable.next_white
                                            prevSelectionButton.setBackground(ContextCompat.getDrawable(prevSelectionButton.getContext(), prevDrawable))
                                            nextSelectionButton.setBackground(ContextCompat.getDrawable(prevSelectionButton.getContext(), nextDrawable))
                                            // Dim the buttons at either end of the selectable entries
                                            val selectedIndex = toolTipData.getSelectedIndex()
                                            // Dimmed only at index 0; a null index leaves the
                                            // button fully opaque.
                                            prevSelectionButton.setAlpha(if (selectedIndex == null || selectedIndex != 0) 1.0f else 0.25f)
                                            // A null index counts as 0. With 3 previous entries,
                                            // index 2 fails 2 < 2 and is dimmed; an empty list
                                            // gives 0 < -1, so it is always dimmed.
                                            nextSelectionButton.setAlpha(if ((toolTipData.getSelectedIndex() ?: 0) < toolTipData.getPrevTooltipEntries().size - 1) 1.0f else 0.25f)
                                            // The two listeners differ only in the order of
                                            // toolTipData and chart, so that order must stay as it
                                            // is for prev and next.
                                            prevSelectionButton.setOnClickListener(ChartTooltipClickListener(toolTipData, chart, this, view, childAdapterPosition))
                                            nextSelectionButton.setOnClickListener(ChartTooltipClickListener(chart, toolTipData, this, view, childAdapterPosition))
                                        }
                                    }
                                } else {
                                    view.getNextSelectionButton()?.setVisibility(4)
                                    view.getPrevSelectionButton()?.setVisibility(4)
                                    reportTooltipView.setBackground(null)
                                }
                                (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setTooltipData(toolTipData)
                                (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setExpandMode(true)
                            } else {
                                view.getNextSelectionButton()?.setVisibility(4)
                                view.getPrevSelectionButton()?.setVisibility(4)
                                // In interactive mode without stored tooltip data, the default
                                // tooltip is rebuilt in expanded form on every pass.
                                properties.getReportData()?.getChartData()?.setDefaultTooltipData(tooltipUtils.updateTooltipData(chart, chart.getLastSelectedEntries(), properties, true))
                                val tooltipDataModel = properties.getReportData()?.getChartData()?.getDefaultTooltipData()
                                if (tooltipDataModel != null) {
                                    reportTooltipView.setBackground(null)
                                    (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setTooltipData(tooltipDataModel)
                                    (reportTooltipView.getAdapter() as? DashboardTooltipViewAdapter)?.setExpandMode(true)
                                }
                            }
                            childAt.invalidate()
                            reportTooltipView.getAdapter()?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Refresh the items after the last visible one
        lastPosition++
        val adapter = recyclerView.getAdapter()
        // Example: children at positions 3..6 with 10 items notify 7, 8 and 9.
        if (lastPosition < (adapter?.getItemCount() ?: 0)) {
            // The count is read once, so the loop bound stays fixed while items are notified.
            val itemCount = recyclerView.getAdapter()?.getItemCount() ?: 0
            while (lastPosition < itemCount) {
                recyclerView.getAdapter()?.notifyItemChanged(lastPosition)
                lastPosition = lastPosition + 1
            }
        }
        // Refresh the items before the first visible one
        if (firstVisiblePosition != null && firstVisiblePosition > 0) {
            // Items 0 up to, but not including, the first attached position are notified.
            for (n in 0 until firstVisiblePosition) {
                recyclerView.getAdapter()?.notifyItemChanged(n)
            }
        }
    }
}
