package unnamed

import androidx.room.Dao

/** Room access to the dashboard_detail_cache table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface DashboardDetailCacheDao
