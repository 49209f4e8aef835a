package com.zoho.zdcore.zddatabase.dao

import androidx.room.Dao

/** Room access to the workspaces' views in the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface ViewDao {
    /** Marks the view (a dashboard row) [id] as a favourite or not. */
    suspend fun setFavorite(id: Long, isFavorite: Boolean)

    /** Deletes the views (dashboard rows) [ids]; the workspace sync drops those the server no longer returns. */
    suspend fun deleteByIds(ids: List<*>)
}
