/*
 * Stand-in for the sign-in SDK's user DAO (an outside sign-in service that no registry serves):
 * Room access to the APPUSER table of its AppDatabase. Its internals use the generated adapter
 * directly, so that stands here beside the queries; UserDao_Impl gives them. Plain stand-in: only
 * the members its internals call.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class UserDao {
    /** The database the queries run on. */
    public final RoomDatabase database;
    /** Inserts a user row, replacing the row with the same zuid. */
    public final EntityInsertionAdapter<UserEntity> insertAdapter;
    /** Sets a user's profile updated time: binds 1 = the new PROFILE_UPDATED_TIME, 2 = the zuid. */
    public final SharedSQLiteStatement statementProvider;

    protected UserDao(RoomDatabase database, EntityInsertionAdapter<UserEntity> insertAdapter,
                      SharedSQLiteStatement statementProvider) {
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.statementProvider = statementProvider;
    }

    /** The user with that zuid, or null. */
    public abstract UserEntity find(String zuid);

    /** Writes every column of the stored row of user's zuid. */
    public abstract void update(UserEntity user);

    /** Deletes the user with that zuid. */
    public abstract void deleteByZuid(String zuid);
}
