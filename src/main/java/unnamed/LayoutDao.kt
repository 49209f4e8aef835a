package unnamed

import androidx.room.Dao

/** Room access to the layouts table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface LayoutDao
