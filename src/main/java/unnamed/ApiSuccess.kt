package unnamed

/** A request that produced [value]. */
data class ApiSuccess(val value: Any?) : ApiResult() {
    /** The same value, under the name some callers read. */
    val data: Any?
        get() = value
}
