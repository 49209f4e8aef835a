/*
 * Contract for push-notification registration calls; every result arrives asynchronously through a
 * completion callback, not a return value.
 */
package com.zoho.dashboards.notifications.utils

interface PushNotificationsAPIProtocol {

    fun toggleRegisteration(onCompletion: (status: Boolean, error: Boolean) -> Unit)
    fun registerForNotifications(isCN:Boolean, onCompletion: (status: Boolean) -> Unit)
    fun unRegisterForNotifications(isCN:Boolean, onCompletion: (status: Boolean) -> Unit)
    fun getInstallationKey(onCompletion: (status: Boolean) -> Unit)

}
