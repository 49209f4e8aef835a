package unnamed

import com.zoho.zdcore.zddatabase.dao.ViewDao

/**
 * The session's views (its dashboards) as stored in the user's database; the registrar builds it
 * for [DataScope], where it is also the dashboard repository.
 */
class ViewRepository(val dao: ViewDao) {
    suspend fun setFavorite(id: Long, isFavorite: Boolean) = dao.setFavorite(id, isFavorite)
}
