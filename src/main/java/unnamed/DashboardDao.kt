package unnamed

import androidx.room.Dao

/** Room access to the dashboards table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface DashboardDao
