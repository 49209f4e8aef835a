/*
 * Holds a NotificationApi and a refresh interval, 5000 ms by default.
 */
package com.zoho.zdcore.notification

class NotificationDataSource(
	private val notificationApi: NotificationApi,
	private val refreshIntervalMs: Long = 5000L
)
