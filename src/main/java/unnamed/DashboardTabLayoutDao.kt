package unnamed

import androidx.room.Dao

/** Room access to the dashboard_tab_layouts table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface DashboardTabLayoutDao
