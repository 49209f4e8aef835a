/*
 * Stand-in for the sign-in SDK's TokenRefreshInfo DAO (an outside sign-in service that no registry
 * serves): Room access to the TokenRefreshInfo table of its AppDatabase (when a user's token was
 * last refreshed, per reason). Its internals use the generated adapter directly, so that stands
 * here; TokenRefreshInfoDao_Impl gives it. Plain stand-in: only the members its internals call.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import unnamed.TokenRefreshInfo;

public abstract class TokenRefreshInfoDao {
    /** The database the queries run on. */
    public final RoomDatabase database;
    /** Inserts a row, replacing the row of the same zuid and reason. */
    public final EntityInsertionAdapter<TokenRefreshInfo> insertAdapter;

    protected TokenRefreshInfoDao(RoomDatabase database, EntityInsertionAdapter<TokenRefreshInfo> insertAdapter) {
        this.database = database;
        this.insertAdapter = insertAdapter;
    }

    /** Deletes every row of that user. */
    public abstract void deleteByZuid(String zuid);
}
