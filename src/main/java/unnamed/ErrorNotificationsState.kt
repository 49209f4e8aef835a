package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** Loading the notification inbox failed with [error]: the screen shows the error view with a retry. */
data class ErrorNotificationsState(val error: ZDErrorType) : NotificationsLoadState
