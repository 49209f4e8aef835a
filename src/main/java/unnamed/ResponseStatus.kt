package unnamed

/** How an analytics-service request ended, under the name the sync and action code use. */
typealias ResponseStatus = FetchError
