package unnamed

// Stand-in for the Apptics SDK's ANR tracker (it stores an ANR exit's details for upload to the Apptics service,
// which cannot be had here): built from the Apptics dependencies as DependencyFactory kind 3 passes them; captures nothing.

import org.json.JSONObject

class AnrTrackerContext(
    val config: Any?,
    val appticsManager: Any?,
    val requestConfig: Any?,
    val feedbackTask: Any?,
    val moduleRegistry: Any?,
    val appContext: Any?,
) {
    /** An ANR exit at [timestamp] with its details [anrJson]: not recorded (no Apptics service). */
    fun capture(timestamp: Long, anrJson: JSONObject) {
    }
}
