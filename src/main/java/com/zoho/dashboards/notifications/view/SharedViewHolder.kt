/*
 * Binds one shared dashboard or report entry into a list row and opens it when the row is tapped.
 * setupView picks the icon by isDashboard, shows displayName, colours the separator from
 * AppProperties, then sets a click listener that starts DashboardActivity or ReportViewActivity
 * with the item's ids and the isFromNotificationView flag. Each call replaces the previous
 * listener, so a recycled row opens only the item it was last bound to.
 */
package com.zoho.dashboards.notifications.view

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.databinding.SharedViewsListItemBinding
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.zdcore.notification.ShareViewModal

class SharedViewHolder(val binding : SharedViewsListItemBinding) : RecyclerView.ViewHolder(binding.root){
    /**
     * Must run on every bind, because it resets the icon, title, separator colour and click
     * listener, so nothing from an earlier item survives recycling.
     */
    fun setupView(shareViewModal : ShareViewModal){
        if (shareViewModal.isDashboard()) {
            binding.viewTypeImage.setImageResource(R.drawable.dashboard_icon)
        } else {
            binding.viewTypeImage.setImageResource(R.drawable.report_icon)
        }
        binding.sharedViewTitle.text = shareViewModal.displayName
        binding.sharedItemSeparator.setBackgroundColor(AppProperties.notificationSettingsSeparatorColor)
        // The lambda captures shareViewModal, so a tap opens whatever item this holder was last
        // bound to.
        itemView.setOnClickListener{
            if (shareViewModal.isDashboard()) {
                val intent =Intent(itemView.context, DashboardActivity::class.java)
                // toLongOrNull gives null when viewId is not a numeric string such as "123", so
                // the extra then carries no usable id.
                intent.putExtra("dashboardId", shareViewModal.viewId.toLongOrNull())
                intent.putExtra("workspaceId", shareViewModal.workspaceId)
                intent.putExtra("isFromNotificationView", true)
                itemView.context.startActivity(intent)

            } else {
                val intent =Intent(itemView.context, ReportViewActivity::class.java)
                intent.putExtra("reportId", shareViewModal.viewId.toLongOrNull())
                intent.putExtra("workspaceId", shareViewModal.workspaceId)
                // A viewType of 3 sends "Pivot", and every other value, for example 0, sends
                // "None".
                intent.putExtra("viewType" , if (shareViewModal.viewType == 3) "Pivot" else "None")
                intent.putExtra("viewName" , shareViewModal.displayName)
                intent.putExtra("isFromNotificationView", true)
                itemView.context.startActivity(intent)
            }
        }
    }
}
