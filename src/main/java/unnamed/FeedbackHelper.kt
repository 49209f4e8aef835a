/*
 * Holds the feedback feature's shared settings and the steps around sending feedback. Those steps
 * are: opening the feedback screen, capturing the current window to a cached PNG, storing the
 * shake-popup preference and building a report. submitFeedback collects optional log and
 * diagnostic text from LogCollector and puts report and device fields from the module's feedback
 * config into a JSONObject. It then hands everything to FeedbackSender in a coroutine on the main
 * dispatcher. All settings are mutable fields on one object, shared by every caller.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

object FeedbackHelper {
    var isActive = false
    /** True while the shake-for-feedback popup is showing (the shake detector sets it; the dialog's listeners clear it). */
    @JvmField
    var enabled = false
    @JvmField
    val feedbackModule = AppticsFeedbackModuleImpl
    var scaleFactor = 1.5f
    var maxCount = 3
    var selectedId = -1
    const val feedbackRowIdKey = "feedbackRowId"
    const val enabledByDefault = true
    const val visibleByDefault = true
    val defaultMode = FeedbackMode.DEFAULT
    const val allowedByDefault = true
    /** Whether the in-app feedback feature is on (AppticsFeedbackModuleImpl gives its feature config only then); on by default. */
    var isFeatureEnabled = enabledByDefault
    /** Whether the feedback screen offers sending anonymously (its first account entry); allowed by default. */
    var hasAnonymousOption = allowedByDefault

    /**
     * Everything up to the launch runs on the caller's thread. The call returns before
     * FeedbackSender.send runs, and callback is passed on to it unchanged.
     */
    internal fun submitFeedback(
        report: String,
        networkStatus: String?,
        networkBandwidth: String?,
        tag: String?,
        orientation: String,
        screenName: String,
        type: String,
        source: String,
        logsEnabled: Boolean,
        diagnosticsEnabled: Boolean,
        screenshots: ArrayList<String>,
        quartzId: String?,
        callback: FeedbackCallback?
    ) {
        var appticsLogs: StringBuilder? = null
        var appticsDiagnostics: StringBuilder? = null
        // Diagnostics text has one item name per line, with "------" appended after names whose
        // item is enabled.
        if (diagnosticsEnabled) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "AppticsFeedback - Include Diagnostics was enabled.", null)
            }
            appticsDiagnostics = StringBuilder()
            for (logItem: LogItem in LogCollector.getDiagnostics()) {
                appticsDiagnostics.append(logItem.name)
                if (logItem.enabled) {
                    appticsDiagnostics.append("------")
                }
                appticsDiagnostics.append("\n")
            }
        }
        if (logsEnabled) {
            if (AppticsDebug.isDebugMode) {
                Log.d("Apptics Debug", "AppticsFeedback - Include Logs was enabled.", null)
            }
            appticsLogs = StringBuilder()
            // Logs text is just one item name per line.
            for (logItem: LogItem in LogCollector.getLogs()) {
                appticsLogs.append(logItem.name).append("\n")
            }
        }
        // logfilecount counts the text blocks built: logs only gives 1, diagnostics only gives 1,
        // both give 2, neither gives 0.
        val logCount: Int = if (appticsLogs != null) 1 else 0
        val logFileCount: Int = if (appticsDiagnostics != null) logCount + 1 else logCount
        val mapContainer = JSONObject()
        mapContainer.put("report", report)
        // createFeedbackConfig() is called again for each field, so every value comes from its own
        // fresh config object.
        mapContainer.put("networkstatus", feedbackModule.createFeedbackConfig().connectivity)
        mapContainer.put("networkbandwidth", 0)
        mapContainer.put("orientation", orientation)
        mapContainer.put("battery", feedbackModule.createFeedbackConfig().deviceState)
        mapContainer.put("edge", feedbackModule.createFeedbackConfig().networkType)
        mapContainer.put("ram", feedbackModule.createFeedbackConfig().networkSubType)
        mapContainer.put("screenname", screenName)
        mapContainer.put("sessionstarttime", feedbackModule.createFeedbackConfig().count)
        mapContainer.put("attachmentcount", screenshots.size)
        mapContainer.put("logfilecount", logFileCount)
        mapContainer.put("tag", "")
        mapContainer.put("type", type)
        mapContainer.put("source", source)
        // The timestamp records when the map is built, in epoch milliseconds, not when sending
        // happens.
        mapContainer.put(
            "happendat", System.currentTimeMillis()
        )
        // The quartzid key exists only when an id was given.
        if (quartzId != null) {
            mapContainer.put("quartzid", quartzId)
        }

        // Each call creates a new scope on the main dispatcher. The networkStatus,
        // networkBandwidth and tag arguments reach FeedbackSender directly rather than through the
        // map.
        CoroutineScope(Dispatchers.Main).launch {
            FeedbackSender.send(
                mapContainer, networkStatus, networkBandwidth, tag,
                appticsLogs, appticsDiagnostics, screenshots, callback
            )
        }
    }

    /**
     * The account the feedback screen offers to send as: the user the analytics data is recorded under (the signed-in
     * user's email) with no second detail, or null while no user is set.
     */
    suspend fun loadSelectedAccount(): Pair<String, String?>? =
        AppticsUser.getUser()?.takeIf { it.isNotBlank() }?.let { Pair(it, null) }

    /**
     * Opens the feedback screen with four extras: the module's current activity class name (""
     * when there is none), the config's orientation value as text, the source, and type "1". Any
     * result returns to the caller's activity under requestCode.
     */
    fun startFeedbackActivity(
        context: Activity, source: String, requestCode: Int
    ) {
        val feedbackIntent: Intent = Intent(context, IZAFeedbackActivity::class.java)
        val currentActivity: Activity? = feedbackModule.getCurrentActivity()
        val previousScreenName: String? = currentActivity?.localClassName
        feedbackIntent.putExtra(
            "previousScreenName",
            previousScreenName ?: ""
        )
        feedbackIntent.putExtra(
            "orientation",
            feedbackModule.createFeedbackConfig().orientation.value.toString()
        )
        feedbackIntent.putExtra("source", source)
        feedbackIntent.putExtra("type", "1")
        context.startActivityForResult(feedbackIntent, requestCode)
        feedbackModule.getCurrentActivity()
    }

    /**
     * Stores the flag under "dontShowShakePopUp", then reads it back (defaulting to true) only to
     * log it in debug mode.
     */
    fun setShakeForFeedbackEnabled(set: Boolean) {
        feedbackModule.getPreferences().edit()
            .putBoolean("dontShowShakePopUp", set).apply()
        val message: String =
            "AppticsFeedback - Updated isShakeForFeedbackEnabled: ${feedbackModule.getPreferences().getBoolean("dontShowShakePopUp", true)}"
        if (AppticsDebug.isDebugMode) {
            Log.d("Apptics Debug", message, null)
        }
    }

    /**
     * Any failure, including a null activity through the !!, is caught by runCatching. The error
     * is logged only in debug mode and the method returns null.
     */
    @JvmStatic
    fun takeScreenshot(activity: Activity?): File? {
        val result = runCatching {
            val windowManager = activity!!.windowManager
            // API 30 and above reads the window bounds. Older versions fill DisplayMetrics from
            // the default display. The bitmap gets those dimensions and the root view is drawn
            // into it.
            val size: Pair<Int, Int> = if (Build.VERSION.SDK_INT >= 30) {
                val bounds = windowManager.currentWindowMetrics.bounds
                Pair(bounds.width(), bounds.height())
            } else {
                val displayMetrics: DisplayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
            }

            val bitmap: Bitmap =
                Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888)
            activity.window.decorView.rootView.draw(Canvas(bitmap))
            // The file name is fixed in cacheDir, so each capture overwrites the previous one.
            val file: File =
                File(feedbackModule.getContext().cacheDir, "ZohoAppticsReportBug.png")
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            // recycle frees the pixel memory once the PNG is written; the bitmap must not be used
            // after this.
            bitmap.recycle()
            file
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = "AppticsFeedback: \n" + error.stackTraceToString()
            if (AppticsDebug.isDebugMode) {
                Log.e("Apptics Debug", message, null)
            }
        }
        return result.getOrNull()
    }
}
