/*
 * Reads and deletes cached dashboard data in dashboard_report_data, dashboard_tab_layouts and
 * dashboard_detail_cache through a RoomDatabase. Each operation picks one of two task or query
 * kinds by variant. The top-level functions build on the DAO. syncDashboardTabs replaces one
 * dashboard's tab rows and trims its report rows to the given configs. pruneStaleReportData clears
 * a dashboard's tabs and the report rows of the dashboard and its tab dashboards. refreshAllTabs
 * empties all three tables. Reads pass (true, false) to DbCalls.performSuspending and writes pass
 * (false, true).
 */
package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.execSQL

/**
 * variant is fixed at construction. In the methods, 0 takes the first branch and any other value
 * takes the else branch. The adapters below test variant == 1 instead, so variant 2, for example,
 * gets the else queries with the non-1 adapters.
 */
open class DashboardReportDao(@JvmField val db: RoomDatabase, @JvmField val variant: Int) {
    /**
     * The insert and update adapter kinds here, and in secondaryAdapter, depend only on whether
     * variant is 1.
     */
    @JvmField
    val primaryAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(
        if (variant == 1) DatabaseInsertAdapter(5) else DatabaseInsertAdapter(3),
        if (variant == 1) EntityUpdateAdapter(3) else EntityUpdateAdapter(1)
    )
    @JvmField
    val secondaryAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(
        if (variant == 1) DatabaseInsertAdapter(6) else DatabaseInsertAdapter(4),
        if (variant == 1) EntityUpdateAdapter(4) else EntityUpdateAdapter(2)
    )

    /**
     * Deletes report rows for all of ids with one IN query: appendPlaceholders adds ids.size
     * entries to the list, and ids goes to DeleteQuery as its arguments.
     */
    suspend fun deleteByDashboardIds(ids: List<*>) {
        when (variant) {
            0 -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId IN (")
                StateFactory2.appendPlaceholders(ids.size, builder)
                builder.append(")")
                DbCalls.performSuspending(db, false, true, DeleteQuery(0, builder.toString(), ids))
            }
            else -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId IN (")
                StateFactory2.appendPlaceholders(ids.size, builder)
                builder.append(")")
                DbCalls.performSuspending(db, false, true, DeleteQuery(1, builder.toString(), ids))
            }
        }
        // The query's own return value is dropped.
    }

    /**
     * The SuspendCallLambda of kind 0 runs inside performInTransactionSuspending, so its steps
     * commit or roll back together.
     */
    suspend fun deleteRowsBefore(l: Long) {
        when (variant) {
            0 -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 0))
            else -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 0))
        }
    }

    /**
     * Runs pruneStaleReportData over list in one transaction, so a failure part way through rolls
     * back the earlier deletes.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun insertAll(list: List<*>) {
        when (variant) {
            0 -> performInTransactionSuspending(db) { pruneStaleReportData(this, list as List<Long>) }
            else -> performInTransactionSuspending(db) { pruneStaleReportData(this, list as List<Long>) }
        }
    }

    suspend fun getByDashboardId(l: Long) {
        when (variant) {
            0 -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 2))
            else -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 2))
        }
    }

    /**
     * syncDashboardTabs calls this write when there are no tabs, in place of the NOT IN delete.
     */
    suspend fun deleteTabsForDashboard(l: Long) {
        when (variant) {
            0 -> DbCalls.performSuspending(db, false, true, DashboardDaoTask(l, 13))
            else -> DbCalls.performSuspending(db, false, true, DashboardDaoTask(l, 21))
        }
    }

    /**
     * The untyped read result is cast afterwards, so anything other than a DashboardDetailCache or
     * null throws ClassCastException here.
     */
    suspend fun hasData(l: Long): DashboardDetailCache? = when (variant) {
        0 -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 10))
        else -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 23))
    } as DashboardDetailCache?

    @Suppress("UNCHECKED_CAST")
    suspend fun countRows(l: Long): List<Long> = when (variant) {
        0 -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 12))
        else -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 22))
    } as List<Long>

    /** The dashboard's tab rows (its dashboard_tab_layouts rows), in tab order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun tabsForDashboard(l: Long): List<ZDDashboardTabLayoutEntity> = when (variant) {
        0 -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 15))
        else -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 19))
    } as List<ZDDashboardTabLayoutEntity>
}

/**
 * Preconditions: every tab's parentDashboardId must equal dashboard.dashboardId, and reportConfigs
 * must have exactly one key per tab dashboard id. If either fails, IllegalArgumentException is
 * thrown before any database call. None of the calls below is wrapped in
 * performInTransactionSuspending here.
 */
suspend fun syncDashboardTabs(
    repository: DashboardReportDao,
    dashboard: DashboardDetailCache,
    tabs: List<ZDDashboardTabLayoutEntity>,
    reportConfigs: Map<Long, List<Long>>,
) {
    require(tabs.all { it.parentDashboardId == dashboard.dashboardId }) { "Every tab layout must belong to dashboard ${dashboard.dashboardId}" }
    val currentIds = tabs.map { it.tabDashboardId }.toSet()
    // With tabs empty, currentIds is empty, so reportConfigs must be empty too.
    require(reportConfigs.keys == currentIds) { "Report configuration keys must match the current tab dashboard IDs" }

    // Dashboards referenced before this sync, the parent dashboard included.
    val previousIds = (repository.tabsForDashboard(dashboard.dashboardId).map { it.tabDashboardId } + dashboard.dashboardId).toSet()

    when (repository.variant) {
        0 -> DbCalls.performSuspending(repository.db, false, true, DashboardSqlTask(16, repository, dashboard))
        else -> DbCalls.performSuspending(repository.db, false, true, DashboardSqlTask(17, repository, dashboard))
    }

    // This check means the NOT IN query below is only built with at least one tabId.
    if (tabs.isEmpty()) {
        repository.deleteTabsForDashboard(dashboard.dashboardId)
    } else {
        when (repository.variant) {
            0 -> DbCalls.performSuspending(repository.db, false, true, DashboardSqlTask(15, repository, tabs))
            else -> DbCalls.performSuspending(repository.db, false, true, DashboardSqlTask(18, repository, tabs))
        }
        val tabIds = tabs.map { it.tabId }
        // Removes this parent's tab rows whose tabId is not among the new tabs; for example,
        // tabIds [7, 9] are bound as [dashboardId, 7, 9].
        val builder = StringBuilder("DELETE FROM dashboard_tab_layouts WHERE parentDashboardId = ? AND tabId NOT IN (")
        StateFactory2.appendPlaceholders(tabIds.size, builder)
        val sql = builder.append(")").toString()
        when (repository.variant) {
            0 -> DbCalls.performSuspending(repository.db, false, true, DeleteQuery(1, sql, listOf(dashboard.dashboardId) + tabIds))
            else -> DbCalls.performSuspending(repository.db, false, true, DeleteQuery(2, sql, listOf(dashboard.dashboardId) + tabIds))
        }
    }

    // Example: previous {1, 5, 6} for parent 1 and current {5, 7} give stale {1, 6}. The parent's
    // own report rows go unless it is also a current tab dashboard.
    val staleIds = previousIds - currentIds
    if (staleIds.isNotEmpty()) {
        repository.deleteByDashboardIds(staleIds.toList())
    }

    for ((dashboardId, configIds) in reportConfigs) {
        // An empty config list takes a separate write task keyed by dashboardId, so the NOT IN
        // list below is never empty.
        if (configIds.isEmpty()) {
            when (repository.variant) {
                0 -> DbCalls.performSuspending(repository.db, false, true, DashboardDaoTask(dashboardId, 9))
                else -> DbCalls.performSuspending(repository.db, false, true, DashboardDaoTask(dashboardId, 16))
            }
        } else {
            // Drops duplicate config ids but keeps first-seen order: [3, 3, 4] becomes [3, 4],
            // bound as [dashboardId, 3, 4].
            val ids = configIds.toMutableSet().toList()
            val builder = StringBuilder("DELETE FROM dashboard_report_data WHERE dashboardId = ? AND configId NOT IN (")
            StateFactory2.appendPlaceholders(ids.size, builder)
            val sql = builder.append(")").toString()
            when (repository.variant) {
                0 -> DbCalls.performSuspending(repository.db, false, true, DeleteQuery(0, sql, listOf(dashboardId) + ids))
                else -> DbCalls.performSuspending(repository.db, false, true, DeleteQuery(1, sql, listOf(dashboardId) + ids))
            }
        }
    }
}

/**
 * This reads the cached dashboards of an organization (task 8/18: dashboard_detail_cache ids by orgId)
 * and removes them with [pruneStaleReportData] in one batch.
 */
suspend fun syncTabsForDashboard(repository: DashboardReportDao, dashboardId: Long) {
    val reports = when (repository.variant) {
        0 -> DbCalls.performSuspending(repository.db, true, false, DashboardDaoTask(dashboardId, 8))
        else -> DbCalls.performSuspending(repository.db, true, false, DashboardDaoTask(dashboardId, 18))
    } as List<Long>
    pruneStaleReportData(repository, reports)
}

/** The same for the cached dashboards of a workspace (task 12/22: ids by workspaceId). */
suspend fun replaceTabsForDashboard(repository: DashboardReportDao, dashboardId: Long) {
    val reports = repository.countRows(dashboardId)
    pruneStaleReportData(repository, reports)
}

/**
 * Each table is cleared in its own write call, in this order. A failure part way through leaves
 * the later tables untouched.
 */
suspend fun refreshAllTabs(repository: DashboardReportDao) {
    when (repository.variant) {
        0 -> DbCalls.performSuspending(repository.db, false, true) { it.execSQL("DELETE FROM dashboard_report_data") }
        else -> DbCalls.performSuspending(repository.db, false, true) { it.execSQL("DELETE FROM dashboard_report_data") }
    }
    when (repository.variant) {
        0 -> DbCalls.performSuspending(repository.db, false, true) { it.execSQL("DELETE FROM dashboard_tab_layouts") }
        else -> DbCalls.performSuspending(repository.db, false, true) { it.execSQL("DELETE FROM dashboard_tab_layouts") }
    }
    when (repository.variant) {
        0 -> DbCalls.performSuspending(repository.db, false, true) { it.execSQL("DELETE FROM dashboard_detail_cache") }
        else -> DbCalls.performSuspending(repository.db, false, true) { it.execSQL("DELETE FROM dashboard_detail_cache") }
    }
}

/**
 * Duplicate ids are processed once, and an empty list does nothing. For each id, the report rows
 * go first, then the tab rows, then one more write task.
 */
suspend fun pruneStaleReportData(repository: DashboardReportDao, dashboardIds: List<Long>) {
    for (dashboardId in dashboardIds.distinct()) {
        // This read comes before deleteTabsForDashboard so that the tab dashboard ids are still
        // there to include in the report delete.
        val tabs = repository.tabsForDashboard(dashboardId)
        val ids = (tabs.map { it.tabDashboardId } + dashboardId).toMutableSet().toList()
        repository.deleteByDashboardIds(ids)
        repository.deleteTabsForDashboard(dashboardId)
        when (repository.variant) {
            0 -> DbCalls.performSuspending(repository.db, false, true, DashboardDaoTask(dashboardId, 14))
            else -> DbCalls.performSuspending(repository.db, false, true, DashboardDaoTask(dashboardId, 20))
        }
    }
}
