/*
 * Lists the strings of one tooltip and styles each row by the tooltip style. Ordered rows get a
 * number and a line, unordered rows get only rounded corners and the separator background, and any
 * other style keeps the report background.
 */
package com.zoho.dashboards.ZiaInsights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.ZiaInsights.OldZiaInsightTooltipStyle
import com.zoho.dashboards.common.AppProperties
import java.util.Objects

/**
 * toolTipStyle is fixed for the whole adapter, so every row is styled the same way.
 */
class ZiaToolTipAdapter(val toolTipStyle: OldZiaInsightTooltipStyle, val tooltipValue:ArrayList<String>):RecyclerView.Adapter<ZiaToolTipAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return tooltipValue.size
    }

    /**
     * The report background is set first as the default, and the ordered and unordered branches
     * then replace it with the separator colour.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.toolTipHolder.setBackgroundColor(AppProperties.reportViewBackgroundColor)
        val separatorColor = AppProperties.separatorColor
        if (toolTipStyle ==OldZiaInsightTooltipStyle.ordered){
            holder.number.visibility= View.VISIBLE
            // Numbers start at 1, so position 0 shows "1".
            holder.number.text = (position+1).toString()
            holder.tooltipCard.radius = 27.5F
            holder.number.setTextColor(AppProperties.textColor)
            holder.toolTipHolder.setBackgroundColor(separatorColor)
            holder.line.visibility = View.VISIBLE
            holder.line.setBackgroundColor(AppProperties.ziaTooltiplineColor)

        }else if(toolTipStyle== OldZiaInsightTooltipStyle.unordered) {
            holder.tooltipCard.radius = 27.5F
            holder.toolTipHolder.setBackgroundColor(separatorColor)
        }
        holder.insightsMsg.text = tooltipValue[position]
        holder.insightsMsg.setTextColor(AppProperties.textColor)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.insights_tooltip_holder, parent, false)
        return ItemViewHolder(Objects.requireNonNull(view))
    }

    /**
     * Holds the row's five views. The ordered style is the only branch that makes number and line
     * visible.
     */
    class ItemViewHolder(private val view: View):RecyclerView.ViewHolder(view) {
        val insightsMsg = view.findViewById<TextView>(R.id.insightMsg)
        val number = view.findViewById<TextView>(R.id.number)
        val line = view.findViewById<View>(R.id.line)
        val toolTipHolder = view.findViewById<ConstraintLayout>(R.id.toolTipHolder)
        val tooltipCard = view.findViewById<CardView>(R.id.tooltipCard)
    }
}
