/*
 * Handles Firebase Cloud Messaging callbacks. A new token is saved and, when conditions allow,
 * registered with the server. An incoming data message is parsed into a NotificationModal and
 * shown only when its type and subtype are supported.
 */
package com.zoho.dashboards.notifications.utils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.zdcommon.logs.DashboardLogger
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.NotificationType

class FCMService: FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // An unchanged token is ignored, which avoids registering the same token again.
        if(AppPreferencesHelper.fCMToken != token) {
            AppPreferencesHelper.fCMToken = token


            // Registers only when push notifications are allowed and a cloud user who is not a CN
            // user is signed in. Otherwise the token is only stored.
            if(AppPreferencesHelper.isPNAllowed && SessionHelperFunctions.isCloudUserSignedIn() && !SessionHelperFunctions.isCNUser())
            PushNotificationService.registerWithServer { }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if(message.data != null && message.data.isNotEmpty()) {
            try {
                // A message without "addInfo" is still parsed, with an empty string as its input.
                val addInfo = message.data.getOrDefault("addInfo", "")
                val notificationModal = NotificationApi.prepareNotification(addInfo)
                val notificationSubType: NotificationSubType = notificationModal.getNotificationSubType()
                // Messages whose type is None, or whose subtype the type does not support, are
                // dropped silently.
                if(notificationModal.type!=NotificationType.None && notificationModal.type.isSupported(notificationSubType)){
                    PushNotificationUtil.showPushNotification(notificationModal, this)
                }
            }catch (e: Exception){
                DashboardLogger.d("PUSH_NOTIFICATION","PN Received data ERROR")
            }
        }else{
            DashboardLogger.d("PUSH_NOTIFICATION","PN Received data is empty")

        }
        super.onMessageReceived(message)
    }
}
