package unnamed

import androidx.room.Dao

/** Room access to the gallery workspaces of the [com.zoho.zdcore.zddatabase.ZDGalleryDatabase]. */
@Dao
interface GalleryWorkspaceDao
