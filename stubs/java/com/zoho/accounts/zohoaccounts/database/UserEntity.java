/*
 * Stand-in for the sign-in SDK's UserEntity (an outside sign-in service that no registry serves):
 * one row of the APPUSER table of its AppDatabase. Plain stand-in: the fields its internals use,
 * each the column AppDatabase_Impl names beside it.
 */
package com.zoho.accounts.zohoaccounts.database;

public class UserEntity {
    /** ZUID, the key. */
    public String zuid;
    /** EMAIL */
    public String email;
    /** DISPLAYNAME */
    public String displayName;
    /** ONEAUTHLOGGEDIN: 1 when the user came through the one-auth app. */
    public int oneAuthLoggedIn;
    /** LOCATION */
    public String location;
    /** ENHANCED_VERSION: the scope version the user's token was enhanced to. */
    public int enhancedVersion;
    /** INFO_UPDATED_TIME (the sign-in user's photoUpdatedTime, as the user model names it) */
    public String photoUpdatedTime;
    /** CURR_SCOPES */
    public String currScopes;
    /** BASE_URL */
    public String baseUrl;
    /** SIGNED_IN: 1 while the user is signed in. */
    public int signedIn = 1;
    /** STATUS: 1 for an active user. */
    public int status = 1;
    /** APP_LOCK_STATUS */
    public String appLockStatus;
    /** MFA_WITH_BIOMETRIC_CONFIGURED */
    public boolean mfaWithBiometricConfigured;
    /** MFA_SETUP_COMPLETED */
    public boolean mfaSetupCompleted;
    /** LOCALE */
    public String locale = "";
    /** GENDER */
    public String gender = "";
    /** FIRST_NAME */
    public String firstName = "";
    /** LAST_NAME */
    public String lastName = "";
    /** TIME_ZONE */
    public String timeZone = "";
    /** PROFILE_UPDATED_TIME (the user model's updatedTime) */
    public String updatedTime = "";
    /** LOCATION_META */
    public String locationMeta;
}
