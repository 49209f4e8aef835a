/*
 * Holds one dashboard tab's ids, title, order, JSON layouts and update time, with value equality.
 */
package unnamed

data class ZDDashboardTabLayoutEntity(val parentDashboardId: Long, val tabId: String, val tabDashboardId: Long, val title: String, val orderIndex: Int, val layoutJson: String, val webLayoutJson: String, val reportListJson: String, val lastUpdatedAt: Long)
