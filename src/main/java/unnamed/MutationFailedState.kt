package unnamed

/** A notification preference change the server refused ([MutationFailed]), under the name its producer uses. */
typealias MutationFailedState = MutationFailed
