package unnamed

import androidx.room.RoomDatabase

/** The [GalleryCatalogRevisionDao] that the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase] builds on first use, bound to that database. */
class GalleryCatalogRevisionDao_Impl(private val database: RoomDatabase) : GalleryCatalogRevisionDao
