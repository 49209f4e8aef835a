/*
 * Stand-in for the sign-in SDK's data centre (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the SDK's internals call. The app signs in at one data centre,
 * DEFAULT, whose accounts server is the base URL IAMConfig holds (the local server's, through
 * LocalServerSetting).
 */
package com.zoho.accounts.zohoaccounts;

public final class DataCenter {
    /** The data centre the app signs in at. */
    public static final DataCenter DEFAULT = new DataCenter("default");

    /** The data centre's code; entries are matched by it. */
    public final String code;

    private DataCenter(String code) {
        this.code = code;
    }

    /** The data centre's accounts server: the configured base URL. */
    public String getBaseUrl() {
        return IAMConfig.instance.baseUrl;
    }
}
