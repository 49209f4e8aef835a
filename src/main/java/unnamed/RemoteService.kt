package unnamed

import android.os.Parcel
import android.view.View
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import java.time.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Each constructor sets the delegate that one interface's methods expect, and every method casts
 * it to that type. Calling a method whose type doesn't match the stored delegate throws
 * ClassCastException.
 */
class RemoteService(
    val delegate: Any
) : SupportSQLiteQuery, l8, pq, p6, androidx.core.view.accessibility.AccessibilityViewCommand, kh4, javax.inject.Provider<Any?> {

    constructor(po: po2, request: c26) : this(request)

    constructor(source: xu6) : this(source as Any)

    constructor(dao: DashboardDao) : this(dao as Any)

    constructor(f: Float, f1: Float) : this(ht2(f, f1))

    constructor(spec: RequestSpec) : this(RequestRunner(spec))

    override fun zza(): Any {
        val context = ((this.delegate as kc7).l as n93).l
        return aec(context)
    }

    // Room's RoomSQLiteQuery: it binds its arguments in order (types 1 long, 2 double, 3 string, 4 blob, 5 null).
    override fun bindTo(statement: androidx.sqlite.db.SupportSQLiteProgram) {
        (this.delegate as androidx.room.RoomSQLiteQuery).bindTo(statement)
    }

    override val sql: String
        get() = (delegate as androidx.room.RoomSQLiteQuery).sql

    override val argCount: Int
        get() = (delegate as androidx.room.RoomSQLiteQuery).argCount

    suspend fun resolveResult(): Any? {
        return when (val outcome = (this.delegate as RequestRunner).execute()) {
            is OutcomeSuccess<*> -> OutcomeSuccess((outcome.value as ResponseEnvelope).payload)
            is OutcomeError -> OutcomeError(outcome.error, code = outcome.code)
            OutcomeLoading -> OutcomeLoading
        }
    }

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

    override fun get(i: Int): at2 {
        return delegate as ht2
    }

    suspend fun resolveLatestId(id: Long): Long? {
        val dao = this.delegate as DashboardDao
        val yg = dao.findById(id)
        if (yg != null) {
            return yg.parentId
        }
        // On a miss, a second id is looked up through zi.L (11 or 17, chosen by kind), and that
        // row's parentId is returned. The result is null if either lookup fails.
        val number = when (dao.kind) {
            0 -> zi.L(dao.database, true, false, kj(id, 11))
            else -> zi.L(dao.database, true, false, kj(id, 17))
        } as Long? ?: return null
        val yg2 = dao.findById(number)
        if (yg2 != null) {
            return yg2.parentId
        }
        return null
    }

    suspend fun loadConfig(id: Long): DashboardConfig? {
        val dao = this.delegate as DashboardDao
        val yg = dao.findById(id)
        var str = yg?.configJson
        // A blank config counts as absent, so decoding never sees blank text. Malformed JSON still
        // throws from decodeFromString.
        if (str != null && str.isBlank()) {
            str = null
        }
        if (str != null) {
            return JsonFormat.json.decodeFromString<DashboardConfig?>(str)
        }
        return null
    }

    suspend fun loadAllPages(id: Long): List<Long> {
        val dao = this.delegate as DashboardDao
        val arr = ArrayList<Long>()

        // Each child dashboard contributes its own id followed by the ids of its tabs.
        for (childId in dao.findChildIds(id)) {
            arr.addAll(listOf(childId) + dao.findTabs(childId).map { it.tabId })
        }

        // distinct keeps the first occurrence, so child 5 with tabs [5, 7] gives [5, 7].
        return arr.distinct()
    }

    override fun e(result: zdc) {
        ((this.delegate as yac).o.m as uh7).d(null)
    }

    suspend fun saveDashboard(ng: DashboardConfig, timestamp: Long) {
        val dao = this.delegate as DashboardDao
        val info = ng.info
        val dashboardId = info.id
        val tabs = ng.tabs ?: emptyList()
        val tabIds: List<Long>
        if (!ng.tabbed) {
            tabIds = listOf(dashboardId)
        } else {
            require(tabs.isNotEmpty()) { "A tabbed dashboard must contain at least one tab" }
            tabIds = tabs.map { tab ->
                val tabId = tab.id.toLongOrNull()
                // Rejects non-numeric, zero and negative ids, for example "abc", "0" or "-3".
                require(tabId != null && tabId > 0L) { "Tabbed dashboard tab IDs must be positive numeric values" }
                tabId
            }
            require(tabIds.distinct().size == tabIds.size) { "Tabbed dashboard tab IDs must be unique" }
        }

        val existing = dao.findById(dashboardId)
        // Keep the stored selection only while that tab still exists; otherwise fall back to the first tab.
        var selectedTabId = existing?.selectedTabId
        // Selection is matched against the string tab ids. With no tabs it ends up null.
        if (selectedTabId != null && tabs.none { it.id == selectedTabId }) {
            selectedTabId = null
        }
        if (selectedTabId == null) {
            selectedTabId = tabs.firstOrNull()?.id
        }

        // tabIds[index] lines up with tabs because both come from the same list in the same order.
        val tabEntities = if (ng.tabbed) {
            tabs.mapIndexed { index, tab ->
                TabEntity(
                    dashboardId,
                    tab.id,
                    tabIds[index],
                    tab.name,
                    index,
                    tab.description ?: "",
                    tab.icon ?: "",
                    JsonFormat.json.encodeToString(tab.widgets ?: emptyList()),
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
                    ng.description ?: "",
                    ng.icon ?: "",
                    JsonFormat.json.encodeToString(ng.widgets),
                    timestamp
                )
            )
        }

        // Keys are the numeric tab ids. Uniqueness was already checked, so toMap drops no entries.
        val widgetsByTab = if (ng.tabbed) {
            tabs.mapIndexed { index, tab ->
                Pair(tabIds[index], (tab.widgets ?: emptyList()).map { it.id })
            }.toMap()
        } else {
            mapOf(Pair(dashboardId, ng.widgets.map { it.id }))
        }

        val entity = DashboardDetailCache(
            dashboardId,
            info.parentId,
            info.sortKey,
            info.name,
            info.subtitle,
            ng.tabbed,
            selectedTabId,
            JsonFormat.json.encodeToString(ng),
            JsonFormat.json.encodeToString(info),
            timestamp
        )
        when (dao.kind) {
            0 -> zi.K(dao.database, rr1(dao, entity, tabEntities, widgetsByTab, null, 1))
            else -> zi.K(dao.database, rr1(dao, entity, tabEntities, widgetsByTab, null, 2))
        }
    }

    override fun accept(o: Any, o1: Any) {
        val client = o as ldc
        val callback = ubc(o1 as uh7)
        val service = client.p() as ydc
        val request = this.delegate as c26
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.o)
        jac.a
        data.writeStrongBinder(callback)
        // The 1 marks the following parcelable as present (non-null).
        data.writeInt(1)
        request.writeToParcel(data, 0)
        val reply = Parcel.obtain()

        try {
            service.n.transact(1, data, reply, 0)
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    companion object {
        @JvmStatic
        suspend fun publishNow(service: RemoteService, ng: DashboardConfig): Any? {
            // The timestamp is taken from the UTC system clock at call time.
            return service.saveDashboard(ng, yt3(Clock.systemUTC().instant()).e())
        }
    }
}
