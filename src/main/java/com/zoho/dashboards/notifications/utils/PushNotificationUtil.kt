/*
 * Turns an incoming NotificationModal into a system notification. It first signals the home screen
 * with a broadcast and raises the stored unread count. Then, only for a signed-in user with push
 * registered, it builds a notification that reopens LauncherActivity carrying the payload. Each
 * notification type gets its own channel, whose id, name and description are all built from
 * type.name. The unread count read back from AppPreferencesHelper is used as the badge number, the
 * pending-intent request code and the notification id, and posting stops if POST_NOTIFICATIONS is
 * not granted.
 */
package com.zoho.dashboards.notifications.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.compose.ui.graphics.toArgb
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.home.views.HomeViewActivity
import com.zoho.dashboards.launcher.view.LauncherActivity
import com.zoho.dashboards.ui.theme.getThemeRed
import com.zoho.zdcommon.logs.DashboardLogger
import com.zoho.zdcore.notification.CommentDetails
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.NotificationType

class PushNotificationUtil {
    companion object {
        fun showPushNotification(notificationModal: NotificationModal, context: Context) {
            // The broadcast and the unread increment happen before any session or permission
            // check, so the in-app count rises even when no notification is shown.
            val broadcastIntent = Intent()
            broadcastIntent.action = HomeViewActivity.NOTIFY_ACTIVITY_ACTION
            context.sendBroadcast(broadcastIntent)

            AppPreferencesHelper.increaseUnreadCount(1)

            if (SessionHelperFunctions.isUserSignedIn() && AppPreferencesHelper.isPNRegistered) {
                // Intent that opens the app when the notification is tapped.
                val launchActivityIntent = Intent(context, LauncherActivity::class.java)
                // LauncherActivity receives the whole payload as a JSON string in these extras.
                launchActivityIntent.putExtra("isFromNotificationView", true)
                launchActivityIntent.putExtra("notificationData", notificationModal.jsonString)

                // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent; from
                // Android 12 (S) a mutability flag is required, so FLAG_MUTABLE is added there.
                var flags = PendingIntent.FLAG_UPDATE_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = flags or PendingIntent.FLAG_MUTABLE
                }

                // This runs for every notification; creating a channel whose id already exists
                // keeps its importance and only updates its name and description.
                createNotificationChannel(notificationModal, context)

                val message = NotificationsUtils.getMessage(notificationModal, context)

                // The comment to open is chosen in order. A COMMENT_REPLY subtype uses the
                // metadata's parentCommentId; otherwise a metadata reply uses the model's
                // parentCommentId; otherwise the comment's own id is used. If metaData is null or
                // not CommentDetails, isReply == true is false, so the id ends up empty.
                if (notificationModal.type == NotificationType.Comments) {
                    val commentDetails = notificationModal.metaData as? CommentDetails
                    var commentId = ""
                    if(notificationModal.getNotificationSubType() == NotificationSubType.COMMENT_REPLY) {
                        commentId = commentDetails?.parentCommentId ?: ""
                    } else if(commentDetails?.isReply == true) {
                        commentId = notificationModal.parentCommentId
                    } else {
                        commentId = commentDetails?.commentId ?: ""
                    }

                    launchActivityIntent.putExtra("isFromNotificationView", true)
                    launchActivityIntent.putExtra("commentId", commentId)
                }

                // Created after all extras are set, since the pending intent keeps a copy of the intent.
                val contentPendingIntent = PendingIntent.getActivity(context, AppPreferencesHelper.unreadCount, launchActivityIntent, flags)

                // The channel id here matches the channel just created. With an unread count of 5,
                // the request code, badge number and notification id are all 5, so each new count
                // posts a separate notification rather than replacing the last one.
                val notificationBuilder = NotificationCompat.Builder(context, getChannelId(notificationModal))
                    .setSmallIcon(R.drawable.zd_notification_icon)
                    .setContentTitle(NotificationsUtils.getTitle(context, notificationModal))
                    .setContentText(message)
                    .setContentIntent(contentPendingIntent)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setNumber(AppPreferencesHelper.unreadCount)

                // Analytics builds tint the notification with the theme red and colorize it.
                if(AppProperties.buildType.isAnalytics()) {
                    notificationBuilder.setColor(getThemeRed().toArgb())
                    notificationBuilder.setColorized(true)
                }

                val notificationManager = NotificationManagerCompat.from(context)

                // This check comes last, after the channel and the unread count are already
                // updated; without the grant, the method returns without posting or logging.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                notificationManager.notify(AppPreferencesHelper.unreadCount, notificationBuilder.build())
            } else {
                DashboardLogger.d("PUSH_NOTIFICATION", "Session Not Active or PN Unregistered")
                DashboardLogger.d("PUSH_NOTIFICATION", "Skip Show Notification")
            }
        }

        /**
         * Builds the channel from the id, name and description derived from the type; the
         * NotificationChannel class requires API 26 or later.
         */
        private fun createNotificationChannel(
            notificationModal: NotificationModal,
            context: Context
        ) {
            val name = getChannelname(notificationModal)
            val description = getChannelDescription(notificationModal)
            val importance = getImportance(notificationModal)
            val channel = NotificationChannel(
                getChannelId(notificationModal),
                name,
                importance
            ).apply {
                this.description = description
            }

            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * For a type named Comments, this gives "Comments description", the channel id
         * "Commentsid" and the name "Comments".
         */
        private fun getChannelDescription(notificationModal: NotificationModal): String {
            return notificationModal.type.name + " description"
        }

        /**
         * The two parts are joined without a separator, giving one channel per notification type.
         */
        fun getChannelId(notificationModal: NotificationModal): String {
            return notificationModal.type.name + "id"
        }

        /**
         * Returns the bare type name, while showPushNotification takes its title from
         * NotificationsUtils.getTitle instead.
         */
        fun getTitle(notificationModal: NotificationModal): String {
            return notificationModal.type.name
        }

        fun getChannelname(notificationModal: NotificationModal): CharSequence {
            return notificationModal.type.name
        }

        /**
         * Every type gets IMPORTANCE_DEFAULT, matching the PRIORITY_DEFAULT set on the builder for
         * devices without channels.
         */
        private fun getImportance(notificationModal: NotificationModal): Int {
            return NotificationManager.IMPORTANCE_DEFAULT
        }
    }
}
