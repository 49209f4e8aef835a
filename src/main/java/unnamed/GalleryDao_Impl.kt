package unnamed

import androidx.room.RoomDatabase

/**
 * The [GalleryDao] that the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase] builds on first use, bound to that database
 * ([backend], which GalleryLoader runs its writes on).
 */
class GalleryDao_Impl(@JvmField val backend: RoomDatabase) : GalleryDao
