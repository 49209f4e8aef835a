/*
 * Stand-in for the sign-in SDK's AppDatabase (an outside sign-in service that no registry serves):
 * its Room database "iamoauthlib.db", which its internals (unnamed.AccountsDatabase) open and
 * migrate: the signed-in users (APPUSER), their tokens (IAMOAuthTokens), the cached in-app
 * notification payloads (MICSCache), the token refresh times (TokenRefreshInfo) and the trusted
 * sign-in hosts (TrustedAccountsDomains). AppDatabase_Impl gives it. Plain stand-in: only the DAOs
 * its internals call.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract AccountDao accountDao();

    /** The MICSCache table's DAO, under the name the internals call it by. */
    public abstract MicsCacheDao grantTokenDao();

    public abstract TokenRefreshInfoDao tokenRefreshInfoDao();
}
