/*
 * Shows the drill path as one item per DrillInfo, labelled with its displayValue. Every item
 * except the last is an earlier level: it shows an indicator image, and a tap reports its position
 * to viewProtocol.drillPathSelected unless another operation is in progress. The last item is the
 * current level, with a highlighted background, no indicator and a click listener that does
 * nothing. Geo charts use fixed night or day colors and drawables; other chart types take their
 * colors from chartSecondaryViewColors.
 */
package com.zoho.dashboards.reportView

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties.Companion.isNightMode
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.dataModals.DrillInfo
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DrillPathRecyclerItemViewBinding
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol

import unnamed.ChartSecondaryColors
import androidx.core.content.ContextCompat
import unnamed.getViewThemeModal
import androidx.compose.ui.graphics.toArgb

class DrillPathViewAdapter(
    val reportProperties: ReportProperties?,
    private val viewProtocol: ReportPresenterToViewProtocol,
    val chartSecondaryViewColors: ChartSecondaryColors = ChartSecondaryColors(getViewThemeModal(isNightMode()))
) : RecyclerView.Adapter<CustomViewHolder>() {

    /**
     * The list reference is read once, at construction, and is empty when any link in the chain is
     * null. A later replacement of chartData's array is not seen here, though changes made in
     * place to the same list are.
     */
    private var drillInfoArray: ArrayList<DrillInfo> =  reportProperties?.reportData?.chartData?.drillInfoArray ?: arrayListOf()

    /**
     * Null properties or a null chart type count as not a geo chart.
     */
    private fun isGeoChart(): Boolean = reportProperties?.metaChartType?.isGeoChart() ?: false

    override fun getItemCount(): Int {
        return drillInfoArray.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val binding = DrillPathRecyclerItemViewBinding.bind(holder.itemView)
        // If position is past the end of the list, getOrNull returns null and the row is left as
        // it was.
        val drillInfo = drillInfoArray.getOrNull(position)
        drillInfo?.let { drillInfo_ ->
            binding.drillPathTitle.text = drillInfo_.displayValue
            // With three levels, positions 0 and 1 get the clickable ancestor styling and position
            // 2 gets the current-level styling.
            if (position < (drillInfoArray.size - 1)) {
                if (isGeoChart()){
                    val indicatorDrawable = if(isNightMode())
                        R.drawable.map_drill_path_indicator_night
                    else
                        R.drawable.map_drill_path_indicator_day
                    binding.drillPathImageView.setImageResource(indicatorDrawable)

                    binding.drillPathTitle.setTextColor(if(isNightMode()) Color.BLACK else Color.WHITE)

                    // Geo ancestor chips use a gray fill, #7B7B7B in night mode and #B7B7B7 by
                    // day; the text color and the third drawable argument also switch with night
                    // mode.
                    val color: Int = if (isNightMode()) {
                        Color.parseColor("#7B7B7B")
                    } else {
                        Color.parseColor("#B7B7B7")
                    }
                    binding.drillPathTitle.background = DrawableUtils.getDrawable(1.0 ,color,if(isNightMode()) Color.WHITE else Color.BLACK, 7.0)
                }
                else{
                    // Other charts tint the indicator drawable with the theme's secondary color.
                    val indicatorDrawable = binding.drillPathImageView.context.getDrawable(
                        R.drawable.drill_path_indicator
                    )
                    indicatorDrawable?.setTint(chartSecondaryViewColors.secondaryColor.toArgb())

                    binding.drillPathImageView.setImageDrawable(indicatorDrawable)


                    binding.drillPathTitle.background = DrawableUtils.getDrawable(1.0 ,
                        chartSecondaryViewColors.dividerColor.toArgb(),null, 7.0)
                    binding.drillPathTitle.setTextColor(chartSecondaryViewColors.viewThemeModal.primaryTextColor.toArgb())
                }
                // Taps are ignored while another operation is in progress. The position reported
                // is the one captured when this item was bound.
                holder.itemView.setOnClickListener{
                    if(viewProtocol.isAnotherOperationInProgress()){
                        return@setOnClickListener
                    }
                    viewProtocol.drillPathSelected(position)
                }
            } else {
                if (isGeoChart()){
                    binding.drillPathTitle.setTextColor(if(isNightMode()) Color.BLACK else Color.WHITE)
                    binding.drillPathTitle.background = DrawableUtils.getDrawable(1.0, ContextCompat.getColor(holder.itemView.context, com.zoho.zadashboards.R.color.AppHighLightColor), if(isNightMode()) Color.WHITE else Color.BLACK, 7.0)
                }
                else{
                    binding.drillPathTitle.setTextColor(chartSecondaryViewColors.viewThemeModal.primaryTextColor.toArgb())
                    binding.drillPathTitle.background = DrawableUtils.getDrawable(1.0 ,chartSecondaryViewColors.primaryColor.toArgb(),null, 7.0)
                }

                // Clearing the image and replacing the listener matters because a recycled view
                // may have been bound to an ancestor position before. Without this it would keep
                // that item's indicator and click handler.
                binding.drillPathImageView.background = null
                binding.drillPathImageView.setImageDrawable(null)
                holder.itemView.setOnClickListener { }
            }
        }
    }

    /**
     * The item is inflated against the parent for its layout params but not attached, because the
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = DrillPathRecyclerItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CustomViewHolder(binding.root)
    }

}
