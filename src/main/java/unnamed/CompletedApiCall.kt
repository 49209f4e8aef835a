package unnamed

/**
 * An API call that has ended, as the legacy API tracker records it: the call's id and method, its
 * start and end times, the response code and message, the network status and edge (network type)
 * taken when it started, and the session it ran in. LegacyOngoingApi is the same call while running.
 */
class CompletedApiCall(val apiId: Long, val method: String) {
    var startTime: Long = 0L
    var endTime: Long = 0L
    var responseCode: Int = 0
    var message: String = ""
    var networkStatus: Int = 0
    var edge: String = ""
    var sessionId: Long = 0L
}
