package unnamed

import androidx.room.RoomDatabase

/** The [LayoutDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class LayoutDao_Impl(private val database: RoomDatabase) : LayoutDao
