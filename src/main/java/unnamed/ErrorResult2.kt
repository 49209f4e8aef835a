package unnamed

/**
 * A failure holding the cause, optional cached data and an error type that defaults to
 * None: the one failed-result class [ApiFailure], under the name these callers use.
 */
typealias ErrorResult2 = ApiFailure
