/*
 * Callback that receives a fetched token string, or signals that fetching it failed.
 */
package com.zoho.ask.zia.analytics;

public interface TokenFetchCallback {
    void onTokenFetched(String token);
    void onTokenFetchError();
}
