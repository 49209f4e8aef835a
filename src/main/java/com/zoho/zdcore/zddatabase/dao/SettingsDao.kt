package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao

/** Room access to the user's settings in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface SettingsDao
