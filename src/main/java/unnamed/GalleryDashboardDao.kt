package unnamed

import androidx.room.Dao

/** Room access to the gallery dashboards of the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase]. */
@Dao
interface GalleryDashboardDao
