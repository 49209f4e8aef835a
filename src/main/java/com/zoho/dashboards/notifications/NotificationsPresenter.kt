/*
 * Loads notifications for the view. When the fetch succeeds, it tells the view to refresh without
 * passing it the list, then marks everything read if the preferences report unread items. Any
 * error other than ErrorType.None goes to view.onError instead.
 */
package com.zoho.dashboards.notifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.notifications.view.NotificationsViewProtocol

class NotificationsPresenter(application: Application, val view: NotificationsViewProtocol) :
        AndroidViewModel(application), NotificationsPresenterProtocol {

    override fun loadNotifications() {
        NotificationAPI.retrieveNotificationsList { notificationsList, error ->
            if(error == ErrorType.None) {
                view.updateNotifications()
                if(AppPreferencesHelper.hasUnreadNotifications()) {
                    NotificationAPI.markAllRead()
                }
            } else {
                view.onError()
            }
        }
    }
}
