/*
 * Stand-in for the sign-in SDK's token DAO (an outside sign-in service that no registry serves):
 * Room access to the IAMOAuthTokens table of its AppDatabase. Its internals use the generated
 * statement and adapter directly, so those stand here beside the queries; AccountDao_Impl gives
 * them. Plain stand-in: only the members its internals call.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

public abstract class AccountDao {
    /** The database the queries run on. */
    public final RoomDatabase database;
    /** Inserts a token row, replacing a row with the same token. */
    public final EntityInsertionAdapter<AccountEntity> insertAdapter;
    /** Deletes the rows of a zuid (1) and type (2). */
    public final SharedSQLiteStatement deleteStatement;

    protected AccountDao(RoomDatabase database, EntityInsertionAdapter<AccountEntity> insertAdapter,
                         SharedSQLiteStatement deleteStatement) {
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.deleteStatement = deleteStatement;
    }

    /** The first token of that user and type, or null. */
    public abstract AccountEntity find(String zuid, String type);

    /** Every token of that user and type. */
    public abstract List<AccountEntity> findAll(String zuid, String type);

    /** Sets the expiry, scopes, token and API domain of that user's token of that type. */
    public abstract void updateToken(long expiryTime, String zuid, String scopes, String type, String token, String extra);

    /** Deletes every token of that user. */
    public abstract void deleteByZuid(String zuid);
}
