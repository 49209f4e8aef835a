/*
 * Opens the notifications screen: it clears pending notifications through AppDelegate, hides the
 * action bar and inflates the layout. It also keeps the selected filter, ALL by default, and
 * whether the filter is shown.
 */
package com.zoho.dashboards.notifications.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity

class NotificationsActivity : BaseActivity() {
    /**
     * Looked up on each access and force-unwrapped, so reading it before setContentView, or
     * without that view, throws.
     */
    private val notificationsList: RecyclerView
        get() = this.findViewById(R.id.notificationsListView)!!
    var selectedFilterType: NotificationFilterType = NotificationFilterType.ALL
    var filterShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDelegate.cancelNotifications()
        supportActionBar?.hide()
        // No binding is kept, so nothing here binds data to the layout.
        setContentView(R.layout.notifications_activity)
    }
}
