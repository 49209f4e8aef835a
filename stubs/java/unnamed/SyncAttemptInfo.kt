// Stand-in for the Apptics crash SDK's retry details of one sync (outside code that no registry serves): the attempt
// count and the first and last attempt times of the rows being sent, each null when no row matched.
package unnamed

class SyncAttemptInfo(
    val retryCount: Int?,
    val firstAttemptTimestamp: Long?,
    val lastAttemptTimestamp: Long?
)
