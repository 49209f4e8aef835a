/*
 * Lists a drill column's time operations as tappable cards. The flag given at construction chooses
 * the absolute list or the relative list, and both the item count and each bound row read that
 * same list. Tapping a row reports the column and that row's operation to the delegate. Each row
 * is also styled, with a start margin on the first card only and a stroked background that follows
 * night mode.
 */
package com.zoho.dashboards.reportView

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.DrillUtils
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.dataModals.DrillColumnInfo
import com.zoho.dashboards.databinding.TimeListViewRecyclerItemBinding
import java.util.Objects

class TimeListAdapter(private val drillColumnInfo: DrillColumnInfo, private val isActualList: Boolean, private val delegate: TimeListDelegate?) : RecyclerView.Adapter<CustomViewHolder>() {
    override fun getItemCount(): Int {
        // The count is 0 when operations or the chosen list is null.
        return if (isActualList) drillColumnInfo.operations?.absDrill?.size ?: 0 else drillColumnInfo.operations?.relDrill?.size
                ?: 0
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val listViewRecyclerItemBinding = TimeListViewRecyclerItemBinding.bind(holder.itemView)
        if (isActualList) {
            // getOrNull returns null for an out-of-range position instead of throwing, and a
            // missing item leaves the row's title and click listener unchanged.
            val absolute = drillColumnInfo.operations?.absDrill?.getOrNull(position)
            if (absolute != null) {
                listViewRecyclerItemBinding.timeOperationTitle.text = DrillUtils.formatString(absolute)
                holder.itemView.setOnClickListener {
                    delegate?.timeListSelected(drillColumnInfo, absolute)
                }
            }
        } else {
            val relative = drillColumnInfo.operations?.relDrill?.getOrNull(position)
            if (relative != null) {
                listViewRecyclerItemBinding.timeOperationTitle.text = DrillUtils.formatString(relative)
                holder.itemView.setOnClickListener {
                    delegate?.timeListSelected(drillColumnInfo, relative)
                }
            }
        }
        var params: RecyclerView.LayoutParams? = listViewRecyclerItemBinding.timeListViewLayout.getLayoutParams() as? RecyclerView.LayoutParams
        // Holders are recycled, so the margin is set on every bind. The first card gets 20 dp,
        // converted with the system density (20 × 3.0 = 60 px at density 3). Every other card gets
        // 0, which clears a margin left over from position 0.
        if (position == 0) {
            if (params != null) {
                params.marginStart = (Resources.getSystem().getDisplayMetrics().density * 20.0).toInt()
            }
        } else {
            if (params != null) {
                params.marginStart = 0
            }
        }
        listViewRecyclerItemBinding.timeListViewLayout.setLayoutParams(params)
        // The stroke is a translucent white in night mode and a translucent black otherwise, drawn
        // over a dark or white fill.
        val stroke: Int = if (AppProperties.isNightMode) Color.parseColor("#2EFFFFFF") else Color.parseColor("#2E000000")
        val fillColor: Int = Color.parseColor(if (AppProperties.isNightMode) "#151515" else "#FFFFFF")
        listViewRecyclerItemBinding.timeListViewLayout.setBackground(DrawableUtils.getDrawable(1.0, stroke, fillColor, 13.0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val itemBinding =
                TimeListViewRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return CustomViewHolder(Objects.requireNonNull(itemBinding.root))
    }
}
