package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [FolderItemDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class FolderItemDao_Impl(private val database: RoomDatabase) : FolderItemDao
