// Stand-in for the Apptics analytics SDK's API statistics recorder (outside code that no registry serves; the SDK
// stores each completed call and uploads the batch), which ZDApiTracker calls under the name ApiStatsRecorder.
// Plain stand-in: only the members that caller uses. It keeps the completed calls in memory and uploads nothing.
package unnamed

class ApiStatsRecorder private constructor() {
    private val completed = ArrayList<CompletedApiCall>()

    /** Keeps one completed call. */
    @Synchronized
    fun record(call: CompletedApiCall) {
        completed.add(call)
    }

    companion object {
        @JvmStatic
        val instance: ApiStatsRecorder by lazy { ApiStatsRecorder() }
    }
}
