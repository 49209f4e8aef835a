package com.zoho.accounts.externalframework.db;

import androidx.room.RoomDatabase;

/**
 * The {@link IAMOAuth2TokenDao} that the {@link ExternalKitDb} builds on first use, bound to that database.
 */
public final class IAMOAuth2TokenDao_Impl implements IAMOAuth2TokenDao {
    private final RoomDatabase database;

    public IAMOAuth2TokenDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
