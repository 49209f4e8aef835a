/*
 * Contract a host implements for the current user, tokens fetched directly or by callback, a
 * logout check and URL transformation, each given a Context.
 */
package com.zoho.ask.zia.analytics;

import android.content.Context;

public interface ZiaAuthAdapter {
    CurrentUserData getCurrentUser(Context context);

    String getToken(Context context);

    void getTokenWithCallback(Context context, TokenFetchCallback callback);

    void checkAndLogOut(Context context);

    String getTransformedURl(Context context, String url);
}
