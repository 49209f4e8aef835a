/*
 * Binds one tooltip row per label, in one of two layouts: an expanded row with color marker, label
 * and value, or a compact row with only marker and label. The expanded layout is used when expand
 * mode is on, either on the adapter or on the model, and the screen is portrait or the chart is a
 * widget. getItemViewType and onBindViewHolder both use this test, and onCreateViewHolder inflates
 * the layout for each view type. During binding, the text size and row margins depend on position,
 * the selection flags and the label count. The marker is then set from the row's color.
 */
package com.zoho.dashboards.dashboardView.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.reportView.presenter.TooltipDataModel

import android.view.ViewGroup.MarginLayoutParams as ChildLayoutParams

class DashboardTooltipViewAdapter : RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * Labels set the item count. Values and colors are read at the same index and may be shorter
     * than the labels.
     */
    var tooltipData: TooltipDataModel = TooltipDataModel()
    /**
     * This flag is ORed with the model's own flag to pick the layout. Only this adapter flag
     * enables the larger text and the outer margins.
     */
    var expandMode: Boolean = false
    private var parentRecyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        return tooltipData.tooltipLabels.size
    }

    /**
     * Returns 1 for the expanded layout and 0 for the compact one. It must match the test in
     * onBindViewHolder so that the looked-up ids exist in the inflated view. For example,
     * expandMode true in landscape on a non-widget chart gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((expandMode || tooltipData.expandMode) && (!AppDelegate.isLandscape() || tooltipData.chartType.isWidget())) 1 else 0
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val colorHolderView: ImageView?
        val labelTextView: TextView?
        val valueTextView: TextView?
        if ((expandMode || tooltipData.expandMode) && (!AppDelegate.isLandscape() || tooltipData.chartType.isWidget())) {
            val layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )

            colorHolderView =
                holder.itemView.findViewById(R.id.dashboardExpandedTooltipColorHolder)
            labelTextView =
                holder.itemView.findViewById(R.id.dashboardExpandedTooltipLabel)
            valueTextView =
                holder.itemView.findViewById(R.id.dashboardExpandedTooltipValue)

            // Text defaults to 10sp. It grows below only when an entry is selected and the adapter
            // is in expand mode.
            labelTextView?.textSize = 10f
            valueTextView?.textSize = 10f

            if (tooltipData.entrySelection && expandMode) {
                labelTextView?.textSize = 12f
                valueTextView?.textSize = 12f

                // The size follows the label count: one label gets 16sp, two get 14sp, and more
                // get 12sp.
                if (!tooltipData.dataSetSelection || expandMode) {
                    when (tooltipData.tooltipLabels.size) {
                        1 -> {
                            labelTextView?.textSize = 16f
                            valueTextView?.textSize = 16f
                        }

                        2 -> {
                            labelTextView?.textSize = 14f
                            valueTextView?.textSize = 14f
                        }

                        else -> {
                            labelTextView?.textSize = 12f
                            valueTextView?.textSize = 12f
                        }
                    }
                }
                // 8dp is turned into pixels with the system density. For example, a density of
                // 2.75 gives 22px.
                layoutParams.marginStart =
                    (Resources.getSystem().displayMetrics.density * 8.0).toInt()
                layoutParams.marginEnd =
                    (Resources.getSystem().displayMetrics.density * 8.0).toInt()
            } else {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
            }

            // The first row gets 20dp above it when a data set is also selected, and 8dp
            // otherwise. The second of exactly two rows gets 6dp, and every other row gets none.
            if (position == 0 && expandMode && tooltipData.entrySelection) {
                if (tooltipData.dataSetSelection) {
                    layoutParams.topMargin =
                        (Resources.getSystem().displayMetrics.density * 20.0).toInt()
                } else {
                    layoutParams.topMargin =
                        (Resources.getSystem().displayMetrics.density * 8.0).toInt()

                }
            } else if (position == 1 && tooltipData.tooltipLabels.size == 2 && tooltipData.entrySelection) {
                layoutParams.topMargin =
                    (Resources.getSystem().displayMetrics.density * 6.0).toInt()
            } else{
                layoutParams.topMargin = 0
            }
            // In expand mode the last row gets 8dp below it. Every other case gets 4dp.
            if (position == tooltipData.tooltipLabels.size - 1 && expandMode) {
                layoutParams.bottomMargin =
                    (Resources.getSystem().displayMetrics.density * 8.0).toInt()
            } else {
                layoutParams.bottomMargin =
                    (Resources.getSystem().displayMetrics.density * 4.0).toInt()
            }

            holder.itemView.layoutParams = layoutParams
            // If there is no value at this index, placeholder text is shown instead of throwing.
            valueTextView?.text = tooltipData.tooltipValues.getOrNull(position) ?: "Not Found"
        } else {
            // Compact rows wrap their width and keep only an 8dp end margin. There is no value
            // view, so no value text is set.
            val layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )

            colorHolderView =
                holder.itemView.findViewById(R.id.dashboardTooltipColorHolder)
            labelTextView =
                holder.itemView.findViewById(R.id.dashboardTooltipLabel)
            valueTextView = null

            layoutParams.marginEnd =
                (Resources.getSystem().displayMetrics.density * 8.0).toInt()

            holder.itemView.layoutParams = layoutParams
        }

        // The label is set for both layouts, with placeholder text if no label exists at this
        // index.
        val dataLabel = tooltipData.tooltipLabels.getOrNull(position) ?: "Not Found"
        labelTextView?.text = dataLabel

        // A null or 0 color clears the marker and its end margin so the label sits flush. Any
        // other color styles the marker.
        val dataColor = tooltipData.tooltipColors.getOrNull(position)
        if (dataColor != null) {
            if (dataColor != 0) {
                // If the row's label equals the localized target string on a widget chart, it gets
                // a 12dp by 2dp bar from DrawableUtils instead of the chart-type marker.
                if (tooltipData.tooltipLabels.getOrNull(position) == holder.itemView.context.getString(R.string.tooltipView_target) && tooltipData.chartType.isWidget()) {
                    val drawable =
                        DrawableUtils.getDrawable(1.0, dataColor, dataColor, null)
                    drawable.setSize(
                        (Resources.getSystem().displayMetrics.density * 12.0).toInt(),
                        (Resources.getSystem().displayMetrics.density * 2.0).toInt()
                    )
                    colorHolderView?.setImageDrawable(drawable)
                } else {
                    // The marker shape comes from the chart type and is tinted with the row color.
                    // A null drawable leaves the holder empty.
                    val drawable = TooltipUtils.getDrawable(tooltipData.chartType)
                    drawable?.setTint(dataColor)
                    colorHolderView?.setImageDrawable(drawable)
                }
                // This sets a 4dp gap between the marker and the label.
                val marginLayoutParams = colorHolderView?.layoutParams as? ChildLayoutParams
                marginLayoutParams?.marginEnd =
                    (Resources.getSystem().displayMetrics.density * 4.0).toInt()
                colorHolderView?.layoutParams = marginLayoutParams
            } else {
                colorHolderView?.setImageDrawable(null)
                val marginLayoutParams = colorHolderView?.layoutParams as? ChildLayoutParams
                marginLayoutParams?.marginEnd = 0
                colorHolderView?.layoutParams = marginLayoutParams
            }
        } else {
            colorHolderView?.setImageDrawable(null)
            val marginLayoutParams = colorHolderView?.layoutParams as? ChildLayoutParams
            marginLayoutParams?.marginEnd = 0
            colorHolderView?.layoutParams = marginLayoutParams
        }
        // Marks the row for layout and redraw so a reused view picks up its new text sizes and
        // margins.
        holder.itemView.forceLayout()
        holder.itemView.invalidate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        parentRecyclerView = parent as? RecyclerView
        val inflater = LayoutInflater.from(parent.context)
        // viewType 1 inflates the expanded layout and any other value the compact one.
        // attachToRoot is false because RecyclerView adds the view itself.
        return if (viewType == 1) {
            CustomViewHolder(
                inflater.inflate(
                    R.layout.dashboard_tooltip_expanded_view,
                    parent,
                    false
                )
            )
        } else {
            CustomViewHolder(inflater.inflate(R.layout.dashboard_tooltip_view, parent, false))
        }
    }
}
