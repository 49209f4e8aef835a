package unnamed

import androidx.room.RoomDatabase

/** The [FolderEntryDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class FolderEntryDao_Impl(private val database: RoomDatabase) : FolderEntryDao
