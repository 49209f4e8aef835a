package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao
import androidx.room.Query
import com.zoho.dashboards.database.AppConfigEntity

/** Room access to the user's settings in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface SettingsDao {
    /** The settings row (app_config) with the given id; null when there is none. */
    @Query("SELECT * FROM app_config WHERE id = :id")
    suspend fun getSettings(id: Long): AppConfigEntity?
}
