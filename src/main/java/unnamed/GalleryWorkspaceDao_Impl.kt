package unnamed

import androidx.room.RoomDatabase

/** The [GalleryWorkspaceDao] that the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase] builds on first use, bound to that database. */
class GalleryWorkspaceDao_Impl(private val database: RoomDatabase) : GalleryWorkspaceDao
