/*
 * Four untyped fields serve several unrelated jobs, and each method casts them to the types it
 * needs. The loader methods read the fields as a registry made of an entry list, an in-use set and
 * a pool. get() reads them as four providers, the insight builder as a config, the touch path as
 * layout coordinates, a dispatch state and a listener holder, and the Room queries as a database.
 * An instance therefore works only with the methods that match how its fields were filled. While
 * an entry's factory runs, the loader methods mark it in use so that nested lookups skip it. The
 * touch path carries its dispatching state from dispatchLayout into updateDispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.CancellationSignal
import androidx.compose.ui.input.pointer.toCancelMotionEventScope
import androidx.compose.ui.input.pointer.toMotionEventScope
import android.util.SparseArray
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.input.pointer.PointerInputChange

class InsightDataRepository : javax.inject.Provider<Any> {
    @JvmField
    var dataSource: Any? = null
    @JvmField
    var dispatchState: Any? = null
    @JvmField
    var ownerState: Any? = null
    @JvmField
    var pending: Any? = null

    companion object Keys {
        @JvmField
        val factory: LazySharingStrategy = LazySharingStrategy(4)
        /**
         * Returned by buildModelLoader when every matching entry was skipped because it was
         * already being built further up the call stack.
         */
        @JvmField
        val emptyLoader: NoOpLoader = NoOpLoader(2)
    }

    // An ArrayMap / SparseArray / ArrayMap holder (the shape of androidx.transition's TransitionValuesMaps, which
    // TransitionStarter reads as ArrayMap): androidx.collection's ArrayMap(), its default capacity written out as 0.
    constructor() {
        dataSource = androidx.collection.ArrayMap<Any?, Any?>(0)
        dispatchState = SparseArray<Any?>()
        ownerState = ValueHolder(null)
        pending = androidx.collection.ArrayMap<Any?, Any?>(0)
    }

    // Leaves every field unset; they are assigned from outside.
    constructor(i: Int)

    /**
     * Matching uses isAssignableFrom, so an entry registered for Object and InputStream also
     * serves a String model with InputStream data. The JVM lock is reentrant, so a factory that
     * calls back into this object on the same thread gets in again, and the in-use set is what
     * stops that from recursing.
     */
    @Synchronized
    fun buildModelLoader(clazz: Class<*>, clazz2: Class<*>): ModelDataLoader {
        // If a factory throws, the catch clears the whole in-use set before rethrowing, so no
        // entry stays marked as in use.
        try {
            var skippedInUse = false
            val linkedList = ArrayList<ModelDataLoader>()
            for (entry in (this.dataSource as ArrayList<LoaderEntry>)) {
                // An entry found in the set is being built by an outer call. Skipping it prevents
                // endless recursion, and recording the skip turns an otherwise empty result into
                // emptyLoader rather than an exception.
                if ((this.ownerState as HashSet<LoaderEntry>).contains(entry)) {
                    skippedInUse = true
                } else if (entry.modelClass.isAssignableFrom(clazz) && entry.dataClass.isAssignableFrom(
                        clazz2
                    )
                ) {
                    (this.ownerState as HashSet<LoaderEntry>).add(entry)
                    // The entry is in the set only while its own factory runs. It is removed
                    // straight after, so later lookups see it again.
                    linkedList.add(entry.factory.createView(this))
                    (this.ownerState as HashSet<LoaderEntry>).remove(entry)
                }
            }

            // Two or more loaders are wrapped with the pool held in pending, exactly one is
            // returned as it is, none with a skip gives emptyLoader, and none without a skip
            // throws.
            return if (linkedList.size > 1) {
                CompositeLoader(1, linkedList, this.pending as SlotHolder)
            } else if (linkedList.size == 1) {
                linkedList.get(0)
            } else if (skippedInUse) {
                emptyLoader
            } else {
                throw com.bumptech.glide.Registry.NoModelLoaderAvailableException(clazz, clazz2)
            }
        } catch (th: Throwable) {
            (ownerState as HashSet<LoaderEntry>).clear()
            throw th
        }
    }

    /**
     * Applies the same in-use guard, but matches on the model class alone. It returns every match,
     * and returns an empty list instead of throwing when nothing fits.
     */
    @Synchronized
    fun getLoaders(clazz: Class<*>): ArrayList<ModelDataLoader> {
        val arrayList: ArrayList<ModelDataLoader>
        try {
            arrayList = ArrayList<ModelDataLoader>()
            for (entry in (this.dataSource as ArrayList<LoaderEntry>)) {
                if (!(this.ownerState as HashSet<LoaderEntry>).contains(entry) && entry.modelClass.isAssignableFrom(clazz)) {
                    (this.ownerState as HashSet<LoaderEntry>).add(entry)
                    arrayList.add(entry.factory.createView(this))
                    (this.ownerState as HashSet<LoaderEntry>).remove(entry)
                }
            }
        } catch (th: Throwable) {
            (ownerState as HashSet<LoaderEntry>).clear()
            throw th
        }

        return arrayList
    }

    /**
     * Pulls one value from each of the four providers in field order: executor, event store, work
     * scheduler and synchronization guard. It then builds a new work initializer from them on
     * every call.
     */
    override fun get(): Any {
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory.newInstance(
            (this.dataSource as InstanceProvider).get() as Executor,
            (this.dispatchState as InstanceProvider).get() as com.google.android.datatransport.runtime.scheduling.persistence.EventStore,
            (this.ownerState as DependencyProvider).get() as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler,
            (this.pending as InstanceProvider).get() as com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
        )
    }

    /**
     * Returns the request URL paired with its JSON body. The insight type comes from the name and
     * description of report.group together with report.type.
     */
    fun buildInsightRequest(
        requestData: InsightRequestData,
        report: ReportInsightInfo,
        subType: Int,
        isRecommendation: Boolean
    ): Pair<String, JsonObject> {
        val insightType: Int
        val category: MinMaxScaleModifier? = report.group
        val group = report.column
        val name: String? = category?.name
        val description: String? = category?.description
        val type: String? = report.type
        // Maps category, kind and comparison to the numeric insight type sent to the server.
        insightType = if (name == "DATE_INSIGHT_CATEGORY" && description == "MEASURE_COMPARISION" && type == "RECENT_PERIOD_CHANGE") {
            0
        } else if ((name == "DATE_INSIGHT_CATEGORY" && description == "OUTLIER") || (name == "CRITERIA_INSIGHT_CATEGORY" && description == "OUTLIER")) {
            // The checks run in order and the first match wins. For example,
            // CRITERIA_INSIGHT_CATEGORY with OUTLIER gives 1 whatever the type is, and
            // DATE_INSIGHT_CATEGORY with MINMAX and YEAR_OVER_YEAR gives 3.
            1
        } else if (name == "DATE_INSIGHT_CATEGORY" && description == "MINMAX" && (type == "TIME_OVER_TIME" || type == "YEAR_OVER_YEAR")) {
            3
        } else if ((name == "DATE_INSIGHT_CATEGORY" && description == "MINMAX" && type == "PEAK_AND_VALLEY") || (name == "CRITERIA_INSIGHT_CATEGORY" && description == "INCLINE_DECLINE" && type == "CRITERIA_INCLINE_DECLINE")) {
            2
        } else if (name == "DATE_INSIGHT_CATEGORY" && description == "MEASURE_COMPARISION" && type == "OVERALL_PERIOD_CHANGE") {
            4
        } else {
            // Any unmatched combination, including a null group, falls back to 0, the same value
            // used for a recent period change.
            0
        }
        val hostName: String = (dataSource as AppConfig).getHostName(false)
        val reportMeta: ReportMeta = requestData.reportMeta
        val dashboardId: String = reportMeta.dashboardId
        // A missing workspace id becomes an empty string, which leaves an empty segment after
        // /workspace/ in the path.
        val workspaceId: String = reportMeta.workspaceId ?: ""
        val reportId: String = reportMeta.reportId
        val insightUrl: String = UrlPaths.join(
            hostName,
            if (StringUtils2.isBlank(dashboardId) || dashboardId == "0") {
                StringFormatter.concat("/workspace/", workspaceId, "/reports/", reportId, "/getReportsDiagnosticInsights")
            } else {
                StringFormatter.concat(
                    "/workspace/", workspaceId, "/dashboards/", dashboardId, "/reports/", reportId, "/getReportsDiagnosticInsights"
                )
            }
        )

        // Insertion order fixes the key order of the JSON: analyseColumn, insightType,
        // insightSubType, then the optional flag.
        val linkedHashMap: LinkedHashMap<String, JsonElement> = LinkedHashMap()
        // A null column still sends analyseColumn, with both of its fields set to empty strings.
        val columnId: String = group?.columnId ?: ""
        val operation: String = group?.operation ?: ""
        val analyseColumnData: JsonObject = JsonObject(
            mapOf(
                "columnId" to JsonElementUtils.ofString(columnId),
                "operation" to JsonElementUtils.ofString(operation)
            )
        )

        linkedHashMap.put("analyseColumn", analyseColumnData)
        linkedHashMap.put("insightType", JsonElementUtils.ofNumber(insightType))
        linkedHashMap.put("insightSubType", JsonElementUtils.ofNumber(subType))
        // The flag is only ever sent as true. When isRecommendation is false the key is left out
        // entirely.
        if (isRecommendation) {
            linkedHashMap.put("isRecommendationInsight", JsonElementUtils.ofBoolean(true))
        }
        return Pair(insightUrl, JsonObject(linkedHashMap))
    }

    // compose-ui's PointerInteropFilter pointer handler (a library copy): its public/internal forms — PointerEvent, its changes,
    // toMotionEventScope / toCancelMotionEventScope and internalPointerEvent.suppressMovementConsumption.
    fun dispatchLayout(event: androidx.compose.ui.input.pointer.PointerEvent, consumeAll: Boolean) {
        // The holder supplies the onTouchEvent callback and the consumesAll flag that the rest of
        // this method uses.
        val holder: TouchListenerHolder = this.pending as TouchListenerHolder
        val pointerChanges: List<*> = event.changes
        var anyConsumed = false
        val it = pointerChanges.iterator()
        // Scans the changes and stops at the first one that some other handler has already
        // consumed.
        while (true) {
            if (!it.hasNext()) {
                break
            } else if ((it.next() as PointerInputChange).isConsumed) {
                anyConsumed = true
                break
            }
        }

        // If something else has consumed a change, the event is not forwarded. Instead, any
        // gesture in progress is cancelled through updateDispatch.
        if (anyConsumed) {
            updateDispatch(event)
            return
        }
        val coordinates: LayoutCoordinates? = this.dataSource as LayoutCoordinates?
        if (coordinates != null) {
            // Passes this node's origin in root coordinates, which the library uses to place the
            // converted MotionEvent before it reaches the lambda.
            event.toMotionEventScope(
                coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero),
                { motionEvent: android.view.MotionEvent ->
                    if (motionEvent.actionMasked == android.view.MotionEvent.ACTION_DOWN) {
                        // Only the listener's answer to ACTION_DOWN sets the state for the
                        // gesture. Its return value for every later action is ignored.
                        dispatchState = if (holder.onTouchEvent.invoke(motionEvent) as Boolean) TouchDispatch.Dispatching else TouchDispatch.NotDispatching
                    } else {
                        holder.onTouchEvent.invoke(motionEvent)
                    }
                }
            )
            // While dispatching, consumeAll consumes every change. Movement consumption is
            // suppressed unless the holder says it consumes everything.
            if (this.dispatchState == TouchDispatch.Dispatching) {
                if (consumeAll) {
                    for (pointerChange in pointerChanges) {
                        (pointerChange as PointerInputChange).consume()
                    }
                }
                val dispatchInfo = event.internalPointerEvent
                if (dispatchInfo != null) {
                    dispatchInfo.suppressMovementConsumption = !holder.consumesAll
                }
            }
            return
        }
        // Reached only when no layout coordinates have been set.
        throw IllegalStateException("layoutCoordinates not set")
    }

    /**
     * Takes only the newest row, because rows are ordered by rowId descending with a limit of 1.
     * The acquire count of 0 matches the query having no placeholders.
     */
    suspend fun getLatestDeviceInfo(): Any? {
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM AppticsDeviceInfo ORDER BY rowId DESC LIMIT 1",
            0
        )
        return androidx.room.CoroutinesRoom.execute(
            dataSource as androidx.room.RoomDatabase, false,
            CancellationSignal(),
            DeviceInfoQuery(this, query, 1)
        )
    }

    /**
     * Collects the distinct data classes of the entries whose model class accepts clazz, in
     * registration order. It does not check the in-use set and does not call any factories.
     */
    @Synchronized
    fun getDataClasses(clazz: Class<*>): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        for (entry in (this.dataSource as ArrayList<LoaderEntry>)) {
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(clazz)) {
                arrayList.add(entry.dataClass)
            }
        }
        return arrayList
    }

    suspend fun getDeviceInfoByDeviceId(str: String?): Any? {
        val e = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM AppticsDeviceInfo WHERE deviceId = ? ORDER BY rowId DESC LIMIT 1",
            1
        )
        // A null id is bound as SQL NULL, and since deviceId = NULL never compares true, the query
        // returns no row in that case.
        if (str == null) {
            e.bindNull(1)
        } else {
            e.bindString(1, str)
        }
        return androidx.room.CoroutinesRoom.execute(
            dataSource as androidx.room.RoomDatabase, false,
            CancellationSignal(),
            DeviceInfoQuery(this, e, 3)
        )
    }

    /**
     * The int is widened to a long because SQLite binds integers as 64-bit values.
     */
    suspend fun getDeviceInfoByRowId(i: Int): Any? {
        val e = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM AppticsDeviceInfo WHERE rowId = ?",
            1
        )
        e.bindLong(1, i.toLong())
        return androidx.room.CoroutinesRoom.execute(
            dataSource as androidx.room.RoomDatabase, false,
            CancellationSignal(),
            DeviceInfoQuery(this, e, 2)
        )
    }

    /**
     * When a gesture is being dispatched, the listener receives a cancel MotionEvent so that it
     * sees the gesture end. The state is reset only afterwards, so if no coordinates are set it
     * throws and the state stays Dispatching.
     */
    fun updateDispatch(event: androidx.compose.ui.input.pointer.PointerEvent) {
        if (this.dispatchState == TouchDispatch.Dispatching) {
            val coordinates: LayoutCoordinates? = this.dataSource as LayoutCoordinates?
            if (coordinates == null) {
                throw IllegalStateException("layoutCoordinates not set")
                return
            }
            event.toCancelMotionEventScope(coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero), (this.pending as TouchListenerHolder).let { h -> { e: android.view.MotionEvent -> h.onTouchEvent(e); Unit } })
        }
        this.dispatchState = TouchDispatch.NotDispatching
    }
}
