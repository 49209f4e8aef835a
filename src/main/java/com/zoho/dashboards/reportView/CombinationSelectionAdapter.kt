/*
 * Shows a row of combination chart type chips, led by an ALL chip, and changes which series types
 * of a combo chart are shown when they are tapped. Selection state lives in reportProperties'
 * chart data: comboTypes holds every available type, currentComboTypes holds the chosen ones, and
 * "all selected" means both lists have the same size. Each tap edits currentComboTypes, pushes it
 * to ChartUtils, updates the ZChart through filterAndEnableTypes with the previous selection, then
 * rebinds every row. Taps are ignored while the chart reports an animation or interaction in
 * progress, and no listeners are set in comment preview.
 */
package com.zoho.dashboards.reportView

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.presenter.ReportViewPresenter

class CombinationSelectionAdapter(val reportProperties: ReportProperties, val chart: ZChart, val presenter: ReportViewPresenter): RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * View type 0 marks the ALL chip at position 0 and type 1 marks every combo row;
     * onCreateViewHolder picks the layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            return 1
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the ALL chip only when there are two or more combo types: 3 types give
        // 4 rows, 1 type gives 1 row and a missing list gives 0.
        var chartTypes = reportProperties.reportData?.chartData?.comboTypes?.size ?: 0
        return if (chartTypes > 1) {
            chartTypes + 1
        } else {
            chartTypes
        }
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        if (position == 0) {
            val selectTextView = holder.itemView.findViewById<TextView>(R.id.allSelectionButton)!!
            // The ALL label takes one text colour when every type is selected and the other
            // otherwise, so it is recoloured on every rebind.
            if (isAllSelected()) {
                selectTextView.setTextColor(Color.parseColor("#3DC5C3"))
            } else {
                selectTextView.setTextColor(Color.parseColor("#7F7F7F7F"))
            }
            // In comment preview no click listener is set, leaving the chips display-only.
            if (!presenter.presenter.isCommentPreview) {
                holder.itemView.setOnClickListener(this::onAllSelectionClick)
            }
            return
        }
        // Combo rows are offset by one for the ALL chip; getOrNull makes a position past the end
        // of the list return without binding.
        val comboType = reportProperties.reportData?.chartData?.comboTypes?.getOrNull(position - 1) ?: return
        // While everything is selected no single chip shows as selected, so only the ALL chip is
        // highlighted; e.g. with comboTypes [Bar, Line] and both current, both chips are dimmed.
        val isSelected = !isAllSelected() && reportProperties.reportData?.chartData?.currentComboTypes?.contains(comboType) == true
        setImageView(holder, comboType, isSelected)
        if (!presenter.presenter.isCommentPreview) {
            holder.itemView.setOnClickListener { view -> onComboItemClick(comboType, view) }
        }
    }

    private fun onAllSelectionClick(view: View) {
        val chartData = presenter.presenter.chartView?.data?.userData as? ChartUserData
        // Ignores the tap while the chart reports an animation or interaction in progress, so the
        // selection cannot change mid-animation.
        if (chartData?.isAnimationOrInteractionInProgress == true) return
        if (!isAllSelected()) {
            // Captures the selection before the update so filterAndEnableTypes can compare it with
            // the new one.
            val oldSelectedComboTypes = reportProperties.reportData?.chartData?.currentComboTypes ?: arrayListOf()
            reportProperties.reportData?.chartData?.comboTypes = reportProperties.reportData?.chartData?.comboTypes ?: arrayListOf()
            ChartUtils.setComboChartSelectedCharts(reportProperties.reportData?.chartData?.currentComboTypes ?: arrayListOf())
            ChartUtils.filterAndEnableTypes(chart, reportProperties.reportData?.chartData?.comboTypes ?: arrayListOf(), oldSelectedComboTypes)
            // Rebinds every row because the ALL chip and all combo chips depend on the shared
            // selection.
            notifyDataSetChanged()
        }
    }

    private fun onComboItemClick(comboType: DashboardsChartType, view: View) {
        val chartData = presenter.presenter.chartView?.data?.userData as? ChartUserData
        if (chartData?.isAnimationOrInteractionInProgress == true) return
        // The old selection is copied into a new list because currentComboTypes is edited in place
        // below; passing the same list would leave filterAndEnableTypes with no earlier state to
        // compare.
        val oldSelectedComboTypes = arrayListOf<DashboardsChartType>()
        oldSelectedComboTypes.addAll(reportProperties.reportData?.chartData?.currentComboTypes ?: arrayListOf())
        // From the all-selected state a tap narrows the view to just that type, e.g. [Bar, Line,
        // Area] all current and Line tapped gives [Line].
        if (isAllSelected()) {
            reportProperties.reportData?.chartData?.currentComboTypes = arrayListOf(comboType)
        } else if (!isAllSelected()) {
            // Otherwise the tap toggles the type. Removing the last one refills the list with
            // every combo type, so the selection is never left empty and falls back to ALL, e.g.
            // [Line] with Line tapped gives [Bar, Line, Area].
            if (reportProperties.reportData?.chartData?.currentComboTypes?.contains(comboType) == true) {
                reportProperties.reportData?.chartData?.currentComboTypes?.remove(comboType)
                if (reportProperties.reportData?.chartData?.currentComboTypes?.isEmpty() == true) {
                    reportProperties.reportData?.chartData?.currentComboTypes?.addAll(reportProperties.reportData?.chartData?.comboTypes ?: arrayListOf())
                }
            } else {
                reportProperties.reportData?.chartData?.currentComboTypes?.add(comboType)
            }
        }
        // After the selection changes, the selected charts go to ChartUtils, the combo event
        // listeners are set again with the single-series flag, and the chart is filtered against
        // the earlier selection, in that order.
        ChartUtils.setComboChartSelectedCharts(reportProperties.reportData?.chartData?.currentComboTypes ?: arrayListOf())
        ChartUtils.setEventListeners(chart, DashboardsChartType.Combo, presenter, false, presenter, isSingleSeries = reportProperties.reportData?.chartData?.isSingleSeries() ?: false)
        ChartUtils.filterAndEnableTypes(chart, reportProperties.reportData?.chartData?.comboTypes ?: arrayListOf(), oldSelectedComboTypes)
        notifyDataSetChanged()
    }

    // Check if every supported type is selected (used to toggle the "ALL" chip)
    private fun isAllSelected(): Boolean {
        // If both lists are null, the two sizes are null and equal, so this reports true; only
        // counts are compared, not contents.
        val selectedTypeCount = reportProperties.reportData?.chartData?.currentComboTypes?.size
        val actualTypeCount = reportProperties.reportData?.chartData?.comboTypes?.size
        return selectedTypeCount == actualTypeCount
    }
    // Map each combination option to its icon and selected/unselected alpha
    private fun setImageView(holder: CustomViewHolder, type: DashboardsChartType, isSelected: Boolean) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.combinationSelectorImage)?: return
        // Stays null for types outside the listed families, so the background set on an earlier
        // bind is kept and only the alpha changes.
        var resourceId: Int? = null
        // Selected chips use one selected drawable per family at full opacity, with Bar, Stacked
        // and Grouped sharing the same one.
        if (isSelected) {
            when (type) {
                DashboardsChartType.Bar,
                DashboardsChartType.Stacked,
                DashboardsChartType.Grouped -> {
                    resourceId = R.drawable.bar_on
                }
                DashboardsChartType.SArea,
                DashboardsChartType.SmoothArea,
                DashboardsChartType.Area,
                DashboardsChartType.SSmoothArea -> {
                    resourceId = R.drawable.area_selected
                }
                DashboardsChartType.Line,
                DashboardsChartType.SmoothLine,
                DashboardsChartType.StepLine -> {
                    resourceId = R.drawable.line_selected
                }
                DashboardsChartType.Bubble -> {
                    resourceId = R.drawable.bubble_selected
                }
                DashboardsChartType.Scatter -> {
                    resourceId = R.drawable.scattered_selected
                }
                DashboardsChartType.BubblePie -> {
                    resourceId = R.drawable.ic_bubble_pie_selected
                }
                else -> {}
            }
            if (resourceId != null) {
                imageView.setBackgroundResource(resourceId)
            }
            imageView.alpha = 1f
        } else {
            // Unselected chips pick from whiteImage in night mode or blackImage otherwise, by
            // family index: 0 Bar/Stacked, 1 Grouped, 2 line types, 3 area types, 4 Bubble, 5
            // Scatter, 6 BubblePie.
            if (AppProperties.isNightMode) {
                when (type) {
                    DashboardsChartType.Bar,
                    DashboardsChartType.Stacked -> {
                        resourceId = whiteImage[0]
                    }
                    DashboardsChartType.Grouped -> {
                        resourceId = whiteImage[1]
                    }
                    DashboardsChartType.Line,
                    DashboardsChartType.SmoothLine,
                    DashboardsChartType.StepLine -> {
                        resourceId = whiteImage[2]
                    }
                    DashboardsChartType.Area,
                    DashboardsChartType.SmoothArea,
                    DashboardsChartType.SArea,
                    DashboardsChartType.SSmoothArea -> {
                        resourceId = whiteImage[3]
                    }
                    DashboardsChartType.Bubble -> {
                        resourceId = whiteImage[4]
                    }
                    DashboardsChartType.Scatter -> {
                        resourceId = whiteImage[5]
                    }
                    DashboardsChartType.BubblePie -> resourceId = whiteImage[6]
                    else -> {}
                }
            } else {
                when (type) {
                    DashboardsChartType.Bar,
                    DashboardsChartType.Stacked -> {
                        resourceId = blackImage[0]
                    }
                    DashboardsChartType.Grouped -> {
                        resourceId = blackImage[1]
                    }
                    DashboardsChartType.Line,
                    DashboardsChartType.SmoothLine,
                    DashboardsChartType.StepLine -> {
                        resourceId = blackImage[2]
                    }
                    DashboardsChartType.Area,
                    DashboardsChartType.SmoothArea,
                    DashboardsChartType.SArea,
                    DashboardsChartType.SSmoothArea -> {
                        resourceId = blackImage[3]
                    }
                    DashboardsChartType.Bubble -> {
                        resourceId = blackImage[4]
                    }
                    DashboardsChartType.Scatter -> {
                        resourceId = blackImage[5]
                    }
                    DashboardsChartType.BubblePie -> resourceId = blackImage[6]
                    else -> {}
                }
            }
            if (resourceId != null) {
                imageView.setBackgroundResource(resourceId)
            }
            // Unselected chips are drawn at 30 percent opacity so the selected ones stand out.
            imageView.alpha = 0.3f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val mLayoutInflater = LayoutInflater.from(parent.context)
        // viewType 0 from getItemViewType inflates the ALL chip layout and any other value the
        // combo item layout; both are wrapped in the same CustomViewHolder type.
        val view = if (viewType == 0) {
            mLayoutInflater.inflate(R.layout.combination_all_selection, parent, false)
        } else {
            mLayoutInflater.inflate(R.layout.combination_selection_item, parent, false)
        }
        return CustomViewHolder(view)
    }

    /**
     * Used in night mode. Its index order must match the when branches in setImageView and stay
     * the same as blackImage, since both are read by the same indices.
     */
    private val whiteImage: Array<Int> = arrayOf(
        R.drawable.bar,
        R.drawable.g_bar,
        R.drawable.line,
        R.drawable.area,
        R.drawable.bubble,
        R.drawable.scattered,
        R.drawable.ic_bubble_pie_white
    )
    /**
     * Used when night mode is off; it holds seven entries read at indices 0 to 6, in the same
     * order as whiteImage.
     */
    private val blackImage: Array<Int> = arrayOf(
        R.drawable.bar_black,
        R.drawable.g_bar_black,
        R.drawable.line_black,
        R.drawable.area_black,
        R.drawable.bubble_black,
        R.drawable.scattered_black,
        R.drawable.ic_bubble_pie_black
    )
}
