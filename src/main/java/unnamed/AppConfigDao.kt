package unnamed

import androidx.room.Dao

/** Room access to the app_config table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase] (and the gallery database). */
@Dao
interface AppConfigDao
