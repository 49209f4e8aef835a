/*
 * Renders one row of the trash list with the item's name, an icon chosen by its list type and its
 * deletion time, and drives a multi-select mode. Selection state lives in the adapter as
 * isLonPressed and selectedIDs. Each bind reads that state, and each click writes it and then
 * refreshes the whole adapter so every row redraws. A long press outside selection mode starts
 * selection with this row chosen. Inside selection mode, a tap toggles this row's id.
 */
package com.zoho.dashboards.settingView.views

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.dataModals.TrashDashboardData
import com.zoho.dashboards.databinding.TrashcardBinding
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.logs.DashboardLogger
import com.zoho.dashboards.settingView.presenter.SettingPresenter

class Trashviewcard(val binding: TrashcardBinding, var presenter: SettingPresenter) : RecyclerView.ViewHolder(binding.root) {

    private var dashboard = TrashDashboardData()
    private var cellPosition: Int = 0

    fun init(){
        if(AppProperties.isNightMode()) {
            binding.view5.setBackgroundColor(Color.parseColor("#202020"))
        }else{
            binding.view5.setBackgroundColor(Color.parseColor("#ebefef"))
        }
    }
    /**
    Binding data to Dashboards cell
     */
    fun bindView(dashboard: TrashDashboardData,adpater:TrashAdapter) {
        binding.dashboardName.setText(dashboard.name)
        (when (dashboard.viewType) {
            ListDataType.Dashboard  -> { binding.typeImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.dashboard_icon)) }
            ListDataType.Report     -> { binding.typeImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.report_icon)) }
            else                   -> {  binding.typeImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.workspace_icon)) }
        })
        // deletedTime is a string: if it parses as a number it is passed to getTimeAgo as a time,
        // otherwise it is shown as text with "Deleted " removed, so "Deleted yesterday" becomes
        // "yesterday".
        var time: Long? = dashboard.deletedTime.toLongOrNull()
        if (time == null) {
            binding.time.setText(dashboard.deletedTime.replace("Deleted ",""))
        } else {
            binding.time.setText(DashboardUtils.getTimeAgo(time))
        }
        // In selection mode exactly one of the two check icons shows, depending on whether this
        // row's id is in selectedIDs.
        if (adpater.isLonPressed) {
            if (adpater.selectedIDs.contains(dashboard.id)) {
                binding.checkOff.visibility = View.INVISIBLE
                binding.checkOn.visibility = View.VISIBLE
            } else {
                binding.checkOff.visibility = View.VISIBLE
                binding.checkOn.visibility = View.INVISIBLE
            }
            itemView.setOnClickListener {
                if (adpater.selectedIDs.contains(dashboard.id)) {
                    adpater.selectedIDs.remove(dashboard.id)
                } else {
                    adpater.selectedIDs.add(dashboard.id)
                }
                // Refreshes every row, not just this one, so all check icons rebind from the
                // updated set.
                adpater.notifyDataSetChanged()
            }
        }else {
            // Every bind outside selection mode empties the shared selection set, so ids never
            // survive leaving selection mode.
            adpater.selectedIDs.clear()
            binding.checkOff.visibility = View.INVISIBLE
            binding.checkOn.visibility = View.INVISIBLE
            itemView.setOnLongClickListener {
                adpater.isLonPressed = true
                adpater.selectedIDs.add(dashboard.id)
                // A negative selectedposition means no row is marked, so recoverSwipeItem runs
                // only when one is.
                if (adpater.selectedposition >= 0) {
                    DashboardLogger.d("CREATION","longpress true")
                    adpater.recoverSwipeItem()
                }
                adpater.notifyDataSetChanged()
                adpater.trashactivity.updateToolbar(adpater.isLonPressed)
                // Returning true consumes the long press, so no click fires after it.
                true
            }
        }
    }

    /**
    Binding cell position
     */
    fun bindCell(dashboard: TrashDashboardData,position: Int) {
        cellPosition = position
        this.dashboard = dashboard
    }
}
