package unnamed

import androidx.room.RoomDatabase

/** The [DashboardTabLayoutDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class DashboardTabLayoutDao_Impl(private val database: RoomDatabase) : DashboardTabLayoutDao
