package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Stand-in for the analytics SDK's push-notification status record (Apptics internals, built by DependencyFactory
 * maker 15): it keeps the status its updater writes to the SDK preferences ("nf_status"); there is no analytics service here.
 */
class NotificationRecord(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val session: AppticsManager,
    @JvmField val api: SdkRequestConfig,
    @JvmField val resource: FeedbackTask,
    @JvmField val crashConfig: CrashConfig,
) {
    /** Serialises status updates (AppticsBackgroundTask's updateNotificationStatus). */
    @JvmField val mutex = kotlinx.coroutines.sync.Mutex()

    /** One stored status: the notification id, its kind and whether the server has yet to accept it. */
    class Status(@JvmField val id: String, @JvmField val type: NotificationStatus, @JvmField val isDirty: Boolean)

    /** The stored status as updateNotificationStatus writes it, or null when none is stored or it cannot be read. */
    fun currentStatus(): Status? {
        val text = prefs.getString("nf_status", null) ?: return null
        return try {
            val json = JSONObject(text)
            Status(json.getString("nfId"), NotificationStatus.valueOf(json.getString("type")), json.getBoolean("isDirty"))
        } catch (e: Exception) {
            null
        }
    }
}

/** How a notification status is reported: without (ANON) or with (WITH_ID) the user's identity. */
enum class NotificationStatus { ANON, WITH_ID }
