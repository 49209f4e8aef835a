/*
 * Stand-in for the sign-in SDK's IAMErrorCodes (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public enum IAMErrorCodes {
    NETWORK_ERROR("The sign-in server could not be reached"),
    HOST_NOT_SET("No sign-in host is set"),
    INVALID_CREDENTIALS("The sign-in server refused the credentials"),
    NO_USER("No user is signed in"),
    SERVER_ERROR("The sign-in server answered with an error"),
    UNSUPPORTED("The stand-in does not offer this call"),
    // Named as the sign-in flow code in the tree names them.
    user_cancelled("The user closed the sign-in screen"),
    nodata("The sign-in server returned no token"),
    scope_already_enhanced("The token already holds the asked scopes"),
    // The sign-in internals' codes (unnamed.ErrorCode / TokenStatus), named as they name them.
    OK("No error"),
    general_error("The sign-in call failed"),
    UNAUTHORISED_USER("The user is not authorised"),
    SSL_ERROR("The secure connection to the sign-in server failed"),
    PHOTO_FETCH_FAILED("The profile photo could not be fetched"),
    app_signature_failed("The app's signature could not be read"),
    chrome_tab_dismissed("The sign-in tab was closed"),
    close_account("The account could not be closed"),
    iam_network_response_error("The sign-in server's answer could not be read"),
    inactive_refreshtoken("The refresh token is inactive"),
    invalid_authtoken("The auth token is invalid"),
    invalid_client_secret("The client secret is invalid"),
    invalid_external_url("The external URL is invalid"),
    invalid_login_url("The sign-in URL is invalid"),
    invalid_mobile_code("The mobile code is invalid"),
    invalid_tokens_in_response("The sign-in server's answer held no usable token"),
    no_user("No user is signed in"),
    null_pointer_exception("A needed value was missing"),
    rooted_device("The device is rooted"),
    scope_enhancement_failed("The scopes could not be enhanced"),
    seamless_enhance_failed("The seamless scope enhancement failed"),
    temp_token_not_available("No temporary token is available"),
    unconfirmed_user("The user is not confirmed"),
    user_change_dc("The user changed the data centre"),
    user_feedback("The user sent feedback from the sign-in screen"),
    // The biometric re-login's failure (ChartEventBus.onAuthenticationError).
    authorization_failed("The user could not be authorised");

    private String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The message of this failure as the caller describes it (ChartEventBus sets the biometric prompt's message). */
    public void setDescription(String description) {
        this.description = description;
    }

    /** The failure behind this code, as the sign-in internals record it (setTrace(response.exception)). */
    private Throwable trace;

    public void setTrace(Throwable trace) {
        this.trace = trace;
    }

    public Throwable getTrace() {
        return trace;
    }
}
