package unnamed

/** The service error codes ([ServiceErrorCode]), under the name these callers use. */
typealias ErrorType = ServiceErrorCode
