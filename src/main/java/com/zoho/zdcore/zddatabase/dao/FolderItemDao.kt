package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao

/** Room access to the items filed in each folder in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface FolderItemDao
