/*
 * Lists the app's error kinds, each with a fixed numeric code, and converts the core library's
 * ZDErrorType into them. Each entry also carries two mutable fields, additionalMessage and
 * errorCode, which callers fill in after choosing an entry; isAlertViewNeeded then reads
 * errorCode.
 */
package com.zoho.dashboards.common

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * Enum entries are single shared instances, so a value written to additionalMessage or errorCode
 * is seen by every holder of that entry until it is overwritten. The code value is not unique,
 * since several entries use 400 or 404, so it cannot identify an entry by itself.
 */
enum class ErrorType(
    val code : Int, var additionalMessage: String = "",var errorCode:Int =-1
) {

    AuthenticationFailure(401),
    NoNetworkConnection(502),
    ServerError(400),
    ResponseError(400),
    NoLocalData(404),
    DashboardDeleted(400),
    HostNotFound(404),
    ErrorHandledGlobally(400),
    PermissionDenied(101),
    ViewError(403),
    WorkSpaceError(403),
    PageNotFound(404),
    ExportPdfRecordLimitExceeded(400),
    InsightsInsufficientData(400),
    KeyDriverNotFound(400),
    UnKnowError(-1),
    None(200),

    ;


    // Server error codes that are shown in an alert view
    fun isAlertViewNeeded(): Boolean {
        // With the default errorCode of -1 this returns false; it returns true only after
        // errorCode is set to one of these four values.
        return listOf(7307, 7545,6028,6054).contains(errorCode)
    }


    companion object
    {
        fun getErrorType(from: ZDErrorType): ErrorType
        {
            // This has no else branch, so it compiles only while every ZDErrorType case is
            // listed.
            return when (from)
            {
                ZDErrorType.AuthenticationFailure -> ErrorType.AuthenticationFailure
                ZDErrorType.NoNetworkConnection -> ErrorType.NoNetworkConnection
                ZDErrorType.ServerError -> ErrorType.ServerError
                ZDErrorType.ResponseError -> ErrorType.ResponseError
                ZDErrorType.NoLocalData -> ErrorType.NoLocalData
                ZDErrorType.DashboardDeleted -> ErrorType.DashboardDeleted
                ZDErrorType.HostNotFound -> ErrorType.HostNotFound
                ZDErrorType.ErrorHandledGlobally -> ErrorType.ErrorHandledGlobally
                ZDErrorType.PermissionDenied -> ErrorType.PermissionDenied
                ZDErrorType.ViewError -> ErrorType.ViewError
                ZDErrorType.ExportPdfRecordLimitExceeded -> ErrorType.ExportPdfRecordLimitExceeded
                ZDErrorType.WorkSpaceError -> ErrorType.WorkSpaceError
                ZDErrorType.PageNotFound -> ErrorType.PageNotFound
                // These seven core cases, and NoDataError on the next line, all become UnKnowError
                // with code -1, so callers see the generic error for each of them; for example,
                // ZDErrorType.NameAlreadyExists yields UnKnowError.
                ZDErrorType.FreeUserError, ZDErrorType.OperationError, ZDErrorType.InActiveUser, ZDErrorType.DependentViewPresent, ZDErrorType.NameAlreadyExists, ZDErrorType.DependentDataPresent, ZDErrorType.DependentPresentTrashError -> ErrorType.UnKnowError
                ZDErrorType.NoDataError -> UnKnowError
                ZDErrorType.InsightsInsufficientData -> InsightsInsufficientData
                ZDErrorType.KeyDriverNotFound -> KeyDriverNotFound
                ZDErrorType.None -> ErrorType.None
            }
        }
    }
}
