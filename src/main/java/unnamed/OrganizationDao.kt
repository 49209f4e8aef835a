package unnamed

import androidx.room.Dao

/** Room access to the organizations table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface OrganizationDao
