package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [SyncStateDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class SyncStateDao_Impl(private val database: RoomDatabase) : SyncStateDao
