package unnamed

import androidx.room.RoomDatabase

/** The [DashboardDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class DashboardDao_Impl(private val database: RoomDatabase) : DashboardDao
