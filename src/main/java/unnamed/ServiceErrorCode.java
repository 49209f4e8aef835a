/*
 * Lists service failure kinds, each with a fixed int code, a server error number starting at -1
 * and an extra message starting empty. Enum constants are single shared instances, so
 * setZdErrorCode and setAdditionalMessage change what every holder of that constant sees, until
 * the next set.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ServiceErrorCode {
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
    DependentViewPresent(204),
    NameAlreadyExists(400),
    DependentDataPresent(400),
    DependentPresentTrashError(400),
    ExportPdfRecordLimitExceeded(400),
    InsightsInsufficientData(400),
    NoDataError(400),
    KeyDriverNotFound(400),
    None(200);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int code;

    private int zdErrorCode;

    private String additionalMessage;

    public final String getAdditionalMessage() {
        return this.additionalMessage;
    }

    public final int getZdErrorCode() {
        return this.zdErrorCode;
    }

    public final boolean isSpecialError() {
        // True only when zdErrorCode is one of the five listed numbers; the starting value -1
        // never matches.
        return ArrayUtils.listOfArgs(new Integer[]{7307, 7545, 6028, 6054, 7277}).contains(this.zdErrorCode);
    }


    ServiceErrorCode(final int code) {
        this.code = code;
        this.zdErrorCode = -1;
        this.additionalMessage = "";
    }


    public final void setAdditionalMessage(final String additionalMessage) {
        // A null message throws a NullPointerException here, and the previous message is kept.
        additionalMessage.getClass();
        this.additionalMessage = additionalMessage;
    }

    public final void setZdErrorCode(final int zdErrorCode) {
        this.zdErrorCode = zdErrorCode;
    }
}
