package unnamed

/** A failed network response ([Failure], with its error type), under the name the share and push clients use. */
typealias HttpFailure = Failure
