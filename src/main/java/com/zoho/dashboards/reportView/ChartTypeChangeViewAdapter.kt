/*
 * Shows one card per entry in the SelectedchartData lists. Each card gets its icon, whether its
 * entry is the current chart type, and that entry's chart type, and the presenter is handed to
 * every card when it is created.
 */
package com.zoho.dashboards.reportView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.ChartchangecardBinding
import com.zoho.dashboards.reportView.presenter.ReportPresenter

// Adapter that renders the allowed chart type cards
class ChartTypeChangeViewAdapter(var presenter: ReportPresenter, var allowedchart : SelectedchartData) : RecyclerView.Adapter<ChartCard>(){

    override fun onBindViewHolder(holder: ChartCard, position: Int) {
        val isSelected = allowedchart.chartType == allowedchart.selectedChart[position]
        // Night mode picks the white image list and otherwise the black one, read at the same
        // position, so both lists must stay index-aligned with selectedChart.
        val image = if (AppProperties.isNightMode) allowedchart.selectedWhiteImage[position] else allowedchart.selectedBlackImage[position]
        holder.bindView(image, isSelected, allowedchart, allowedchart.selectedChart[position])
    }

    override fun getItemCount(): Int {
        return allowedchart.selectedChart.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartCard {
        val mLayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ChartchangecardBinding.inflate(mLayoutInflater, parent, false)
        val chartCard = ChartCard(itemBinding, presenter)
        chartCard.initialize()
        return chartCard
    }
}
