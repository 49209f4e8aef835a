/*
 * Stand-in for the sign-in SDK's implementation object as its profile-fetch internals reach it
 * (UserProfile's photo and profile refresh, the manage-accounts list's row tap; an outside sign-in
 * service that no registry serves).
 * Plain stand-in, called members only: one instance per process; profile URLs go through the same
 * host mapping as the SDK stand-in's transformURL (LocalServerSetting: the cloud hosts onto the
 * local server); a refreshed profile becomes the SDK's in-memory current user.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.LocalServerSetting;

public final class AccountStore {
    private static AccountStore instance;
    private volatile boolean signInActive;
    private volatile String pendingState;

    private AccountStore() {
    }

    /** The one store, built on first use. */
    public static synchronized AccountStore getInstance(Context context) {
        if (instance == null) {
            instance = new AccountStore();
        }
        return instance;
    }

    /** The URL of a profile request for that user, mapped onto the server the app signs in at. */
    public String resolveProfileUrl(UserProfile user, String url) {
        return LocalServerSetting.transform(url);
    }

    /** Keeps the refreshed profile as the SDK's in-memory current user (the caller checked it is that user). */
    public void saveProfile(UserProfile user) {
        IAMOAuth2SDK.currentUser = user;
    }

    /** Makes that user the SDK's current user (the sign-in stand-in's own current user, by the user's zuid). */
    public void setCurrentUser(UserProfile user) {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.getInstance(null);
        sdk.setCurrentUser(sdk.getUser(user.zuid));
        IAMOAuth2SDK.currentUser = user;
    }

    /** Handing a user's pending token source to the SDK: the stand-in does not offer it. */
    public void processUserSource(UserProfile user, IAMToken source, Object callback) {
        throw new UnsupportedOperationException("The sign-in stand-in does not offer processUserSource");
    }

    /** Marks a browser sign-in as running (the custom tab sets it when it opens and clears it when it ends). */
    public void setSignInActive(boolean active) {
        signInActive = active;
    }

    /**
     * A fresh OAuth state value for a sign-in of the given kind (the tab's urlFor); the tab appends it to the sign-in
     * URL, and the store keeps it as the pending sign-in's state.
     */
    public String createState(Context context, int urlFor) {
        String state = UUID.randomUUID().toString();
        pendingState = state;
        return state;
    }
}
