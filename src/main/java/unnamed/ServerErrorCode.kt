package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * The data server's error codes that [EncryptedApiClient] looks for in a failed answer's body, each with the
 * [ZDErrorType] it is reported as. Codes and keys are those of zdcore's NetworkHandler; an entry whose code
 * the tree gives nowhere carries none, so no body matches it.
 */
enum class ServerErrorCode(private val code: Int?, private val error: ZDErrorType, private val key: String = "") {
    AccessDenied(7301, ZDErrorType.PermissionDenied),
    PermissionDenied(7303, ZDErrorType.PermissionDenied),
    WorkspaceError(7103, ZDErrorType.WorkSpaceError),
    DashboardError(7104, ZDErrorType.ViewError),
    ReportError(7106, ZDErrorType.ViewError),
    ServerError(7307, ZDErrorType.ServerError),
    JsonAttributeServerError(null, ZDErrorType.ServerError),
    OperationError(7918, ZDErrorType.OperationError),
    UnMatchedFileError(8512, ZDErrorType.OperationError, "UNMATCHED_FILE_CONTENT_TYPE"),
    DependentViewPresentError(7277, ZDErrorType.DependentViewPresent),
    NameAlreadyExists(7140, ZDErrorType.NameAlreadyExists),
    ReportNameAlreadyExists(null, ZDErrorType.NameAlreadyExists),
    DependentDataPresent(7941, ZDErrorType.DependentDataPresent),
    DependentPresentTrashError(null, ZDErrorType.DependentPresentTrashError),
    NlpNoTablePresent(null, ZDErrorType.ServerError),
    ExportPdfRecordLimitExceeded(null, ZDErrorType.ExportPdfRecordLimitExceeded),
    InsightsInsufficientData(null, ZDErrorType.InsightsInsufficientData);

    fun zdErrorCode(): Int? = code

    fun message(): String = key

    /** The shared [ZDErrorType] entry, with this code set on it (as zdcore's getZdErrorType does). */
    fun toServiceErrorCode(): ZDErrorType = error.apply { zdErrorCode = code ?: -1 }
}
