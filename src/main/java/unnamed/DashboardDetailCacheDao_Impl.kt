package unnamed

import androidx.room.RoomDatabase

/** The [DashboardDetailCacheDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class DashboardDetailCacheDao_Impl(private val database: RoomDatabase) : DashboardDetailCacheDao
