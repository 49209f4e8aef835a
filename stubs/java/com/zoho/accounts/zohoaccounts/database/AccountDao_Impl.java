/*
 * Stand-in for the sign-in SDK's generated AccountDao_Impl (an outside sign-in service that no
 * registry serves; nothing runs Room's annotation processor here): the IAMOAuthTokens queries of
 * AccountDao, written by hand as Room writes them.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AccountDao_Impl extends AccountDao {
    private final SharedSQLiteStatement updateTokenStatement;
    private final SharedSQLiteStatement deleteByZuidStatement;

    public AccountDao_Impl(RoomDatabase database) {
        super(database, insertAdapterFor(database),
                statement(database, "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?"));
        this.updateTokenStatement = statement(database,
                "UPDATE IAMOAuthTokens SET expiry = ?, scopes = ?, token = ?, apiDomain = ? WHERE ZUID = ? AND type = ?");
        this.deleteByZuidStatement = statement(database, "DELETE FROM IAMOAuthTokens WHERE ZUID = ?");
    }

    private static EntityInsertionAdapter<AccountEntity> insertAdapterFor(RoomDatabase database) {
        return new EntityInsertionAdapter<AccountEntity>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, AccountEntity entity) {
                bindText(statement, 1, entity.zuid);
                bindText(statement, 2, entity.token);
                bindText(statement, 3, entity.scopes);
                statement.bindLong(4, entity.expiryTime);
                bindText(statement, 5, entity.type);
                bindText(statement, 6, entity.extra);
                bindText(statement, 7, entity.refreshToken);
            }
        };
    }

    static SharedSQLiteStatement statement(RoomDatabase database, String sql) {
        return new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindText(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    /** Runs statement with the values bound in order, in a transaction, and releases it. */
    static void execute(RoomDatabase database, SharedSQLiteStatement shared, Object... values) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof Long) {
                statement.bindLong(i + 1, (Long) value);
            } else {
                bindText(statement, i + 1, (String) value);
            }
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    private List<AccountEntity> query(String sql, String zuid, String type) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        bindText(query, 1, zuid);
        bindText(query, 2, type);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            int zuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ZUID");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int scopesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scopes");
            int expiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int apiDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apiDomain");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            List<AccountEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AccountEntity entity = new AccountEntity();
                entity.zuid = cursor.isNull(zuidIndex) ? null : cursor.getString(zuidIndex);
                entity.token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                entity.scopes = cursor.isNull(scopesIndex) ? null : cursor.getString(scopesIndex);
                entity.expiryTime = cursor.getLong(expiryIndex);
                entity.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                entity.extra = cursor.isNull(apiDomainIndex) ? null : cursor.getString(apiDomainIndex);
                entity.refreshToken = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public AccountEntity find(String zuid, String type) {
        List<AccountEntity> rows = query("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ? LIMIT 1", zuid, type);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<AccountEntity> findAll(String zuid, String type) {
        return query("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", zuid, type);
    }

    @Override
    public void updateToken(long expiryTime, String zuid, String scopes, String type, String token, String extra) {
        execute(database, updateTokenStatement, expiryTime, scopes, token, extra, zuid, type);
    }

    @Override
    public void deleteByZuid(String zuid) {
        execute(database, deleteByZuidStatement, zuid);
    }
}
