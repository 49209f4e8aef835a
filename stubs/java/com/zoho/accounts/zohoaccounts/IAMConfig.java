/*
 * Stand-in for the sign-in SDK's IAMConfig (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public class IAMConfig {
    private static boolean migratedFromV2;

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
