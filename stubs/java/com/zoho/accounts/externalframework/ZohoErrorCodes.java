/*
 * Stand-in for the external sign-in framework's ZohoErrorCodes (an outside sign-in service that
 * no registry serves). Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.externalframework;

public enum ZohoErrorCodes {
    NETWORK_ERROR("The sign-in server could not be reached"),
    HOST_NOT_SET("No sign-in host is set"),
    NO_USER("No user is signed in"),
    SERVER_ERROR("The sign-in server answered with an error");

    private final String description;

    ZohoErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
