package com.zoho.accounts.externalframework.db;

import androidx.room.RoomDatabase;

/**
 * The sign-in kit's own database: the tokens it holds (token_db) and the signed-in users' details
 * (user_data). {@link #b} holds the instance opened last.
 */
public abstract class ExternalKitDb extends RoomDatabase {
    public static volatile ExternalKitDb b;

    public abstract IAMOAuth2TokenDao getTokenDao();

    public abstract ZUserDataDao getUserDataDao();
}
