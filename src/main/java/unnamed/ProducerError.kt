package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** The inbox producer's request failed with [error] (NotificationsUiState.payload). */
data class ProducerError(val error: ZDErrorType)
