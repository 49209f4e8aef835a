package unnamed

/**
 * The data server's error codes that [EncryptedApiClient] looks for in a failed answer's body, each with the
 * [ServiceErrorCode] it is reported as. Codes and keys are those of zdcore's NetworkHandler; an entry whose code
 * the tree gives nowhere carries none, so no body matches it.
 */
enum class ServerErrorCode(private val code: Int?, private val error: ServiceErrorCode, private val key: String = "") {
    AccessDenied(7301, ServiceErrorCode.PermissionDenied),
    PermissionDenied(7303, ServiceErrorCode.PermissionDenied),
    WorkspaceError(7103, ServiceErrorCode.WorkSpaceError),
    DashboardError(7104, ServiceErrorCode.ViewError),
    ReportError(7106, ServiceErrorCode.ViewError),
    ServerError(7307, ServiceErrorCode.ServerError),
    JsonAttributeServerError(null, ServiceErrorCode.ServerError),
    OperationError(7918, ServiceErrorCode.OperationError),
    UnMatchedFileError(8512, ServiceErrorCode.OperationError, "UNMATCHED_FILE_CONTENT_TYPE"),
    DependentViewPresentError(7277, ServiceErrorCode.DependentViewPresent),
    NameAlreadyExists(7140, ServiceErrorCode.NameAlreadyExists),
    ReportNameAlreadyExists(null, ServiceErrorCode.NameAlreadyExists),
    DependentDataPresent(7941, ServiceErrorCode.DependentDataPresent),
    DependentPresentTrashError(null, ServiceErrorCode.DependentPresentTrashError),
    NlpNoTablePresent(null, ServiceErrorCode.ServerError),
    ExportPdfRecordLimitExceeded(null, ServiceErrorCode.ExportPdfRecordLimitExceeded),
    InsightsInsufficientData(null, ServiceErrorCode.InsightsInsufficientData);

    fun zdErrorCode(): Int? = code

    fun message(): String = key

    /** The shared [ServiceErrorCode] entry, with this code set on it (as zdcore's getZdErrorType does). */
    fun toServiceErrorCode(): ServiceErrorCode = error.apply { zdErrorCode = code ?: -1 }
}
