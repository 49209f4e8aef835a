/*
 * Binds one ShareViewModal into a list row. It sets an icon for a dashboard or a report, the title
 * text and the separator color, then installs a tap handler that opens the matching screen with
 * the view and workspace ids. isDashboard decides both the icon and the tap target, so the two
 * always agree.
 */
package com.zoho.dashboards.notifications

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.reportView.ReportViewActivity

class SharedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setupView(shareViewModal: ShareViewModal) {
        if (shareViewModal.isDashboard()) {
            itemView.findViewById<ImageView?>(R.id.viewTypeImage)?.setImageResource(R.drawable.dashboard_icon)
        } else {
            itemView.findViewById<ImageView?>(R.id.viewTypeImage)?.setImageResource(R.drawable.report_icon)
        }
        itemView.findViewById<TextView?>(R.id.sharedViewTitle)?.text = shareViewModal.displayName
        itemView.findViewById<View?>(R.id.sharedItemSeparator)?.setBackgroundColor(AppProperties.notificationSettingsSeparatorColor)
        // The listener captures this modal, so binding a recycled row again replaces it with a
        // listener for the new item.
        itemView.setOnClickListener {
            if (shareViewModal.isDashboard()) {
                val intent = Intent(itemView.context, DashboardActivity::class.java)
                // viewId is parsed as a Long, and a non-numeric id such as "abc" yields null
                // rather than throwing.
                intent.putExtra("dashboardId", shareViewModal.viewId.toLongOrNull())
                intent.putExtra("workspaceId", shareViewModal.workspaceId)
                intent.putExtra("isFromNotificationView", true)
                itemView.context.startActivity(intent)
            } else {
                val intent = Intent(itemView.context, ReportViewActivity::class.java)
                intent.putExtra("reportId", shareViewModal.viewId.toLongOrNull())
                intent.putExtra("workspaceId", shareViewModal.workspaceId)
                intent.putExtra("isFromNotificationView", true)
                itemView.context.startActivity(intent)
            }
        }
    }
}
