/*
 * Stand-in for the sign-in SDK's utils.CheckAndLogoutCallBack (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts.utils;

import com.zoho.accounts.zohoaccounts.IAMToken;

public interface CheckAndLogoutCallBack {
    void logoutUser();

    void retainUser(IAMToken token);
}
