/*
 * Error categories, each paired with a code. Several constants share the same code, so a code
 * cannot be mapped back to a single constant.
 */
package com.zoho.zdcore.zdcommon.libs

/**
 * zdErrorCode and additionalMessage are vars on enum singletons, so a value set on one constant is
 * seen by every holder of that constant until it is changed.
 */
enum class ZDErrorType(val code: Int, var zdErrorCode: Int = -1, var additionalMessage: String = "") {
    AuthenticationFailure(code = 401),
    NoNetworkConnection(code = 502),
    ServerError(code = 400),
    ResponseError(code = 400),
    NoLocalData(code = 404),
    DashboardDeleted(code = 400),
    HostNotFound(code = 404),
    ErrorHandledGlobally(code = 400),
    PermissionDenied(code = 101),
    ViewError(code = 403),
    WorkSpaceError(code = 403),
    PageNotFound(code = 404),
    FreeUserError(code = 200),
    OperationError(code = 200),
    InActiveUser(code = 200),
    DependentViewPresent(code = 204),
    NameAlreadyExists(code = 400),
    DependentDataPresent(code = 400),
    DependentPresentTrashError(code = 400),
    ExportPdfRecordLimitExceeded(code = 400),
    InsightsInsufficientData(code = 400),
    NoDataError(code = 400),
    KeyDriverNotFound(code = 400),
    None(code = 200);

    /**
     * Returns false for the default zdErrorCode of -1, because only the five listed codes match.
     */
    fun isAlertViewNeeded() : Boolean {
        return listOf(7307, 7545, 6028, 6054, 7277).contains((zdErrorCode))
    }
}
