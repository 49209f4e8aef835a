/*
 * Keeps a NotificationApi and a refresh interval, 5000 ms by default, as private constructor
 * properties.
 */
package com.zoho.dashboardskmp.notification

class NotificationDataSource constructor(
    private val notificationApi: NotificationApi,
    private val refreshIntervalMs: Long = 5000
) {

}
