package com.zoho.accounts.externalframework.db;

import androidx.room.RoomDatabase;

/**
 * The {@link ZUserDataDao} that the {@link ExternalKitDb} builds on first use, bound to that database.
 */
public final class ZUserDataDao_Impl implements ZUserDataDao {
    private final RoomDatabase database;

    public ZUserDataDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
