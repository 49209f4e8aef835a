/*
 * Stand-in for the sign-in SDK's token entity (an outside sign-in service that no registry serves):
 * one row of the IAMOAuthTokens table of its AppDatabase, a token of one type (AT access, RT
 * refresh, CS client secret, TT temporary ...) for one user. Plain stand-in: the fields its
 * internals use, each the column AppDatabase_Impl names beside it.
 */
package com.zoho.accounts.zohoaccounts.database;

public class AccountEntity {
    /** ZUID */
    public String zuid;
    /** token, the key. */
    public String token;
    /** scopes */
    public String scopes;
    /** expiry, epoch millis. */
    public long expiryTime;
    /** type */
    public String type;
    /** apiDomain: the data centre's API host the token was issued for. */
    public String extra = "";
    /** state (default ''). */
    public String refreshToken = "";
}
