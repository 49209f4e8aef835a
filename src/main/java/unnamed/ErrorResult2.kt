package unnamed

/**
 * A failure holding the cause, optional cached data and a storage error type that defaults to
 * None.
 */
internal data class ErrorResult2(
    val error: Throwable,
    val cachedData: Any? = null,
    val zdErrorType: ZDStorageErrorType = ZDStorageErrorType.None
) : ApiResult() {
    override fun toString(): String =
        "Error(error=$error, cachedData=$cachedData, zdErrorType=$zdErrorType)"
}
