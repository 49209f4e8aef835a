package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao

/** Room access to the folders' details in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface FolderMetaDao
