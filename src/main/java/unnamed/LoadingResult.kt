package unnamed

/**
 * The not-yet-loaded outcome of an [ApiResult], under the name some callers use for [ApiUnit]; both
 * names are the one object.
 */
typealias LoadingResult = ApiUnit
