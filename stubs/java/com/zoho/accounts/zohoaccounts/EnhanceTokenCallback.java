/*
 * Stand-in for the sign-in SDK's EnhanceTokenCallback (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * A failed enhancement hands back a token whose status tells why.
 */
public abstract class EnhanceTokenCallback {
    public abstract void onTokenFetchInitiated();

    public abstract void onTokenFetchComplete(IAMToken iamToken);

    public abstract void onTokenFetchFailed(IAMToken iamToken);
}
