package unnamed

import androidx.room.Dao

/** Room access to the gallery_catalog_revision table of the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase]. */
@Dao
interface GalleryCatalogRevisionDao
