/*
 * Error categories, each pairing a fixed code with mutable detail fields; None marks success.
 */
package com.zoho.dashboardskmp.libs

/**
 * Enum constants are singletons, so values set here are shared by every use.
 */
enum class ZDErrorType(val code: Int, var zdErrorCode: Int = -1, var additionalMessage: String = "") {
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
    FreeUserError(200),
    OperationError(200),
    InActiveUser(200),
    None(200);

    /**
     * True only when zdErrorCode is in the listed set; the default -1 gives false.
     */
    fun isAlertViewNeeded():Boolean {
        return listOf(7307,7545,6028,6054).contains(this.zdErrorCode)
    }
}
