/*
 * Background helpers that run coroutine work for syncing, cleanup and notification state. Channel
 * items are handed to syncAndSaveData in separate child coroutines of the calling scope. The crash
 * and non-fatal cleanup routines each prune one DAO by size limit, by age cutoff and by staleness.
 * The profile sync and the notification status update both finish one step before starting the
 * next, so the later work only sees finished data. The notification update and the prevent-input
 * sync each run inside a shared lock held by their receiver.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.foundation.MutatePriority
import com.zoho.apptics.core.AppticsDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Calendar
import androidx.compose.runtime.MutableState

// Handles every received item in its own coroutine, preferring the newest item already queued.
suspend fun CoroutineScope.collectAndSave(
    items: ReceiveChannel<Any?>,
    itemsScope: ContentScope,
    first: MutableState,
    second: MutableState,
) {
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val item: Any? = iterator.next()
        // tryReceive never suspends, so an empty channel yields null and the item just read by the
        // iterator is used instead.
        val source = items.tryReceive().getOrNull() ?: item
        // The loop does not wait for this job, so several saves can run at once, and
        // collectAndSave can return while some are still running.
        launch { syncAndSaveData(source, itemsScope, first, second) }
    }
}

/**
 * The age cutoff is whatever time the caller's calendar holds, not a fixed span. Because also
 * returns its receiver, the result is the DAO itself.
 */
internal suspend fun removeOldCrashes(
    tracker: CrashSyncer,
    calendar: Calendar,
    db: AppticsDB,
) = db.d().also { eventDao ->
    eventDao.deleteCrashesByLimit(tracker.maxBodyLength)
    eventDao.deleteOlderThan(calendar.getTimeInMillis())
    eventDao.deleteStale()
    val message = "AppticsCrashTracker - Removed the old crashes that are either greater than ${tracker.maxBodyLength} or older than 7 days."
    // The message is logged only in debug mode. The deletes above always run.
    if (AppticsDebug.isDebugMode) {
        Log.d("Apptics Debug", message, null)
    }
}

/**
 * Same three-step pruning as for crashes, applied to the DAO returned by i().
 */
internal suspend fun removeOldNonFatals(
    tracker: CrashSyncer,
    calendar: Calendar,
    db: AppticsDB,
) = db.i().also { networkDao ->
    networkDao.deleteNonFatalsByLimit(tracker.maxBodyLength)
    networkDao.deleteOlderThan(calendar.getTimeInMillis())
    networkDao.deleteStale()
    val message = "AppticsCrashTracker - Removed the old non fatal that are either greater than ${tracker.maxBodyLength} or older than 7 days."
    if (AppticsDebug.isDebugMode) {
        Log.d("Apptics Debug", message, null)
    }
}

// Loads the profile off the main thread, then hands it over on the main thread.
suspend fun NotificationSyncManager.syncAuthAndProfile(
    context: Context,
    deviceInfo: DeviceInfo,
    config: SyncConfig,
    scope: NotificationCallback,
    listener: ResultListener,
) {
    val profile = withContext(Dispatchers.IO) {
        fetchProfileForSync(
            context,
            deviceInfo,
            config
        )
    }
    // Each withContext suspends until its block finishes, so syncProfileRecord only runs once the
    // fetch has returned.
    withContext(Dispatchers.Main) {
        syncProfileRecord(scope, profile, listener)
    }
}

/**
 * Stores the notification status as dirty, sends it to the server and clears the dirty flag
 * once the server accepted it. Nothing is done when the stored status is already clean and equal.
 */
suspend fun NotificationRecord.updateNotificationStatus(
    notificationId: String,
) {
    // The mutex keeps the read, compare and write steps of concurrent calls from interleaving.
    mutex.withLock {
        val current = currentStatus()
        val mode = session.status()
        // Modes 4, 5 and 6 map to ANON, and every other value maps to WITH_ID.
        val type = if (mode == 4 || mode == 5 || mode == 6) NotificationStatus.ANON else NotificationStatus.WITH_ID
        if (current != null &&
            !current.isDirty &&
            current.id == notificationId &&
            current.type == type
        ) {
            return@withLock
        }

        // Saving with isDirty true before any network work means a skipped or failed send leaves
        // the record dirty. The next call then fails the early-return check and tries again.
        prefs.edit().putString("nf_status", JSONObject().apply { put("type", type.name); put("isDirty", true); put("nfId", notificationId) }.toString()).apply()
        val registration = api.fetch()
        // Without a registration or a network connection, the status stays stored as dirty.
        if (registration != null && NetworkUtils.isNetworkAvailable(context)) {
            val response = resource.execute(registration.id, -1) { postStatus(type, notificationId) }
            if (response.isSuccess) {
                prefs.edit().putString("nf_status", JSONObject().apply { put("type", type.name); put("isDirty", false); put("nfId", notificationId) }.toString()).apply()
            }
        }
    }
}

suspend fun DataSynchronizationManager.runPreventInputSync(
    handler: ResultHandler,
    items: List<*>,
    request: SyncRequest,
    options: SyncOptions,
    callback: SyncCallback,
) {
    lock.mutate(MutatePriority.PreventUserInput) {
        performSync(handler, items, callback, request, options)
    }
}
