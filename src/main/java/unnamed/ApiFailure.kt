package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * A request that failed with [throwable]. [cachedData] is what was stored before, if any, so a
 * screen can keep showing it; [zdErrorType] classifies the failure (None when unknown).
 */
data class ApiFailure(
    val throwable: Throwable,
    val cachedData: Any? = null,
    val zdErrorType: ZDErrorType = ZDErrorType.None,
) : ApiResult() {
    /** For callers that name the error type `errorType`. */
    constructor(throwable: Throwable, errorType: ZDErrorType, cachedData: Any? = null) :
        this(throwable, cachedData, errorType)

    val error: Throwable
        get() = throwable

    val errorType: ZDErrorType
        get() = zdErrorType

    /** This failure, keeping [data] as what the screen shows meanwhile. */
    fun withCachedData(data: Any?): ApiFailure = copy(cachedData = data)

    companion object {
        /** [failure] keeping [data] as what the screen shows meanwhile. */
        @JvmStatic
        fun withCachedData(failure: ApiFailure, data: Any?): ApiFailure = failure.copy(cachedData = data)

        /** Same as [withCachedData], under the name the report and filter collectors use. */
        @JvmStatic
        fun withData(failure: ApiFailure, data: Any?): ApiFailure = failure.copy(cachedData = data)
    }
}
