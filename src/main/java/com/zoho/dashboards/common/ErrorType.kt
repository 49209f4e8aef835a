package com.zoho.dashboards.common

import unnamed.ServiceErrorCode

/**
 * Enum constants are single shared instances, so a value written to additionalMessage or errorCode
 * stays on that constant for every later user.
 */
enum class ErrorType(
    val code : Int, var additionalMessage: String = "",var errorCode:Int =-1
) {

    /**
     * code is not unique: several types share 400, 403 or 404, so a code cannot be mapped back to
     * one type.
     */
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
        // Only errorCode is checked, so the default of -1 always gives false.
        return listOf(7307, 7545,6028,6054).contains(errorCode)
    }


    companion object
    {
        fun getErrorType(from: ServiceErrorCode): ErrorType
        {
            // This has no else branch, so it compiles only while every ServiceErrorCode case is
            // listed.
            return when (from)
            {
                ServiceErrorCode.AuthenticationFailure -> ErrorType.AuthenticationFailure
                ServiceErrorCode.NoNetworkConnection -> ErrorType.NoNetworkConnection
                ServiceErrorCode.ServerError -> ErrorType.ServerError
                ServiceErrorCode.ResponseError -> ErrorType.ResponseError
                ServiceErrorCode.NoLocalData -> ErrorType.NoLocalData
                ServiceErrorCode.DashboardDeleted -> ErrorType.DashboardDeleted
                ServiceErrorCode.HostNotFound -> ErrorType.HostNotFound
                ServiceErrorCode.ErrorHandledGlobally -> ErrorType.ErrorHandledGlobally
                ServiceErrorCode.PermissionDenied -> ErrorType.PermissionDenied
                ServiceErrorCode.ViewError -> ErrorType.ViewError
                ServiceErrorCode.ExportPdfRecordLimitExceeded -> ErrorType.ExportPdfRecordLimitExceeded
                ServiceErrorCode.WorkSpaceError -> ErrorType.WorkSpaceError
                ServiceErrorCode.PageNotFound -> ErrorType.PageNotFound
                // These distinct service codes all collapse into UnKnowError, so callers cannot
                // tell them apart from here.
                ServiceErrorCode.FreeUserError, ServiceErrorCode.OperationError, ServiceErrorCode.InActiveUser, ServiceErrorCode.DependentViewPresent, ServiceErrorCode.NameAlreadyExists, ServiceErrorCode.DependentDataPresent, ServiceErrorCode.DependentPresentTrashError -> ErrorType.UnKnowError
                ServiceErrorCode.NoDataError -> UnKnowError
                ServiceErrorCode.InsightsInsufficientData -> InsightsInsufficientData
                ServiceErrorCode.KeyDriverNotFound -> KeyDriverNotFound
                ServiceErrorCode.None -> ErrorType.None
            }
        }
    }
}
