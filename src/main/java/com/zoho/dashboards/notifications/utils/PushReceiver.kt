/*
 * Handles a broadcast that carries notification JSON in its "addInfo" extra. The payload is parsed
 * through NotificationApi and handed to PushNotificationUtil for display unless its type is None
 * or the type does not support its subtype. Any exception during parsing or display is logged and
 * swallowed, so a malformed payload does not escape onReceive. A missing or empty payload is only
 * logged.
 */
package com.zoho.dashboards.notifications.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zoho.zdcommon.logs.DashboardLogger
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationType

class PushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        context.apply {
            val pnData: String? = intent.getStringExtra("addInfo")
            if(!pnData.isNullOrEmpty()) {
                try {
                    val notification = NotificationApi.prepareNotification(
                            notificationString = pnData
                    )

                    val notificationSubType = notification.getNotificationSubType()
                    // The None check runs first. An unsupported subtype matches neither branch and
                    // is dropped without logging.
                    when {
                        notification.type == NotificationType.None -> return
                        notification.type.isSupported(notificationSubType) -> {
                            PushNotificationUtil.showPushNotification(notificationModal = notification, context = context)
                        }
                    }
                } catch (e : Exception) {
                    DashboardLogger.d("PUSH_NOTIFICATION", "PN Received data ERROR")
                }
            } else {
                DashboardLogger.d("PUSH_NOTIFICATION", "PN Received data is empty")
            }

        }
    }
}
