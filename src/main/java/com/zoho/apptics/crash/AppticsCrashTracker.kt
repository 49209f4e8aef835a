/*
 * Singleton crash module that, on initialization, hooks a listener into the shared crash handler
 * and, on Android 11 and later, checks whether the app's most recent process exit was an ANR. If
 * it was, the main thread's part of the system trace is cut out and wrapped in a JSON record with
 * device, network and screen details plus any custom properties. That record goes to the ANR
 * tracker together with the exit timestamp. customProperties is shared state guarded by
 * customPropertiesLock, and exits other than the latest are never examined.
 */
package com.zoho.apptics.crash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import unnamed.ActivityTracker
import unnamed.AnrTrackerContext
import unnamed.CrashHandler
import unnamed.DependencyFactory
import unnamed.AppServices
import unnamed.AppticsConstants
import com.zoho.apptics.core.AppticsModule
import unnamed.CoroutineHelper
import unnamed.ForegroundTracker
import unnamed.LazyHolder
import unnamed.ModuleType
import unnamed.SingletonFactory
import unnamed.StringUtils
import unnamed.ThemeHolder
import unnamed.AppticsDebug

object AppticsCrashTracker : AppticsModule(){
    val nativeLazy = LazyHolder(SingletonFactory.crashTrackerProvider)
    /** The ANR tracker (DependencyFactory case 3 builds it). */
    val anrTrackerHolder = LazyHolder(DependencyFactory.dispatcherFactory)
    val crashTrackingEnabled = true
    val anrTrackingEnabled = true
    /**
     * Guards customProperties. The ANR record reads the value inside this lock, so a writer
     * holding the same lock cannot interleave with that read.
     */
    val customPropertiesLock = Any()
    var customProperties : JSONObject?= null
    override fun getModuleType(): ModuleType = ModuleType.CRASH_TRACKER

    override fun onInitialize() {
        // crashTrackingEnabled and anrTrackingEnabled are constant true, so this listener is
        // always added and the ANR check runs whenever the API level allows.
        if (crashTrackingEnabled){
            (AppServices.crashHandler.value as CrashHandler).listeners.add(ThemeHolder.lightTheme.value as CrashHandler.Listener)
        }
        if (anrTrackingEnabled){
            // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from API 30, so
            // older devices skip ANR detection entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", "AppticsCrashTracker - ANR has been initialized.", null)
                }
                val am = AppServices.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // A pid of 0 and a max count of 0 ask for records of every process with no limit.
                // The list is newest first, so history[0] is the latest exit.
                val history = am.getHistoricalProcessExitReasons(AppServices.appContext.packageName, 0, 0)
                if (history.isNotEmpty()){
                    val latestExit = history[0]
                    val reason = latestExit.reason
                    if (reason == ApplicationExitInfo.REASON_ANR){
                        val ts = latestExit.timestamp
                        val desc = latestExit.description

                        // Keeps only the main thread's section of the ANR trace.
                        val stackTrace: String? = run {
                            // Either an IOException or a missing trace stream ends in a null
                            // stackTrace, and then no ANR is captured.
                            val traceInputStream: InputStream = try {
                                latestExit.traceInputStream
                            } catch (e: IOException) {
                                if (AppticsDebug.isDebugMode) {
                                    Log.e("Apptics Debug", "AppticsCrash Tracker - An error occurred while retrieving the ANR stack trace.", e)
                                }
                                null
                            } ?: return@run null
                            val reader = BufferedReader(InputStreamReader(traceInputStream, StandardCharsets.UTF_8))
                            var trace = ""
                            val builder = StringBuilder()
                            var foundStartOfMainThread = false
                            var foundEndOfMainThread = false
                            // Lines are kept from the one starting with "main" up to, but not
                            // including, the first "----- end" line, and other threads listed
                            // after main are kept too. Example: a "main" header, two frames, then
                            // "----- end" gives three lines. If no end marker appears, the loop
                            // stops at end of input with trace still empty, so an empty message is
                            // captured rather than null.
                            while (true) {
                                val line = reader.readLine() ?: break
                                if (StringUtils.startsWith(line, "\"main\" ", false)) foundStartOfMainThread = true
                                if (StringUtils.startsWith(line, "----- end", false)) foundEndOfMainThread = true

                                if (!foundEndOfMainThread) {
                                    if (foundStartOfMainThread) builder.append(line + "\n")
                                    continue
                                }
                                trace = builder.toString()
                                break
                            }
                            reader.close()
                            trace
                        }

                        // Built only when a trace was obtained. sessionstarttime is fixed at 0 and
                        // the count at 1, and the exit timestamp serves both as happenedat and as
                        // the single entry of listofhappenedtime.
                        val anrJson = stackTrace?.let {
                            JSONObject().apply {
                                put("issuename", desc)
                                put("happenedat", ts)
                                put("customproperties", synchronized(customPropertiesLock) { customProperties } ?: JSONObject())
                                // Empty string when no activity is currently tracked or its class
                                // has no canonical name, as with anonymous classes.
                                put("screenname", ActivityTracker.instance.currentActivity?.get()?.javaClass?.canonicalName ?: "")
                                put("sessionstarttime", 0L)
                                put("ram", CoroutineHelper.getRamInfo(AppServices.appContext))
                                put("rom", CoroutineHelper.getRomInfo())
                                put("edge", AppticsDebug.getNetworkType())
                                put("batterystatus", AppticsConstants.batteryStatus)
                                put("orientation", AppticsDebug.getOrientation().value)
                                put("serviceprovider", CoroutineHelper.getServiceProvider(AppServices.appContext))
                                put("networkstatus", AppticsDebug.getConnectivityStatus())
                                put("message", it)
                                put("happenedcount", 1)
                                put("errortype", "native")
                                put("listofhappenedtime", ts)
                            }
                        }

                        if (anrJson != null){
                            val message = "AppticsCrash Tracker - ANR JSON: $anrJson"
                            if (AppticsDebug.isDebugMode) {
                                Log.d("Apptics Debug", message, null)
                            }
                            (anrTrackerHolder.value as AnrTrackerContext).capture(latestExit.timestamp, anrJson)
                            if (AppticsDebug.isDebugMode) {
                                Log.d("Apptics Debug", "AppticsCrashTracker - ANR captured.", null)
                            }
                        }
                        else if (AppticsDebug.isDebugMode) {
                            Log.d("Apptics Debug", "AppticsCrash Tracker - ANR is not available from ApplicationExitInfo.", null)
                        }
                    }
                    else if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "AppticsCrash Tracker - No ANR found in ExitInfo.", null)
                    }
                }
            }
        }
    }

    /**
     * Resolved from ThemeHolder.darkTheme and cast on each access; a value of another type throws
     * ClassCastException.
     */
    val foregroundTracker: ForegroundTracker
        get() = ThemeHolder.darkTheme.value as ForegroundTracker

    val notificationConfig: Nothing?
        get() = null

    val statsConfig: Nothing?
        get() = null
}
