package unnamed

import com.zoho.zdcore.zddatabase.dao.ViewDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The session's views (its dashboards) as stored in the user's database; the registrar builds it
 * for [DataScope], where it is also the dashboard repository.
 */
class ViewRepository(val dao: ViewDao) {
    suspend fun setFavorite(id: Long, isFavorite: Boolean) = dao.setFavorite(id, isFavorite)

    // Each workspace's views as /workspace/{id}/view last answered them (SlotHolder.refreshViews). This database
    // version has no views table, so they are kept for the session.
    private val workspaceViews = MutableStateFlow<Map<Long, List<ViewListItem>>>(emptyMap())

    /** Replaces the views kept for [workspaceId] with [views]. */
    fun replaceViews(views: List<ViewListItem>, workspaceId: Long) {
        workspaceViews.update { it + (workspaceId to views) }
    }

    /** The views kept for [workspaceId] (none before the first replace); emits again on every replace. */
    fun observeViews(workspaceId: Long): Flow<List<ViewListItem>> = workspaceViews.map { it[workspaceId].orEmpty() }
}
