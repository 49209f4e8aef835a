/*
 * Stand-in for the sign-in SDK's IAMToken (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * An access token with its expiry (epoch millis), or a failure status when the fetch failed.
 */
public class IAMToken {
    private final String token;
    private final long expiresAt;
    private final IAMErrorCodes status;

    public IAMToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.status = null;
    }

    public IAMToken(IAMErrorCodes status) {
        this.token = null;
        this.expiresAt = 0;
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public IAMErrorCodes getStatus() {
        return status;
    }
}
