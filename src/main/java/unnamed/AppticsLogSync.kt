/*
 * Manages a folder of log files under the app cache and uploads them a few at a time. flushLogs
 * first checks a throttle window kept in SharedPreferences. Then, under syncMutex, it trims the
 * folder by size and repeatedly takes the file that findLatestLogFile returns. It uploads that
 * file's text on the IO dispatcher and deletes the file once a server answered. The preference
 * keys lastLogsSyncedTime and isLogsSyncBlocked carry the throttle state from one call to the
 * next.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the Apptics log files in the cache directory and uploads them through [uploader].
 */
internal class AppticsLogSync(
    private val context: Context,
    private val prefs: SharedPreferences,
    apiClient: SdkRequestConfig,
    cacheLoader: CacheLoader,
    private val uploader: FeedbackTask,
    private val analytics: CrashConfig
) : LogUploader {

    /**
     * Guards listing, renaming and deleting inside logDir; a Mutex is not reentrant, so this lock
     * must not be held when findLatestLogFile is called.
     */
    private val logMutex = Mutex()
    /**
     * Lets only one flush run at a time.
     */
    private val syncMutex = Mutex()
    private val logDir: File = File(context.cacheDir, "apptics-logs")

    init {
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
    }

    // removes sub directories and deletes old files until the log directory is below 1 MB
    fun trimLogDirectory() {
        // delete dir inside log dir
        logDir.listFiles()?.filter { it.isDirectory }?.forEach { dir ->
            dir.deleteRecursively()
        }

        // cleanup logs while folder size is 1 MB or more
        while (true) {
            // Size is summed again on each pass because each pass deletes one file; e.g. 1,300,000
            // bytes with a 400,000-byte first file drops to 900,000 and the next pass returns.
            var totalSize: Long = 0
            logDir.listFiles()?.filter { it.isFile }?.forEach {
                totalSize += it.length()
            }
            if (totalSize < 1_000_000) {
                return
            }
            val logFiles = logDir.listFiles()
            if (logFiles != null && logFiles.size > 1) {
                // Sorts the array in place, so firstOrNull below is whichever file
                // FileAgeComparator puts first.
                logFiles.sortWith(FileAgeComparator())
            }
            logFiles?.let {
                logFiles.firstOrNull()?.let {
                    val logMessage = "AppticsRemoteLogger - Deleted old files. ${it.name}"
                    AppticsDebug.logDebug(logMessage)
                    it.delete() // delete the oldest file
                }
            }
        }
    }

    // returns the first log file after sorting; a "current" file is first renamed with a timestamp
    suspend fun findLatestLogFile(): File? {
        logMutex.withLock {
            val logFiles: List<File>? = logDir.listFiles()?.sortedWith(FileAgeComparator())
            logFiles?.let {
                for (logFile in logFiles) {
                    if (logFile.isFile) {
                        // Only the part before the first dot is compared, ignoring case, so
                        // current.log and CURRENT.txt both match.
                        val fileName = logFile.name.substringBefore(".")
                        if (fileName.equals("current", false)) {
                            // The base name has current replaced by a millisecond timestamp, so
                            // the extension is dropped: current.log becomes just the timestamp.
                            return File(logDir, logFile.name.substringBefore(".").replace("current", CoroutineHelper.timeStampMilliStrValue(), false)).apply {
                                logFile.renameTo(this)
                            }
                        }
                        // Returns the first regular file in sorted order; later files are not
                        // examined.
                        return logFile
                    }
                }
            }
            AppticsDebug.logDebug("AppticsRemoteLogger - Apptics Log files not found.")
            return null
        }
    }

    override suspend fun flushLogs() {
        val lastLogsSyncedTime = prefs.getLong("lastLogsSyncedTime", 0)
        // abs makes a clock moved backwards count as elapsed time; with no stored time the default
        // 0 gives a huge value, so the first flush passes.
        val elapsed = abs(lastLogsSyncedTime - System.currentTimeMillis())

        // The range starts at 1, so an elapsed time of exactly 0 passes; a sync 10,000 ms ago is
        // refused.
        if (elapsed in 1..15000) {
            AppticsDebug.logDebug("AppticsRemoteLogger - Logs cannot be flushed within 15seconds interval.")
            return
        } else if (prefs.getBoolean("isLogsSyncBlocked", false) && elapsed < 60000) {
            AppticsDebug.logDebug("AppticsRemoteLogger - Logs cannot be synced at this moment, Throttling Error")
            return
        }

        // Trimming takes logMutex and releases it before the loop, because findLatestLogFile
        // acquires logMutex itself.
        syncMutex.withLock {
            logMutex.withLock {
                trimLogDirectory()
            }

            // At most three files per flush; since repeat is inline, the return on null leaves
            // flushLogs entirely.
            repeat(3) {
                val file = findLatestLogFile() ?: return
                try {
                    val sb = file.readText()
                    // The base name before the first dot is sent as the feature.
                    val feature = file.name.substringBefore(".")

                    // uploads the log content on the IO dispatcher
                    val response = withContext(Dispatchers.IO) {
                        uploader.sendLogsInfo(feature, sb, (analytics as? Apptics)?.samplingRate ?: CoroutineHelper.NOTHING)
                    }

                    val status = response.status
                    // An unknown host leaves the sync time unchanged and the file kept for a later
                    // attempt.
                    if (status != FailureReason.UNKNOWN_HOST) {
                        prefs.edit().putLong("lastLogsSyncedTime", System.currentTimeMillis()).apply()
                    }

                    // Throttling sets the block flag and ends the flush without deleting the file.
                    if (status == FailureReason.URL_THROTTLING_ERROR) {
                        prefs.edit().putBoolean("isLogsSyncBlocked", true).apply()
                        return
                    }

                    prefs.edit().putBoolean("isLogsSyncBlocked", false).apply()

                    if (status != FailureReason.UNKNOWN_HOST && status != FailureReason.URL_THROTTLING_ERROR) {
                        file.delete()
                    }
                } catch (e: FileNotFoundException) {
                    // A missing file is logged only in debug mode, and the loop goes on to its
                    // next pass.
                    if (AppticsDebug.isDebugMode) Log.e("Apptics Debug", "AppticsRemoteLogger", e)
                }
            }
        }
    }
}
