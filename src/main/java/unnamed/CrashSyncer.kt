/*
 * Uploads stored crash and non-fatal records to the server in batches capped at 500,000 characters
 * of JSON. Both sync paths share two preference keys: "lastExceptionsSyncedTime" sets a 15-second
 * cooldown, and "isExceptionSyncBlocked" holds off syncing for 60 seconds after a throttling
 * response. Each path first deletes records older than seven days, then walks each batch's records
 * one by one until the cap is reached. It rewrites each record into the server's field names and
 * hands the batch to GenericSyncLambda. The response decides whether rows are marked unsynced or
 * passed to the store's result handler.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

class CrashSyncer(
    private val context: Context,
    private val apiClient: AppticsManager,
    private val settings: CrashConfig,
    private val crashDao: SdkRequestConfig,
    private val repository: CacheLoader,
    private val eventLogger: FeedbackTask,
    private val prefs: SharedPreferences
) : CrashSyncContract {

    private val dispatcher = Dispatchers.IO

    init {
        // Runs once per instance, before any sync method can be called on it.
        SyncEnvironment.initialize()
    }

    /**
     * Character cap for one batch's serialized JSON array. Records that do not fit stay stored for
     * a later sync.
     */
    val maxBodyLength = 500_000
    private val maxRetries = 3

    /**
     * Holds the lastAttemptTimestamp of the first row read by fetchCrashesByRowIds, despite the
     * name.
     */
    private val lastCrashRowId = AtomicLong(0L)
    val lastNonFatalRowId = AtomicLong(0L)
    internal val crashMutex = Mutex()
    internal val nonFatalMutex = Mutex()

    /**
     * Copies the retry fields of the first matching record. A missing record still gives a
     * SyncAttemptInfo with all three fields null, and only types other than CRASH and NONFATAL
     * give null.
     */
    private suspend fun syncByType(type: SyncType, rowIds: ArrayList<Int>): SyncAttemptInfo? =
        when (type) {
            SyncType.CRASH -> fetchCrashesByRowIds(rowIds)
                .let { SyncAttemptInfo(it?.retryCount, it?.firstAttemptTimestamp, it?.lastAttemptTimestamp) }
            SyncType.NONFATAL -> fetchNonFatalsByRowIds(rowIds)
                .let { SyncAttemptInfo(it?.retryCount, it?.firstAttemptTimestamp, it?.lastAttemptTimestamp) }
            else -> null
        }

    /**
     * Wraps the app-version meta and the exception array in one object, and runs its string form
     * through CoroutineUtils.encodePayload before sending.
     */
    private fun buildPayload(array: JSONArray, appVersion: AppVersionRecord): String =
        CoroutineUtils.encodePayload(
            context,
            JSONObject().apply {
                put("meta", appVersion.toMetaJson())
                put("exceptiondetails", array)
            }.toString()
        )

    internal suspend fun syncCrashes() {
        val rows = CoroutineUtils.runWith(apiClient) {
            it.getCrashBatches()
        }
        // With no stored time the default 0 makes diff roughly the current epoch millis, so the
        // cooldown never blocks a first sync.
        val lastTime = prefs.getLong("lastExceptionsSyncedTime", 0L)
        val diff = abs(lastTime - System.currentTimeMillis())
        // A diff of 0 falls outside 1..15_000, so a stored time equal to now does not block. For
        // example, a sync 9,000 ms ago returns here.
        if (diff in 1..15_000) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "Crashes cannot be flushed within 15seconds interval.", null)
            }
            return
        }
        // The block flag only matters for 60 seconds after the last sync time. After that, a sync
        // is tried again, and a non-throttled response clears the flag.
        if (prefs.getBoolean("isExceptionSyncBlocked", false) && diff < 60_000L) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "Crashes cannot be synced at this moment, Throttling Error", null)
            }
            return
        }

        if (rows.isNullOrEmpty()) return

        // Records older than seven days are deleted before batching, so they are never uploaded.
        val cutoff = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
        CoroutineUtils.runWith(apiClient) {
            it.deleteCrashesBefore(cutoff)
        }

        for (batch in rows) {
            val array = JSONArray()
            val rowIds = ArrayList<Int>()

            var current: CrashRecord? = CoroutineUtils.runWith(apiClient) {
                it.getFirstCrash(batch)
            }
            var currentSize = 0

            while (true) {
                val crash = current
                // currentSize is the length of the whole serialized array, brackets and commas
                // included, not a sum of record lengths.
                if (crash == null || currentSize >= maxBodyLength) break
                // Example: a first record of 300,000 characters gives a currentSize near 300,002.
                // A second record of 250,000 then sums past 500,000, so the loop stops and that
                // record is left for a later sync.
                if (crash.crashJson.length + currentSize <= maxBodyLength) {
                    array.put(JSONObject(crash.crashJson))
                    rowIds.add(crash.rowId)
                    currentSize = array.toString().length
                    current = CoroutineUtils.runWith(apiClient) {
                        it.getNextCrash(current, batch)
                    }
                } else {
                    val msg = "AppticsCrashTracker - The crash body length has exceeded ${crash.crashJson.length + currentSize}."
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", msg, null)
                    }
                    break
                }
            }

            if (array.length() <= 0) {
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", "AppticsCrashTracker - Crash Stats Array is Empty.", null)
                }
                continue
            }

            val normalized = normalizeErrors(array)
            // The batch ids, row ids and normalized array go to GenericSyncLambda on the IO
            // dispatcher. Its ApiResponse drives the preference updates below.
            val response: ApiResponse = withContext(
                Dispatchers.IO,
                GenericSyncLambda(
                    false,
                    this,
                    batch.firstId,
                    batch.secondId,
                    SyncType.CRASH,
                    rowIds,
                    normalized,
                    null
                )
            )
            // An UNKNOWN_HOST response leaves the last-sync time unchanged, so a failed lookup
            // starts no 15-second cooldown.
            if (response.status != ResponseStatus.UNKNOWN_HOST) {
                prefs.edit().putLong("lastExceptionsSyncedTime", System.currentTimeMillis()).apply()
            }
            // On throttling, the rows are returned to the unsynced state and the remaining batches
            // are skipped until the block window passes.
            if (response.status == ResponseStatus.URL_THROTTLING_ERROR) {
                prefs.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                CoroutineUtils.runWith(apiClient) {
                    it.markCrashesUnsynced(rowIds)
                }
                return
            }
            prefs.edit().putBoolean("isExceptionSyncBlocked", false).apply()
            CoroutineUtils.runWith(apiClient) {
                it.applyCrashSyncResult(response, rowIds)
            }
        }
    }

    internal suspend fun syncNonFatals() {
        // Unlike syncCrashes, both time checks run here before any batches are read from the
        // store.
        val lastTime = prefs.getLong("lastExceptionsSyncedTime", 0L)
        val diff = abs(lastTime - System.currentTimeMillis())
        if (diff in 1..15_000 || (prefs.getBoolean("isExceptionSyncBlocked", false) && diff < 60_000L)) return

        val rows = CoroutineUtils.runWith(apiClient) {
            it.getNonFatalBatches()
        }
        if (rows.isNullOrEmpty()) return

        val cutoff = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
        CoroutineUtils.runWith(apiClient) {
            it.deleteNonFatalsBefore(cutoff)
        }

        for (batch in rows) {
            val array = JSONArray()
            val rowIds = ArrayList<Int>()

            var current: NonFatalRecord? = CoroutineUtils.runWith(apiClient) {
                it.getFirstNonFatal(batch)
            }
            var currentSize = 0

            while (true) {
                val nonFatal = current
                if (nonFatal == null || currentSize >= maxBodyLength) break
                if (nonFatal.nonFatalJson.length + currentSize <= maxBodyLength) {
                    array.put(JSONObject(nonFatal.nonFatalJson))
                    rowIds.add(nonFatal.rowId)
                    currentSize = array.toString().length
                    current = CoroutineUtils.runWith(apiClient) {
                        it.getNextNonFatal(current, batch)
                    }
                } else {
                    // Uses the same size rule as the crash loop: a record that would push the
                    // array past maxBodyLength ends the batch.
                    val msg = "AppticsCrashTracker - The crash body length has exceeded ${nonFatal.nonFatalJson.length + currentSize}."
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", msg, null)
                    }
                    break
                }
            }

            if (array.length() <= 0) {
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", "AppticsCrashTracker - Non fatal Stats Array is Empty.", null)
                }
                continue
            }

            val normalized = normalizeErrors(array)
            val response: ApiResponse = withContext(
                Dispatchers.IO,
                GenericSyncLambda(
                    false,
                    this,
                    batch.firstId,
                    batch.secondId,
                    SyncType.NONFATAL,
                    rowIds,
                    normalized,
                    null
                )
            )
            if (response.status != ResponseStatus.UNKNOWN_HOST) {
                prefs.edit().putLong("lastExceptionsSyncedTime", System.currentTimeMillis()).apply()
            }
            // A non-fatal throttling response sets the same shared block flag, so it also holds
            // off crash syncing.
            if (response.status == ResponseStatus.URL_THROTTLING_ERROR) {
                prefs.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                CoroutineUtils.runWith(apiClient) {
                    it.markNonFatalsUnsynced(rowIds)
                }
                return
            }
            prefs.edit().putBoolean("isExceptionSyncBlocked", false).apply()
            CoroutineUtils.runWith(apiClient) {
                it.applyNonFatalSyncResult(response, rowIds)
            }
        }
    }

    @Throws(JSONException::class)
    private fun normalizeErrors(array: JSONArray): JSONArray {
        val result = JSONArray()
        for (i in 0 until array.length()) {
            if (array.optJSONObject(i).has("errortype")) {
                result.put(array.optJSONObject(i))
            } else {
                val err = array.getJSONObject(i)
                // React Native records keep their message under "message", drop
                // "numberofoccurance" and are tagged "reactnative".
                if (err.has("reactnativemessage")) {
                    renameKey(err, "reactnativemessage", "message")
                    err.put("errortype", "reactnative")
                    err.remove("numberofoccurance")
                } else {
                    // Native records have either "crash" or "nonfatal" moved to "message".
                    // "happendat" is copied into "listofhappenedtime", and err.get throws
                    // JSONException when "happendat" is absent.
                    renameKey(err, "crash", "message")
                    renameKey(err, "nonfatal", "message")
                    err.remove("networkbandwidth")
                    err.put("listofhappenedtime", err.get("happendat"))
                    err.put("errortype", "native")
                    renameKey(err, "batteryin", "batterystatus")
                }
                // Example: {"crash":"x","happendat":5} becomes
                // {"message":"x","listofhappenedtime":5,"errortype":"native","happenedcount":1,"happenedat":5}.
                err.put("happenedcount", 1)
                renameKey(err, "happendat", "happenedat")
                result.put(err)
            }
        }
        return result
    }

    @Throws(JSONException::class)
    private fun renameKey(obj: JSONObject, old: String, new: String) =
        obj.opt(old)?.let {
            obj.remove(old)
            obj.put(new, it)
        }

    /**
     * A null count from the store counts as 0, so the result is true only for a positive count.
     */
    override suspend fun hasPendingCrashes(): Boolean =
        CoroutineUtils.runWith(apiClient) {
            it.getPendingCrashCount()
        }.let { it ?: 0 } > 0

    /**
     * When error tracking is off, the exception is not handed to ResultHandlerLambda at all.
     */
    override suspend fun reportIfEnabled(exceptionJson: JSONObject, flag: Boolean) {
        val enabled = AppticsDebug.isErrorTrackingEnabled

        if (!enabled) {
            val msg = "Crash tracking for the current customer ID is turned off in the Apptics Console."
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", msg, null)
            }
            return
        }
        withContext(
            Dispatchers.IO,
            ResultHandlerLambda(this, exceptionJson, flag, null, 2)
        )
    }

    internal suspend fun fetchCrashesByRowIds(ids: ArrayList<Int>): CrashRecord? {
        val rows = CoroutineUtils.runWith(apiClient) {
            it.getCrashesByRowIds(ids)
        }
        if (rows.isNullOrEmpty()) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "Engagement with rowId $ids not found.", null)
            }
            return null
        }

        val now = System.currentTimeMillis()
        // Stores the first row's lastAttemptTimestamp as it was read, before any retry fields
        // below are changed.
        lastCrashRowId.set(rows.first().lastAttemptTimestamp)
        // Example: a row with retryCount 0 gets 1 and firstAttemptTimestamp = now, while a row
        // with 2 becomes 3. lastAttemptTimestamp is not touched here.
        rows.forEach {
            if (it.retryCount == 0) {
                it.retryCount = 1
                it.firstAttemptTimestamp = now
            } else {
                it.retryCount++
            }
        }

        // The updated retry fields are written back before returning, and syncByType only reads
        // the first row's values.
        CoroutineUtils.runWith(apiClient) {
            it.updateCrashes(rows)
        }
        return rows.first()
    }

    internal suspend fun fetchNonFatalsByRowIds(ids: ArrayList<Int>): NonFatalRecord? {
        val rows = CoroutineUtils.runWith(apiClient) {
            it.getNonFatalsByRowIds(ids)
        }
        if (rows.isNullOrEmpty()) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "Non fatal with rowId $ids not found.", null)
            }
            return null
        }

        val now = System.currentTimeMillis()
        // Like the crash path, this stores the timestamp and not a row id.
        lastNonFatalRowId.set(rows.first().lastAttemptTimestamp)
        // Uses the same retry rule as fetchCrashesByRowIds: a first attempt sets the count to 1
        // and stamps the start time, and later attempts only increment the count.
        rows.forEach {
            if (it.retryCount == 0) {
                it.retryCount = 1
                it.firstAttemptTimestamp = now
            } else {
                it.retryCount++
            }
        }

        CoroutineUtils.runWith(apiClient) {
            it.updateNonFatals(rows)
        }
        return rows.first()
    }
}
