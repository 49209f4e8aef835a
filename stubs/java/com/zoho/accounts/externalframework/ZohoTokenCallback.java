/*
 * Stand-in for the external sign-in framework's ZohoTokenCallback (an outside sign-in service
 * that no registry serves). Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.externalframework;

public interface ZohoTokenCallback {
    void onTokenFetchInitiated();

    void onTokenFetchComplete(ZohoToken zohoToken);

    void onTokenFetchFailed(ZohoErrorCodes zohoErrorCode);
}
