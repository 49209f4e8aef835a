package unnamed

import androidx.room.RoomDatabase

/** The [GalleryDao] that the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase] builds on first use, bound to that database. */
class GalleryDao_Impl(private val database: RoomDatabase) : GalleryDao
