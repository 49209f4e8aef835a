/*
 * Stand-in for the external sign-in framework's CheckAndLogoutListener (an outside sign-in
 * service that no registry serves). Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.externalframework.listener;

import com.zoho.accounts.externalframework.ZohoToken;

public interface CheckAndLogoutListener {
    void logoutUser();

    void retainUser(ZohoToken zohoToken);
}
