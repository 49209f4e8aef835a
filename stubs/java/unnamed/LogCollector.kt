// Stand-in for the Apptics feedback SDK's log collector (outside code that no registry serves), as
// FeedbackHelper.submitFeedback reads it. Plain stand-in: only the members that caller uses. getLogs() gives this
// process's own log lines (logcat -d for the app's pid; none where no logcat runs, as on the JVM); getDiagnostics()
// gives the device facts under a marked "Device" heading. AppticsFeedbackViewModel reads the same store as
// DiagnosticsStore (its logs and diagnostics, to send each only when there is some).
package unnamed

import android.os.Build
import android.os.Process
import java.io.IOException

typealias DiagnosticsStore = LogCollector

object LogCollector {
    @get:JvmName("logsList") val logs: List<LogItem> get() = getLogs()
    @get:JvmName("diagnosticsList") val diagnostics: List<LogItem> get() = getDiagnostics()

    fun getLogs(): List<LogItem> {
        val lines = ArrayList<LogItem>()
        try {
            val logcat = ProcessBuilder("logcat", "-d", "--pid=" + Process.myPid()).redirectErrorStream(true).start()
            logcat.inputStream.bufferedReader().useLines { seq -> seq.forEach { lines.add(LogItem(it, false)) } }
        } catch (e: IOException) {
            return emptyList()
        }
        return lines
    }

    fun getDiagnostics(): List<LogItem> = listOf(
        LogItem("Device", true),
        LogItem("Manufacturer: " + Build.MANUFACTURER, false),
        LogItem("Model: " + Build.MODEL, false),
        LogItem("OS version: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", false),
    )
}
