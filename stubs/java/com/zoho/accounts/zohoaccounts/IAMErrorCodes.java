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
    scope_already_enhanced("The token already holds the asked scopes");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
