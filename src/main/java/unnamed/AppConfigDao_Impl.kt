package unnamed

import androidx.room.RoomDatabase

/** The [AppConfigDao] that a database builds on first use, bound to that database. */
class AppConfigDao_Impl(private val database: RoomDatabase) : AppConfigDao
