/*
 * Fills a RecyclerView with one tooltip row per label for chart tooltips, reading labels, values,
 * colors and chart type from the shared tooltipData model. getItemCount and getItemViewType read
 * that model to decide how many rows there are and which layout they use. onCreateViewHolder
 * inflates the matching layout. onBindViewHolder sets text only on type 0 rows, then sets the
 * color marker and its margins on every row. Nothing in this class notifies the adapter when
 * tooltipData is replaced.
 */
package com.zoho.dashboards.dashboardView.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.TooltipDataModel

class MapTooltipViewAdapter : RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * Row count comes from tooltipLabels, so value and color lists shorter than it fall back to
     * the unknown-value text or to no marker.
     */
    var tooltipData = TooltipDataModel()

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Looked up before the type switch, so both layouts need a tooltipColorHolder view or the
        // !! throws.
        val colorHolder = holder.itemView.findViewById<ImageView>(R.id.tooltipColorHolder)!!
        when (holder.itemViewType) {
            0 -> {
                val label = holder.itemView.findViewById<TextView>(R.id.tooltipLabel)!!
                val value = holder.itemView.findViewById<TextView>(R.id.tooltipValue)!!
                val invertedTextColor = AppProperties.invertedTextColor
                label.setTextColor(invertedTextColor)
                value.setTextColor(invertedTextColor)
                label.textSize = 10f
                value.textSize = 10f
                // Used when the label or value list has no entry at this position, so uneven list
                // lengths do not throw.
                val defaultValue = holder.itemView.context.getString(R.string.tooltip_unknownValue)
                label.text = tooltipData.tooltipLabels.getOrNull(position) ?: defaultValue
                value.text = tooltipData.tooltipValues.getOrNull(position) ?: defaultValue
            }
        }
        tooltipData.tooltipColors.getOrNull(position)?.let { color ->
            if (color == 0) {
                colorHolder.setImageDrawable(null)
                (colorHolder.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginEnd = 0
                    marginStart =
                        (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                    colorHolder.layoutParams = this
                }
            } else {
                if (tooltipData.chartType.isGeoChart())
                    // GeoFilled charts get a 10dp-square drawable built from the inverted text
                    // color and the row color. Other geo charts use a map icon bitmap, and non-geo
                    // charts use the chart type's drawable tinted with the color.
                    if (tooltipData.chartType == DashboardsChartType.GeoFilled) {
                        colorHolder.setImageDrawable(
                            DrawableUtils.getDrawable(
                                1.0,
                                AppProperties.invertedTextColor,
                                color,
                                10.0
                            ).apply {
                                val size = (10.0 * Resources.getSystem().displayMetrics.density).toInt()
                                setSize(size, size)
                            }
                        )
                    } else {
                        colorHolder.setImageBitmap(MapUtils.getIcon(null, tooltipData.tooltipColors[position]))
                    }
                else colorHolder.setImageDrawable(TooltipUtils.getDrawable(tooltipData.chartType)?.apply {
                    setTint(color)
                })
                (colorHolder.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginEnd = (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                    marginStart =
                        (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                    colorHolder.layoutParams = this
                }
            }
        }
        // Handles rows past the end of tooltipColors, which the let block above skips; without
        // this, a recycled view would keep the previous row's marker and margins.
        if (tooltipData.tooltipColors.getOrNull(position) == null) {
            colorHolder.setImageDrawable(null)
            (colorHolder.layoutParams as? LinearLayout.LayoutParams)?.apply {
                marginEnd = 0
                marginStart =
                    (8.0 * Resources.getSystem().displayMetrics.density).toInt()
                colorHolder.layoutParams = this
            }
        }
        // Requests a fresh layout and redraw because the margins and the marker drawable may have
        // changed on a recycled view.
        holder.itemView.forceLayout()
        holder.itemView.invalidate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The default cell is inflated up front so any unknown view type still gets a view; types
        // 0 and 1 then inflate again.
        var view: View = inflater.inflate(R.layout.tooltip_default_cell_view, parent, false)
        when (viewType) {
            0 -> view = inflater.inflate(R.layout.tooltip_default_cell_view, parent, false)
            1 -> view = inflater.inflate(R.layout.tooltip_image_cell_view, parent, false)
        }
        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tooltipData.tooltipLabels.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // When the map legend is hidden, every row uses the image layout (type 1), whose text
            // views onBindViewHolder leaves untouched.
            !tooltipData.isMapLegendVisible -> 1
            else -> 0
        }
    }
}
