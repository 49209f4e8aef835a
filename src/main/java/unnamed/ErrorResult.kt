package unnamed

/**
 * A failed outcome of an [ApiResult], under the name some callers use for [ApiFailure]; both names
 * are the one class, so `is ErrorResult` and `is ApiFailure` match the same results.
 */
typealias ErrorResult = ApiFailure
