/*
 * Stand-in for the sign-in SDK's UserData (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public class UserData {
    private final String zuid;
    private final String email;
    private final String displayName;
    private final String location;
    private final String currScopes;
    private final boolean signedIn;

    public UserData(String zuid, String email, String displayName, String location, String currScopes, boolean signedIn) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.location = location;
        this.currScopes = currScopes;
        this.signedIn = signedIn;
    }

    public String getZuid() {
        return zuid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Comma-separated scopes the user's token holds.
     */
    public String getCurrScopes() {
        return currScopes;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    /**
     * The accounts server the user signed in at: the local server this stand-in signs in against
     * (LocalServerSetting), or null when none is set.
     */
    public String getAccountsServer() {
        return LocalServerSetting.url();
    }

    public interface UserFetchListener {
        void onSuccess(UserData userData);

        void onFailure(IAMErrorCodes errorCode);
    }
}
