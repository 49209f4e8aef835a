/*
 * Stand-in for the sign-in SDK's generated MICSCache DAO (an outside sign-in service that no
 * registry serves; nothing runs Room's annotation processor here), written by hand as Room writes
 * it.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MicsCacheDao_Impl extends MicsCacheDao {
    private final SharedSQLiteStatement deleteByZuidStatement;

    public MicsCacheDao_Impl(RoomDatabase database) {
        super(database);
        this.deleteByZuidStatement = AccountDao_Impl.statement(database, "DELETE FROM MICSCache WHERE ZUID = ?");
    }

    @Override
    public void deleteByZuid(String zuid) {
        AccountDao_Impl.execute(database, deleteByZuidStatement, zuid);
    }
}
