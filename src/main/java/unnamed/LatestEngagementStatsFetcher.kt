/*
 * Re-reads the referenced engagement stat from the database by its row id.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlin.jvm.internal.Ref

suspend fun fetchLatestEngagementStats(
        database: AppticsDB,
        statsRef: Ref.ObjectRef<EngagementStat?>
): EngagementStat? {
    // An empty reference returns null without querying.
    val stat = statsRef.element ?: return null
    return database.userDao.fetchEngagementStat(stat.rowId)
}
