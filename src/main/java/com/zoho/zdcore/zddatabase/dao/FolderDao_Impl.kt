package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [FolderDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class FolderDao_Impl(private val database: RoomDatabase) : FolderDao
