/*
 * Stand-in for the sign-in SDK's generated TokenRefreshInfoDao_Impl (an outside sign-in service
 * that no registry serves; nothing runs Room's annotation processor here): the TokenRefreshInfo
 * queries, written by hand as Room writes them.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import unnamed.TokenRefreshInfo;

public final class TokenRefreshInfoDao_Impl extends TokenRefreshInfoDao {
    private final SharedSQLiteStatement deleteByZuidStatement;

    public TokenRefreshInfoDao_Impl(RoomDatabase database) {
        super(database, insertAdapterFor(database));
        this.deleteByZuidStatement = AccountDao_Impl.statement(database, "DELETE FROM TokenRefreshInfo WHERE ZUID = ?");
    }

    private static EntityInsertionAdapter<TokenRefreshInfo> insertAdapterFor(RoomDatabase database) {
        return new EntityInsertionAdapter<TokenRefreshInfo>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `TokenRefreshInfo` (`ZUID`,`tokenRefreshReason`,`lastTokenRefreshTime`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, TokenRefreshInfo entity) {
                AccountDao_Impl.bindText(statement, 1, entity.zuid);
                AccountDao_Impl.bindText(statement, 2, entity.tokenRefreshReason);
                statement.bindLong(3, entity.lastTokenRefreshTime);
            }
        };
    }

    @Override
    public void deleteByZuid(String zuid) {
        AccountDao_Impl.execute(database, deleteByZuidStatement, zuid);
    }
}
