package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao

/** Room access to the sync state of the user's lists in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface SyncStateDao
