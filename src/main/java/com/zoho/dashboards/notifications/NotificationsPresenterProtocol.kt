/*
 * Contract for the presenter: one request that starts loading notifications.
 */
package com.zoho.dashboards.notifications

interface NotificationsPresenterProtocol {
    fun loadNotifications()
}
