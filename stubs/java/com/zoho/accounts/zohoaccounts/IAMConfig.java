/*
 * Stand-in for the sign-in SDK's IAMConfig (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app and the SDK's internals call: the client the app signs
 * in with, as IAMOAuth2SDK.init gives it (one instance).
 */
package com.zoho.accounts.zohoaccounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DataCenterEntry;

public class IAMConfig {
    private static boolean migratedFromV2;

    /** The one configuration, filled by IAMOAuth2SDK.init. */
    public static final IAMConfig instance = new IAMConfig();

    /** The app's client id at the sign-in server. */
    public String clientId;
    /** The sign-in server's base URL (the accounts server). */
    public String baseUrl;
    /** The URL the sign-in server sends the user back to. */
    public String redirectUri;
    /** The scopes a sign-in asks for. */
    public String scopes;
    /** The app's name at the sign-in server. */
    public String appName;
    /** Whether the SDK keeps its database encrypted; this stand-in keeps the plain one. */
    public boolean useEncryptedDatabase;
    /** Whether sign-in pages are asked for in their Android form ("is_android"); the app's setup never sets it. */
    public boolean isAndroid;
    /** The token configuration sign-in URLs carry; the app's setup gives none. */
    public Object tokenConfig;
    /** The data centre sign-in goes to: the one the app signs in at, until the SDK picks another entry. */
    public DataCenterEntry currentDataCenter = new DataCenterEntry(DataCenter.DEFAULT, null, null);
    /** The data centres the SDK knows: the one the app signs in at. */
    public final List<DataCenterEntry> dataCenters = new ArrayList<>(Collections.singletonList(currentDataCenter));

    public static boolean isMigratedFromV2() {
        return migratedFromV2;
    }

    public static class Builder {
        private static final Builder BUILDER = new Builder();

        public static Builder getBuilder() {
            return BUILDER;
        }

        public Builder isMigratedFromV2(boolean migrated) {
            migratedFromV2 = migrated;
            return this;
        }
    }
}
