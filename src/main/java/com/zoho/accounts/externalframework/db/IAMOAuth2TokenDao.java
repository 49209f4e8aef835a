package com.zoho.accounts.externalframework.db;

import androidx.room.Dao;

/**
 * Room access to the token_db table of the {@link ExternalKitDb}.
 */
@Dao
public interface IAMOAuth2TokenDao {
}
