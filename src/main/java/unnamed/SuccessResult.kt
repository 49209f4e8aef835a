package unnamed

/**
 * The loaded outcome of an [ApiResult], under the name some callers use for [ApiSuccess]; both
 * names are the one class, so `is SuccessResult` and `is ApiSuccess` match the same results.
 */
typealias SuccessResult = ApiSuccess
