package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [ViewDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class ViewDao_Impl(private val database: RoomDatabase) : ViewDao
