package unnamed

import androidx.room.Dao

/** Room access to the gallery tables of the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase]. */
@Dao
interface GalleryDao
