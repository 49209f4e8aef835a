@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import android.view.View
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import java.time.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.datetime.toKotlinInstant

/**
 * Each constructor sets the delegate that one interface's methods expect, and every method casts
 * it to that type. Calling a method whose type doesn't match the stored delegate throws
 * ClassCastException.
 */
class RemoteService(
    val delegate: Any
) : SupportSQLiteQuery, androidx.compose.animation.core.Animations,
    androidx.core.view.accessibility.AccessibilityViewCommand, javax.inject.Provider<Any?> {
    // The first commit's obfuscated roles l8, pq, p6, kh4: gms RemoteCall (accept; with e(result), whose role is not
    // identified, and the dead constructors now in RemoteServiceRoles.kt), Compose's spring Animations (get(index)), the
    // sign-in kit's provider (get(), as AccountSsoClient scopes it).

    // The dashboard detail cache's DAO: the tree's DashboardReportDao (db, variant; its DashboardDaoTask queries).
    constructor(dao: DashboardReportDao) : this(delegate = dao)

    // Compose's VectorizedSpringSpec without a threshold: one FloatSpringSpec for every vector component.
    constructor(f: Float, f1: Float) : this(delegate = androidx.compose.animation.core.FloatSpringSpec(f, f1))

    // The sign-in kit's provider (AccountSsoClient hands it the FolderRepository whose source is the ApplicationHolder).
    override fun get(): Any {
        val context = ((this.delegate as FolderRepository).source as ApplicationHolder).context
        return SsoKitSettings(context)
    }

    // Room's RoomSQLiteQuery: it binds its arguments in order (types 1 long, 2 double, 3 string, 4 blob, 5 null).
    override fun bindTo(statement: androidx.sqlite.db.SupportSQLiteProgram) {
        (this.delegate as androidx.room.RoomSQLiteQuery).bindTo(statement)
    }

    override val sql: String
        get() = (delegate as androidx.room.RoomSQLiteQuery).sql

    override val argCount: Int
        get() = (delegate as androidx.room.RoomSQLiteQuery).argCount

    // ViewPager2's page-up accessibility command: its provider's pager is the view the command runs on.
    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        view as ViewPager2
        // Goes back one page, scrolling only while user input is enabled. The return value is always true, even
        // when no scroll happens.
        val n = view.currentItem - 1
        val viewpager = view
        if (viewpager.isUserInputEnabled) {
            viewpager.setCurrentItem(n, true)
        }
        return true
    }

    override fun get(index: Int): androidx.compose.animation.core.FloatAnimationSpec {
        return delegate as androidx.compose.animation.core.FloatSpringSpec
    }

    suspend fun resolveLatestId(id: Long): Long? {
        val dao = this.delegate as DashboardReportDao
        val yg = dao.hasData(id)
        if (yg != null) {
            return yg.workspaceId
        }
        // On a miss, a second id is looked up through DashboardDaoTask 11 or 17 (the tab's parent dashboard, chosen by variant), and that
        // row's parentId is returned. The result is null if either lookup fails.
        val number = when (dao.variant) {
            0 -> DbCalls.performSuspending(dao.db, true, false, DashboardDaoTask(id, 11))
            else -> DbCalls.performSuspending(dao.db, true, false, DashboardDaoTask(id, 17))
        } as Long? ?: return null
        val yg2 = dao.hasData(number)
        if (yg2 != null) {
            return yg2.workspaceId
        }
        return null
    }

    suspend fun loadConfig(id: Long): ZDDashboardDetail? {
        val dao = this.delegate as DashboardReportDao
        val yg = dao.hasData(id)
        var str = yg?.rawDashboardJson
        // A blank config counts as absent, so decoding never sees blank text. Malformed JSON still
        // throws from decodeFromString.
        if (str != null && str.isBlank()) {
            str = null
        }
        if (str != null) {
            return JsonFormat.json.decodeFromString<ZDDashboardDetail?>(str)
        }
        return null
    }

    suspend fun loadAllPages(id: Long): List<Long> {
        val dao = this.delegate as DashboardReportDao
        val arr = ArrayList<Long>()

        // Each child dashboard contributes its own id followed by the ids of its tabs.
        for (childId in dao.countRows(id)) {
            arr.addAll(listOf(childId) + dao.tabsForDashboard(childId).map { it.tabDashboardId })
        }

        // distinct keeps the first occurrence, so child 5 with tabs [5, 7] gives [5, 7].
        return arr.distinct()
    }

    // The dashboard detail (the tree's ZDDashboardDetail: dashboard meta, reports, layouts, tabs), read under its own
    // field names: the row's workspace and org ids are the meta's wid and orgId, a tab's layouts and reports are its own.
    suspend fun saveDashboard(ng: ZDDashboardDetail, timestamp: Long) {
        val dao = this.delegate as DashboardReportDao
        val info = ng.dashboard
        val dashboardId = info.id
        val tabs = ng.tabDetails ?: emptyList()
        val tabIds: List<Long>
        if (!ng.tabbedDashboard) {
            tabIds = listOf(dashboardId)
        } else {
            require(tabs.isNotEmpty()) { "A tabbed dashboard must contain at least one tab" }
            tabIds = tabs.map { tab ->
                val tabId = tab.tabId.toLongOrNull()
                // Rejects non-numeric, zero and negative ids, for example "abc", "0" or "-3".
                require(tabId != null && tabId > 0L) { "Tabbed dashboard tab IDs must be positive numeric values" }
                tabId
            }
            require(tabIds.distinct().size == tabIds.size) { "Tabbed dashboard tab IDs must be unique" }
        }

        val existing = dao.hasData(dashboardId)
        // Keep the stored selection only while that tab still exists; otherwise fall back to the first tab.
        var selectedTabId = existing?.selectedTabId
        // Selection is matched against the string tab ids. With no tabs it ends up null.
        if (selectedTabId != null && tabs.none { it.tabId == selectedTabId }) {
            selectedTabId = null
        }
        if (selectedTabId == null) {
            selectedTabId = tabs.firstOrNull()?.tabId
        }

        // tabIds[index] lines up with tabs because both come from the same list in the same order.
        val tabEntities = if (ng.tabbedDashboard) {
            tabs.mapIndexed { index, tab ->
                TabEntity(
                    dashboardId,
                    tab.tabId,
                    tabIds[index],
                    tab.tabName,
                    index,
                    tab.layoutJson ?: "",
                    tab.webLayoutJson ?: "",
                    JsonFormat.json.encodeToString(tab.reports ?: emptyList()),
                    timestamp
                )
            }
        } else {
            // A non-tabbed dashboard is stored as one tab at position 0, whose string and numeric
            // ids are both the dashboard id.
            listOf(
                TabEntity(
                    dashboardId,
                    dashboardId.toString(),
                    dashboardId,
                    info.name,
                    0,
                    ng.layoutJson ?: "",
                    ng.webLayoutJson ?: "",
                    JsonFormat.json.encodeToString(ng.reports),
                    timestamp
                )
            )
        }

        // Keys are the numeric tab ids. Uniqueness was already checked, so toMap drops no entries.
        // The values are the reports' config ids (dashboard_report_data's configId), which the detail gives as strings.
        val widgetsByTab = if (ng.tabbedDashboard) {
            tabs.mapIndexed { index, tab ->
                Pair(tabIds[index], (tab.reports ?: emptyList()).map { it.toLong() })
            }.toMap()
        } else {
            mapOf(Pair(dashboardId, ng.reports.map { it.id.toLong() }))
        }

        val entity = DashboardDetailCache(
            dashboardId,
            info.wid,
            info.orgId,
            info.name,
            info.description,
            ng.tabbedDashboard,
            selectedTabId,
            JsonFormat.json.encodeToString(ng),
            JsonFormat.json.encodeToString(info),
            timestamp
        )
        // The detail row, its tabs and their report lists are written in one transaction (syncDashboardTabs).
        when (dao.variant) {
            0 -> androidx.room.util.performInTransactionSuspending(dao.db) { syncDashboardTabs(dao, entity, tabEntities, widgetsByTab) }
            else -> androidx.room.util.performInTransactionSuspending(dao.db) { syncDashboardTabs(dao, entity, tabEntities, widgetsByTab) }
        }
    }

    companion object {
        @JvmStatic
        suspend fun publishNow(service: RemoteService, ng: ZDDashboardDetail): Any? {
            // The timestamp is taken from the UTC system clock at call time.
            return service.saveDashboard(ng, Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds())
        }
    }
}
