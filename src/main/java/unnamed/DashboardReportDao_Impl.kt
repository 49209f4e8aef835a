package unnamed

import androidx.room.RoomDatabase

/**
 * The [DashboardReportDao] that a database builds on first use, bound to that database. Both
 * variants run the same statements, so the first one serves every database.
 */
class DashboardReportDao_Impl(database: RoomDatabase) : DashboardReportDao(database, 0)
