/*
 * Stand-in for the sign-in SDK's IAMToken (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * An access token with its expiry (epoch millis) and the status OK, or a failure status when the fetch failed.
 */
public class IAMToken {
    private final String token;
    private final long expiresAt;
    private final IAMErrorCodes status;

    public IAMToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.status = IAMErrorCodes.OK;
    }

    public IAMToken(IAMErrorCodes status) {
        this.token = null;
        this.expiresAt = 0;
        this.status = status;
    }

    /**
     * The token the sign-in internals hold (unnamed.AuthToken), with the expiry they gave it.
     */
    public IAMToken(unnamed.AuthToken internalToken) {
        this(internalToken.token, internalToken.validUpTo);
    }

    /**
     * A stored token handed out for zuid's user; withDelta reports its expiry 7 minutes (420000 ms)
     * early, as the internals do for a freshly fetched token, so callers refresh in time.
     */
    public IAMToken(unnamed.AuthToken internalToken, boolean withDelta, String zuid) {
        this(internalToken.token, withDelta ? internalToken.validUpTo - 420000L : internalToken.validUpTo);
    }

    /**
     * A failure that still carries a token from the server (the unconfirmed user's or the inactive
     * refresh token's temporary token), which the caller needs to go on.
     */
    public IAMToken(String token, IAMErrorCodes status, int expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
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

    /**
     * The request headers that carry this token: Authorization = "Zoho-oauthtoken <token>" (the form the app's own
     * requests use, HTTPRequestConstants.OAUTH_KEY_PREFIX); empty when there is no token.
     */
    public java.util.HashMap<String, String> buildHeaders() {
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        if (token != null) {
            headers.put("Authorization", "Zoho-oauthtoken " + token);
        }
        return headers;
    }
}
