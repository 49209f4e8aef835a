package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * An inbox operation failed: [error] names the operation (a visit, a delete request, [MarkAsRead] ...), so the
 * screen can pick its message, and [errorType] says why (a response error when the request gave no reason).
 */
data class NotificationFailure(
    val error: Any,
    val errorType: ZDErrorType = ZDErrorType.ResponseError,
) : NotificationEvent
