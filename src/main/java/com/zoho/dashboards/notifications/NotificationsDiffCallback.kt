package com.zoho.dashboards.notifications

import androidx.recyclerview.widget.DiffUtil
import com.zoho.zdcore.notification.NotificationModal

class NotificationsDiffCallback : DiffUtil.ItemCallback<NotificationModal>() {
    /**
     * Matching on uniqueID lets an edited notification show as a change to the same row rather
     * than a remove plus an insert.
     */
    override fun areItemsTheSame(oldItem: NotificationModal, newItem: NotificationModal): Boolean {
        // This method should return true if two items represent the same object.
        return oldItem.uniqueID == newItem.uniqueID
    }

    /**
     * When this is false, the existing row is rebound.
     */
    override fun areContentsTheSame(oldItem: NotificationModal, newItem: NotificationModal): Boolean {
        // This method should return true if the contents of the items are the same.
        return oldItem.isEqual(newItem)
    }
}
