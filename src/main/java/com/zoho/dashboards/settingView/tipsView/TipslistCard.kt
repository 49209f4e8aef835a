/*
 * Holds one tip row. initialize runs once per holder: it wires a click that opens TipsActivity and
 * colors a divider view. bindView runs on every rebind: it maps a tip name to a
 * DashboardsChartType and a title string, and SelectedchartData supplies the image for that type.
 * The click handler reads tipsLabel when tapped, so it sends the name from the latest bindView
 * call.
 */
package com.zoho.dashboards.settingView.tipsView

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.databinding.TipslistcardBinding
import com.zoho.dashboards.reportView.SelectedchartData
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class TipslistCard(val binding: TipslistcardBinding, var presenter: SettingPresenter) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Name from the latest bindView; the click listener reads it at tap time, not when the
     * listener is created.
     */
    private var tipsLabel : String = ""
    private var cellPosition : Int = 0
    fun initialize(){
        with(itemView){
            // Set once per holder rather than per bind, so a recycled holder keeps a single
            // listener and needs no reset.
            binding.tipslistCard.setOnClickListener {
                val intent = Intent(itemView.context, TipsActivity::class.java)
                // Sends the raw list name, e.g. "TableView" for the table row, not the mapped
                // chart type.
                intent.putExtra("chart_type", tipsLabel)
                itemView.context.startActivity(intent)
            }
            // Theme is checked only when the holder is created, so a night-mode change reaches
            // only holders built after it.
            if (AppProperties.isNightMode()){
                binding.view4.setBackgroundColor(Color.parseColor("#202020"))
            }
            else{
                binding.view4.setBackgroundColor(Color.parseColor("#ebefef"))
            }
        }
    }
    fun bindView(tipsName : String, position: Int) {
        with(itemView){
            // Every branch of the when below, else included, overwrites these defaults.
            var titleText : String = ""
            var chartType = DashboardsChartType.None
            when(tipsName){
                // Chart Type with index of chart image, LabelText
                "Area" ,"SmoothArea"-> {
                    // SmoothArea shares the Area title but gets its own chart type, so only the
                    // image differs; Line and SmoothLine work the same way.
                    chartType = if (tipsName == "Area")  DashboardsChartType.Area else DashboardsChartType.SmoothArea
                    titleText = this.context.getString(R.string.tipsView_chart_title_area)
                }
                "Bar" -> {
                    chartType = DashboardsChartType.Bar
                    titleText = this.context.getString(R.string.tipsView_chart_title_bar)
                }
                "Grouped" ->{
                    chartType = DashboardsChartType.Grouped
                    titleText = this.context.getString(R.string.tipsView_chart_title_gBar)
                }
                "Line" , "SmoothLine"-> {
                    chartType = if (tipsName == "Line") DashboardsChartType.Line else DashboardsChartType.SmoothLine
                    titleText = this.context.getString(R.string.tipsView_chart_title_line)
                }
                "Bubble"-> {
                    chartType = DashboardsChartType.Bubble
                    titleText = this.context.getString(R.string.tipsView_chart_title_bubble)
                }

                "Scatter" -> {
                    chartType = DashboardsChartType.Scatter
                    titleText = this.context.getString(R.string.tipsView_chart_title_scatter)
                }
                "Stacked" ->{
                    chartType = DashboardsChartType.Stacked
                    titleText = this.context.getString(R.string.tipsView_chart_title_stacked)
                }
                "Funnel" ->{
                    chartType = DashboardsChartType.Funnel
                    titleText = this.context.getString(R.string.tipsView_chart_title_funnel)
                }
                "Pie" ->{
                    chartType = DashboardsChartType.Pie
                    titleText = this.context.getString(R.string.tipsView_chart_title_pie)
                }
                "Donut" -> {
                    chartType = DashboardsChartType.Donut
                    titleText = this.context.getString(R.string.tipsView_chart_title_donut)
                }
                "PackedBubble" -> {
                    chartType = DashboardsChartType.PackedBubble
                    titleText = this.context.getString(R.string.tipsView_chart_title_packedBubble)
                }
                "BubblePie" -> {
                    chartType = DashboardsChartType.BubblePie
                    titleText = this.context.getString(R.string.tipsView_chart_title_bubblepie)
                }
                "Web" ->{
                    chartType = DashboardsChartType.Web
                    titleText = this.context.getString(R.string.tipsView_chart_title_web)
                }
                "WebFill" ->{
                    chartType = DashboardsChartType.WebFill
                    titleText = this.context.getString(R.string.tipsView_chart_title_webFill)
                }
                "Table" -> {
                    // Matches only the exact name "Table", while the adapter's row uses a
                    // different spelling that is handled further down.
                    chartType = DashboardsChartType.Table
                    titleText = this.context.getString(R.string.tipsView_chart_title_tableView)
                }
                "Word" ->{
                    chartType = DashboardsChartType.Word
                    titleText = this.context.getString(R.string.tipsView_chart_title_word)
                }
                "Combo"->{
                    chartType = DashboardsChartType.Combo
                    titleText = this.context.getString(R.string.tipsView_chart_title_combo)
                }
                "HalfDonut"->{
                    chartType = DashboardsChartType.HalfDonut
                    titleText = this.context.getString(R.string.tipsView_chart_title_halfDonut)
                }
                "HGrouped"->{
                    chartType = DashboardsChartType.HGrouped
                    titleText = this.context.getString(R.string.tipsView_chart_title_hGBar)
                }
                "HStacked"->{
                    chartType = DashboardsChartType.HStacked
                    titleText = this.context.getString(R.string.tipsView_chart_title_hStacked)
                }
                "HBar"->{
                    chartType = DashboardsChartType.HBar
                    titleText = this.context.getString(R.string.tipsView_chart_title_hBar)
                }
                "HeatMap"->{
                    chartType = DashboardsChartType.HeatMap
                    titleText = this.context.getString(R.string.tipsView_chart_title_heatMap)
                }
                else ->{
                    // Any unmatched name falls back to the table type and title, so an unknown
                    // label still shows a real image and text instead of the None default.
                    chartType = DashboardsChartType.Table
                    titleText = this.context.getString(R.string.tipsView_chart_title_tableView)
                }
            }
            // A fresh SelectedchartData per bind serves only to look up the image; gerChartImage
            // returns a drawable resource id for the type.
            val selectedChartCard= SelectedchartData()
            selectedChartCard.chartType = chartType
            var chartImageIndex =  selectedChartCard.gerChartImage(chartType)
            // typeImageView is nullable in the binding, so ?. skips the image when the inflated
            // layout lacks that view; the title is still set.
            binding.typeImageView?.setImageResource(chartImageIndex)
            binding.tipslabel.setText(titleText)
            cellPosition = position
            // Trace: position 2 gives "Bubble", the Bubble type and the bubble title; a later tap
            // on this row then sends "Bubble".
            tipsLabel = tipsName
        }
    }
}
