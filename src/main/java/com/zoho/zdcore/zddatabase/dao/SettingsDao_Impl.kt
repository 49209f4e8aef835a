package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [SettingsDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class SettingsDao_Impl(val database: RoomDatabase) : SettingsDao
