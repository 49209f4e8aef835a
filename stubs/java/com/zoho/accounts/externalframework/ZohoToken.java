/*
 * Stand-in for the external sign-in framework's ZohoToken (an outside sign-in service that no
 * registry serves). Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.externalframework;

public class ZohoToken {
    private final String token;
    private final long expiresAt;

    public ZohoToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
