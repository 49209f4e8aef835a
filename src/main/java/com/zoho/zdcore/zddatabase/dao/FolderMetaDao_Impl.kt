package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [FolderMetaDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class FolderMetaDao_Impl(private val database: RoomDatabase) : FolderMetaDao
