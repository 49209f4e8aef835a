/*
 * Stand-in for the sign-in SDK's IAMTokenCallback (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public abstract class IAMTokenCallback {
    public abstract void onTokenFetchInitiated();

    public abstract void onTokenFetchComplete(IAMToken iamToken);

    public abstract void onTokenFetchFailed(IAMErrorCodes errorCode);
}
