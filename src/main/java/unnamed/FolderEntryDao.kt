package unnamed

import androidx.room.Dao

/** Room access to the folder_entries table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface FolderEntryDao
