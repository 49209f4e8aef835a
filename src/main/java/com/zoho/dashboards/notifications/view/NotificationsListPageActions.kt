/*
 * Updates the notifications list screen in response to list actions. It switches the list adapter
 * into and out of a selection-based edit mode, reloads notifications for the holder's selected
 * filter, and passes a chosen notification to the holder's actions. State is shared with the
 * holder (the filter, the title swap, the actions) and with the adapter, whose edit flag and
 * selection list are changed here before the adapter is told to redraw.
 */
package com.zoho.dashboards.notifications.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zoho.dashboards.databinding.NotificationsListPageBinding
import com.zoho.dashboards.notifications.NotificationListViewAdapter
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationModal

class NotificationsListPageActions(
    private val notificationsList: RecyclerView,
    private val closeButton: ImageView,
    private val deleteIcon: ImageView,
    private val preferenceSettingsIcon: ImageView,
    private val navigationBackIcon: ImageView,
    private val navigationTitle: TextView,
    private val isLargeScreen: Boolean,
    private val holder: NotificationPageHolder,
    private val notificationsRefresh: SwipeRefreshLayout,
    private val binding: NotificationsListPageBinding,
) : NotificationListActions{



    /**
     * Does nothing unless the list's adapter is a NotificationListViewAdapter. Leaving edit mode
     * also clears the selection, so the next edit starts with nothing selected. On large screens
     * the back icon stays hidden.
     */
    override fun toggleEditMode(isDelete:Boolean) {
        (notificationsList.adapter as? NotificationListViewAdapter)?.let { adapter ->
            if(isDelete){
                adapter.isEditMode = true
                closeButton.visibility = View.VISIBLE
                deleteIcon.visibility = View.VISIBLE
                preferenceSettingsIcon.visibility = View.GONE
                navigationBackIcon.visibility = View.GONE
                navigationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            }else {
                adapter.isEditMode = false
                closeButton.visibility = View.GONE
                deleteIcon.visibility = View.GONE
                preferenceSettingsIcon.visibility = View.VISIBLE
                navigationBackIcon.visibility = if (isLargeScreen) View.GONE else View.VISIBLE
                adapter.selectionList.clear()
                holder.updateNotificationTitleSwap()
            }
            // A full redraw lets every row pick up the new edit flag and the cleared selection.
            adapter.notifyDataSetChanged()
        }

    }

    override fun updateNotifications(shouldScrollToTop: Boolean) {
        // Stops the pull-to-refresh spinner before the list is reloaded.
        notificationsRefresh.isRefreshing = false
        val data = NotificationApi.getNotificationBy(holder.selectedFilterType)
        // With no data, the placeholder is shown and the list is set to INVISIBLE rather than
        // GONE, so it keeps its layout space.
        if (data.isEmpty()) {
            binding.noNotification.visibility = View.VISIBLE
            notificationsList.visibility = View.INVISIBLE
        } else {
            binding.noNotification.visibility = View.INVISIBLE
            notificationsList.visibility = View.VISIBLE
        }
        val adapter = (notificationsList.adapter as? NotificationListViewAdapter)
        // toList() hands the adapter its own list instance rather than the one NotificationApi
        // returned.
        adapter?.submitList(data.toList())
        if (shouldScrollToTop) {
            // Delay so the scroll happens after the submitted list has been applied
            notificationsList.postDelayed({
                notificationsList.scrollToPosition(0)
            }, 300)
        }

    }

    override fun openNotifications(notification: NotificationModal, isShare: Boolean) {
        notification?.let {
            holder.actions.openViewForNotification(notification, isShare)
        }
    }
}
