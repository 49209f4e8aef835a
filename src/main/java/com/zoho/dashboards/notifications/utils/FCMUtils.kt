/*
 * Fetches the current FCM registration token asynchronously. onTokenReceived gets the token only
 * when the task succeeds; on failure the exception is logged and the callback is never called.
 */
package com.zoho.dashboards.notifications.utils

import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.zdcommon.logs.DashboardLogger

class FCMUtils {
    companion object{
        fun getCurrentToken(onTokenReceived: (String) -> Unit) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {

                    DashboardLogger.w("FCMNotification","Fetching FCM registration token failed",task.exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                onTokenReceived(token)

            }
        }
    }
}
