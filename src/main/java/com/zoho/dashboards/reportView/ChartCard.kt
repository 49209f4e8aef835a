/*
 * A RecyclerView view holder for one chart-type option in a chart picker list. bindView sets the
 * card's image, its content description, a transparent background and an underline bar that
 * appears only on the selected card. Tapping an unselected card writes its type into the shared
 * SelectedchartData and pushes it to presenter.chartTypeChange, so that observers of that value
 * react.
 */
package com.zoho.dashboards.reportView

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.databinding.ChartchangecardBinding
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.zadashboards.R
import androidx.core.content.ContextCompat

class ChartCard(val binding: ChartchangecardBinding,var presenter: ReportPresenter) : RecyclerView.ViewHolder(binding.getRoot()) {
    private var celltype = DashboardsChartType.None;

    fun bindView(
        chartImageId: Int,
        isSelected: Boolean,
        chartobj: SelectedchartData,
        celltype: DashboardsChartType
    ) {
        // The content description is the enum constant's toString text.
        itemView.contentDescription = celltype.toString()
        val chartcard = binding.chartCard;
        val chartimage = binding.chartimage;
        // The listener captures isSelected from this bind, and rebinding a recycled holder
        // replaces it. Tapping the card that is already selected does nothing.
        chartcard.setOnClickListener{v ->
            if(!isSelected){
                chartobj.chartType = celltype
                presenter.chartTypeChange.value = celltype
            }
        }
        chartimage.setImageResource(chartImageId)
        if (AppProperties.isNightMode) {
            // If no AppDelegate instance is available, the background is left unchanged.
            AppDelegate.getInstance()?.let {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.transparent
                    )
                )
            }
        }else{
            AppDelegate.getInstance()?.let {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.transparent
                    )
                )
            }
        }
        // The bar is white in night mode and black otherwise, so it contrasts with the theme.
        if (isSelected){
            binding.undercard.visibility = View.VISIBLE
            if (AppProperties.isNightMode) {
                binding.undercard.setBackgroundColor(Color.WHITE)
            }else{
                binding.undercard.setBackgroundColor(Color.BLACK)
            }
        }else{
            binding.undercard.visibility = View.GONE

        }
    }

    fun initialize(){

    }
}
