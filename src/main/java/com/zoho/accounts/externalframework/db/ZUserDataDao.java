package com.zoho.accounts.externalframework.db;

import androidx.room.Dao;

/**
 * Room access to the user_data table of the {@link ExternalKitDb}.
 */
@Dao
public interface ZUserDataDao {
}
