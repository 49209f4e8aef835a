package unnamed

import androidx.room.RoomDatabase

/** The [WorkspaceDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class WorkspaceDao_Impl(private val database: RoomDatabase) : WorkspaceDao
