package unnamed

import androidx.room.RoomDatabase

/** The [GalleryDashboardDao] that the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase] builds on first use, bound to that database. */
class GalleryDashboardDao_Impl(private val database: RoomDatabase) : GalleryDashboardDao
