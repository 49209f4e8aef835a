package unnamed

import androidx.room.RoomDatabase

/** The [OrganizationDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class OrganizationDao_Impl(private val database: RoomDatabase) : OrganizationDao
