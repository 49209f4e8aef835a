/*
 * Turns a decoded NotificationModal into a posted Android notification. present() checks the
 * injected permission lambda and filters by category and sub-type. It then creates a per-category
 * channel, publishes the Application to AppContextHolder, and builds the notification from
 * resolveTitle, resolveContent and a PendingIntent that reopens ZDLauncherActivity with the raw
 * payload. If building or posting throws, it posts a plain fallback under the same id. The
 * permission check and the posting step are lambdas, so callers can replace them, and the
 * secondary constructor supplies the system defaults.
 */
package com.zoho.dashboards.zdapp.push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.zoho.dashboards.zdapp.R
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity
import com.zoho.dashboards.zdapp.notifications.defaultNotificationMessageProvider

import kotlinx.serialization.decodeFromString

import unnamed.AppLogger
import com.zoho.zdcore.notification.NotificationType as Category
import unnamed.AppContextHolder
import unnamed.MessageLoader
import unnamed.ZDNotificationDTO as NotificationDto
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType as Type
import unnamed.GeoChartHelpers.logError
import unnamed.payloadJson
import unnamed.AnnotatedTextSource

/**
 * Presents push notifications. The small icon is [R.drawable.zd_notification_icon].
 */
//Notification UI – ZDPushNotificationPresenter.present() builds Android notifications from NotificationModal.
class ZDPushNotificationPresenter(
    private val context: Context,
    private val permissionGranted: () -> Boolean,
    private val postNotification: (Int, Notification) -> Unit,
    messageProvider: MessageLoader?
) {

    /**
     * Defaults check POST_NOTIFICATIONS through ContextCompat and post through the system
     * NotificationManager. Passing a null message provider makes the lazy property below build the
     * default provider.
     */
    constructor(
        context: Context,
        permissionGranted: () -> Boolean = {
            ContextCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        },
        postNotification: (Int, Notification) -> Unit = { id, notification ->
            val manager = context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(id, notification)
        }
    ) : this(context, permissionGranted, postNotification, null)

    /**
     * An injected provider wins. Otherwise the default is built once, on the first resolveContent
     * call that renders a payload.
     */
    private val messageProvider: MessageLoader by lazy {
        messageProvider ?: defaultNotificationMessageProvider(context)
    }

    /**
     * Builds the channel id from the category's name plus "id", so each category has its own
     * channel, and ensureChannel and both builders agree on it.
     */
    private fun channelId(notification: NotificationModal): String =
        notification.type.name + "id"

    /**
     * Called on every present. Android's createNotificationChannel does not duplicate a channel
     * whose id already exists, so repeated calls are harmless. The category name is also the
     * user-visible channel name.
     */
    private fun ensureChannel(appContext: Context, notification: NotificationModal) {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            channelId(notification),
            notification.type.name,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)
    }

    /**
     * Quietly does nothing when the application context is not an Application. Any exception from
     * the assignment is swallowed.
     */
    private fun ensureKmpInitialized() {
        val application = context.applicationContext as? Application ?: return
        runCatching {
            AppContextHolder.application = application
        }
    }

    private fun pendingIntent(
        appContext: Context,
        notification: NotificationModal
    ): PendingIntent {
        // CLEAR_TOP with SINGLE_TOP reuses an existing launcher instance on top of the stack
        // instead of stacking a new one. The extras carry the notification flag and the raw
        // payload.
        val launchIntent = Intent(appContext, ZDLauncherActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("isFromNotification", true)
            putExtra("notificationJson", notification.jsonString)
        }
        // From API 31 a mutability flag must be given explicitly, and this code chooses mutable.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Using the payload hash as request code keeps PendingIntents of different payloads apart.
        // An equal payload reuses its PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
        return PendingIntent.getActivity(
            appContext,
            notification.jsonString.hashCode(),
            launchIntent,
            flags
        )
    }

    /**
     * Shows a notification for [notification] when the notification permission is granted and
     * its category is presentable. The raw payload is passed on from [NotificationModal.jsonString].
     */
    fun present(notification: NotificationModal) {
        val category = notification.type

        // Checked first, so a denied permission skips channel creation and all text resolution.
        if (!permissionGranted()) {
            AppLogger.tag(LOG_TAG).d("Skip notify — POST_NOTIFICATIONS denied")
            return
        }

        val type = notification.getNotificationSubType()

        // Example: Alert, Share, RequestAccess or OrgAdminAccess with sub-type None is shown.
        // Comments with sub-type None is skipped, but Comments with any other sub-type is shown.
        // Categories outside this list are never shown.
        val shouldPresent = category != Category.None && when (category) {
            Category.Alert,
            Category.Share,
            Category.OrgAdminAccess,
            Category.RequestAccess,
            Category.Comments,
            Category.GENERIC,
            Category.WorkspaceAdminAccess,
            Category.Warning,
            Category.DataSync,
            Category.ManageUserActions,
            Category.AccountActions,
            Category.GroupShare ->
                if (type == Type.None) category in listOf(
                    Category.Alert,
                    Category.Share,
                    Category.RequestAccess,
                    Category.OrgAdminAccess,
                ) else true

            else -> false
        }
        if (!shouldPresent) return

        val appContext = context.applicationContext

        // Ensure Android channel exists and KMP is initialized before rendering
        ensureChannel(appContext, notification)
        // Runs before resolveTitle and resolveContent, which may rely on the shared application
        // context.
        ensureKmpInitialized()

        // The id comes from the payload hash, or from notification.id when the payload is blank. A
        // second push with the same payload therefore replaces the first notification instead of
        // adding one.
        val notificationId = notification.jsonString.ifBlank { notification.id }.hashCode()

        // Any throwable from text resolution, intent creation, building or posting lands in the
        // catch below.
        try {
            val title = resolveTitle(appContext, notification)
            val content = resolveContent(notification)

            val contentIntent = pendingIntent(appContext, notification)

            // The channel id matches the one ensureChannel just created. BigTextStyle lets long
            // content expand beyond one line.
            val notificationCompat = NotificationCompat.Builder(appContext, channelId(notification))
                .setSmallIcon(R.drawable.zd_notification_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()

            postNotification(notificationId, notificationCompat)
        } catch (e: Throwable) {
            // Rendering failed — post a basic fallback so the user still sees the notification
            logError((e as? Exception) ?: Exception(e), LOG_TAG, "Failed to present rich notification, posting fallback")
            // A second failure while building or posting the fallback is dropped without logging.
            // The fallback reuses notificationId, so it takes the rich notification's place.
            runCatching {
                val fallbackTitle = category.name
                // Uses the raw message, or the category name when the message is blank.
                val fallbackContent = notification.message.ifBlank { category.name }
                val contentIntent = pendingIntent(appContext, notification)
                val fallback = NotificationCompat.Builder(appContext, channelId(notification))
                    .setSmallIcon(R.drawable.zd_notification_icon)
                    .setContentTitle(fallbackTitle)
                    .setContentText(fallbackContent)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fallbackContent))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build()
                postNotification(notificationId, fallback)
            }
        }
    }

    /**
     * Maps [Category] (and, for alerts, the workspace name) to a title string.
     */
    internal fun resolveTitle(context: Context, notification: NotificationModal): String {
        val category = notification.type
        // If any branch throws, for example on a missing string resource, the result is the
        // category name, and a blank result is also replaced by it.
        return runCatching {
            when (category) {
                Category.Share,
                Category.WorkspaceAdminAccess,
                Category.OrgAdminAccess,
                Category.RequestAccess ->
                    context.getString(R.string.zd_push_notification_share_title)
                Category.GroupShare ->
                    context.getString(R.string.zd_push_notification_group_title)
                Category.Warning ->
                    context.getString(R.string.zd_push_notification_schedule_title)
                Category.Comments ->
                    context.getString(R.string.zd_push_notification_commenting_title)
                Category.GENERIC,
                Category.ManageUserActions,
                Category.AccountActions ->
                    context.getString(R.string.zd_push_notification_account_title)
                // The title is the subject. If that is blank, it is the subject decoded from the
                // payload, where a decode failure counts as blank. Otherwise it is the generic
                // alert string.
                Category.Alert -> {
                    val workspaceName = notification.subject.ifBlank {
                        runCatching { payloadJson.decodeFromString<NotificationDto>(notification.jsonString).subject }.getOrDefault("")
                    }
                    workspaceName.ifBlank {
                        context.getString(R.string.zd_push_notification_alert_title)
                    }
                }
                Category.DataSync ->
                    context.getString(R.string.zd_push_notification_datasync_title)
                else -> category.name
            }
        }.getOrDefault(category.name).ifBlank { category.name }
    }

    /**
     * Resolves a human-readable body for the notification.
     * Alerts with a report name show it directly. Otherwise the payload in the label is decoded:
     * an alert's own message is used when present, else the payload is rendered through the
     * message provider. Falls back to the report name, then to the category name.
     */
    internal fun resolveContent(notification: NotificationModal): String {
        val reportName = notification.message
        val category = notification.type

        // Alerts with a report name use it as is; otherwise try the payload in the label.
        if (category == Category.Alert && reportName.isNotBlank()) {
            return reportName.trim()
        }
        if (notification.jsonString.isNotBlank()) {
            // A decode error or a message-provider exception yields null, so the code falls
            // through to the report name.
            val message = runCatching {
                val notifObj = payloadJson.decodeFromString<NotificationDto>(notification.jsonString)
                if (category == Category.Alert && notifObj.message.isNotBlank()) {
                    notifObj.message.trim()
                } else {
                    AnnotatedTextSource.plainText(messageProvider.getMessage(notifObj)).trim()
                }
            }.getOrNull()
            // A blank rendered message is treated like a failure.
            if (message != null && message.isNotBlank()) {
                return message
            }
        }
        // Example: Comments with a blank payload and a blank message returns the category name.
        return reportName.ifBlank { category.name }
    }

    /**
     * The same tag is used for the debug log and for logError in the fallback path.
     */
    private companion object {
        const val LOG_TAG = "ZDPushPresenter"
    }
}
