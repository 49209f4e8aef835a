package unnamed

/** How an analytics-service request ended ([FetchError]), under the name these callers use. */
typealias FailureReason = FetchError
