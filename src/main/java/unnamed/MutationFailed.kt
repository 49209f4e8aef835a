package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

// Mutation failure
    data class MutationFailed(val type: NotificationPreference, val errorType: ZDErrorType) : ReportEvent
