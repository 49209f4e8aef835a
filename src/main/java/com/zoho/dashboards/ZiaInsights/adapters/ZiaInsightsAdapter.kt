/*
 * Shows a list of insight groups. Each row holds an optional title, a separator line and a nested
 * list of that group's messages, which ZiaInsightMsgAdapter draws.
 */
package com.zoho.dashboards.ZiaInsights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.ZiaInsights.OldZiaInsightGroupData
import com.zoho.dashboards.common.AppProperties
import java.util.Objects

class ZiaInsightsAdapter( val cntxt: FragmentActivity, val insightGroupValue:ArrayList<OldZiaInsightGroupData>, val isFromAskZia: Boolean, val orgId:Long?, val statusBarColor: Int?):RecyclerView.Adapter<ZiaInsightsAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return insightGroupValue.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The title is shown only when it is neither null nor empty, with a newline after it;
        // otherwise the view is hidden with GONE. Rows are reused, so both branches set the
        // visibility.
        if(insightGroupValue[position].groupTitle!=null && insightGroupValue[position].groupTitle!=""){
            holder.insightsMsg.visibility = View.VISIBLE
            holder.insightsMsg.setTextColor(AppProperties.textColor)
            holder.insightsMsg.text= insightGroupValue[position].groupTitle+"\n"
        }else holder.insightsMsg.visibility = View.GONE
        // The separator takes its colour from AppProperties on every bind.
        holder.line.setBackgroundColor(AppProperties.zialineColor)

        // Each bind creates a new message adapter for this group. It passes on the same activity,
        // Ask Zia flag, org id and status bar colour.
        holder.recyclerView.adapter = ZiaInsightMsgAdapter(cntxt,insightGroupValue[position].insightsGroupValue, isFromAskZia, orgId, statusBarColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.insights_data_holder, parent, false)
        return ItemViewHolder(Objects.requireNonNull(view))
    }


    /**
     * Looks up the row's views once when the holder is made, so the inflated layout must contain
     * insightMsg, recycle and line.
     */
    class ItemViewHolder(private val view: View):RecyclerView.ViewHolder(view) {
       val insightsMsg = view.findViewById<TextView>(R.id.insightMsg)
       val recyclerView = view.findViewById<RecyclerView>(R.id.recycle)
       val line = view.findViewById<View>(R.id.line)
    }
}
