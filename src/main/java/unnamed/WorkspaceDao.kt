package unnamed

import androidx.room.Dao

/** Room access to the workspaces table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface WorkspaceDao
