/*
 * Stand-ins for the analytics SDK's update-fetch tasks (an outside analytics service that no registry serves), as
 * UpdateChecker2 runs them: the network fetch of the module updates and the customer-group tracking update. Plain
 * stand-ins: there is no update service, so the fetch publishes a failed result (as the offline path does) and the
 * tracking update changes nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The network fetch of the updates ([keepCall]: a refresh); publishes a failure while nothing was published yet. */
class NetworkUpdateTask(private val checker: UpdateChecker2, private val keepCall: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!checker.fetching.get()) {
            checker.publishResults(ApiResponse(null).also {
                it.success = false
                it.setStatus(FailureReason.UNKNOWN_FAILURE)
            }, emptyList(), "", 0L, null)
        }
    }
}

/** The customer-group tracking update of the user [info] ([enabled]: the server's flag); the stand-in keeps none. */
class TrackingUpdateTask(
    private val checker: UpdateChecker2,
    private val enabled: Boolean,
    private val info: AppticsUserInfo?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
