package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase

/** The [UserDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class UserDao_Impl(private val database: RoomDatabase) : UserDao
