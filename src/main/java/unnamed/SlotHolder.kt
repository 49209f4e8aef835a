/*
 * Gathers many unrelated helper roles in one class: each constructor stores a case code in type
 * and fills the untyped slots first, second and third, and each role's methods cast those slots
 * back to what that role stored, so a method needs an instance built for its role. The roles
 * include Room access to SystemIdInfo rows, Glide stream rewinding, decoding and pooling, Compose
 * layout-node sets, lifecycle dispatch, lazy-list geometry, a remote workspace sync, a ktor plugin
 * and Tink and Keystore key builders. Some methods keep state by rewriting slots, such as
 * dispatch, getLocales and buildMasterKey. The companion turns Tink keysets into case-11 holders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Handler
import android.os.LocaleList
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import androidx.compose.ui.text.intl.Locale as LocaleEntry
import androidx.compose.ui.text.intl.LocaleList as LocaleSet
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.security.crypto.MasterKey.KeyScheme
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.SystemIdInfo as SystemIdRecord
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import com.bumptech.glide.util.Preconditions
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils as HeaderParsers
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ComponentBuilder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import com.google.crypto.tink.proto.Keyset as KeyType
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.PrimitiveSet
import com.google.crypto.tink.Registry
import com.google.crypto.tink.internal.MutablePrimitiveRegistry
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.monitoring.MonitoringAnnotations
import com.google.crypto.tink.proto.EncryptedKeyset
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.util.Bytes
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse
import androidx.core.util.Pools
import androidx.lifecycle.Lifecycle.Event as DispatchEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable as PendingDispatch
import androidx.compose.ui.node.DepthSortedSet
import androidx.compose.ui.node.LayoutNode
import com.google.crypto.tink.util.SecretBytes
import com.google.crypto.tink.aead.AesEaxKey
import com.google.crypto.tink.aead.AesEaxParameters as KeyFormatHolder
import com.google.crypto.tink.aead.AesEaxParameters.Variant as KeyVariant
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import io.ktor.client.plugins.api.ClientPluginInstance as PluginInstance
import io.ktor.client.HttpClient
import androidx.compose.runtime.internal.ComposableLambda
import android.graphics.Paint
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.Aead
import com.google.crypto.tink.proto.Keyset
import androidx.compose.foundation.lazy.LazyListItemInfo

/**
 * Implements several unrelated interfaces at once. Which overrides can be called depends on type:
 * for example, acquire and release expect the case-8 slots, while getImageType and decodeBitmap
 * expect the case-10 slots. Calling one on an instance of another case fails with a
 * ClassCastException on the first slot cast.
 */
class SlotHolder : KeyedSuspendable, ViewLifecycleListener, ValueMatcher, BitmapDecoderSource, Pools.Pool<Any> {
    /**
     * Case code fixed at construction. Only toString reads it here; the other methods trust the
     * slot contents instead of checking it.
     */
    val type: Int
    /**
     * The three slots are vars because several roles replace their contents after construction:
     * dispatch sets third, getLocales sets first and second, buildMasterKey and setKeyScheme set
     * second and third, and case 0 sets third in its constructor body.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Public form takes the slots first and the code last, then delegates to the private
     * constructor, which takes the code first. The two parameter orders give the two constructors
     * different signatures.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) : this(type, first, second, third)

    /**
     * Every delegating case constructor ends here. It only assigns the four fields and does no
     * checking.
     */
    private constructor(type: Int, first: Any?, second: Any?, third: Any?) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    // case 21
    constructor(config: ApiConfig, id: Long?) : this(21, config, id, EncryptedApiClient(config, false))

    // case 22
    constructor(drawable: DataScope, sourceConfig: WorkspaceViewClient, policy: ScopeOwnerA, stylePresets: StringSupplier) : this(22, drawable, sourceConfig, stylePresets)

    // case 18
    constructor(pm: WorkDatabase_Impl) : this(18, pm, QueryHelper(pm, 12, false), QueryHelper2(pm, 24))

    // case 17
    constructor(sd: LifecycleOwner) : this(17, LifecycleRegistry(sd), Handler(), null)

    // case 13: material3-adaptive 1.1's scaffold state (1.0 is served): the seekable transition over the scaffold value,
    // the predictive-back flag and the mutex.
    @OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
    constructor(po: ThreePaneScaffoldValue) : this(13, SeekableTransitionState(po), mutableStateOf(false), MutatorMutex())

    // case 10
    constructor(stream: InputStream, o: ArrayList<*>?, n: ComponentBuilder?) {
        type = 10
        // Glide's Preconditions.checkNotNull throws NullPointerException with the given message,
        // so a null array pool or parser list stops construction before any slot is filled. The
        // pool goes to second and the parser list to third.
        Preconditions.checkNotNull(n, "Argument must not be null")
        second = n
        Preconditions.checkNotNull(o, "Argument must not be null")
        third = o
        // Wraps the stream in Glide's InputStreamRewinder backed by the array pool. This lets
        // getImageType, getImageOrientation and decodeBitmap each read the same data from its
        // start.
        first = com.bumptech.glide.load.data.InputStreamRewinder(stream, n)
    }

    /**
     * Sets only the case code. All three slots start null, so any role that uses this form must
     * fill the slots through its setters or directly before calling methods that cast them.
     */
    constructor(i: Int, flag: Boolean) {
        type = i
    }

    // case 19
    constructor(context: Context?, locationManager: LocationManager?) : this(19, context, locationManager, LocationStore())

    // case 8
    constructor(pool: Pools.Pool<Any>, factory: Factory, resetter: com.bumptech.glide.util.pool.FactoryPools.Resetter<Any>) : this(8, factory, resetter, pool)

    // case 12
    constructor(context: Context) : this(12, "_androidx_security_master_key_", null, null) {
        context.applicationContext
    }

    // case 0
    constructor(name: String, createConfig: Function0<*>, body: Function1<*, *>) : this(0, createConfig, body, null) {
        val kc1: KClass<*> = PluginInstance::class
        // typeOf can throw where full Kotlin reflection data is not available. The catch swallows
        // any Throwable, so type stays null and the TypeInfo then carries only the class.
        var type: KType? = null
        try {
            type = typeOf<PluginInstance<Any>>()
        } catch (_: Throwable) {
        }
        val iy = TypeInfo(kc1, type)
        // Replaces the null third that the delegating constructor stored. getKey and consume later
        // read this AttributeKey.
        this.third = AttributeKey(name, iy)
    }

    // case 4
    constructor(td: Function0<*>, loader: Paint.Style, options: ComposableLambda) : this(4, td, loader, options)

    // case 11
    constructor(keyset: KeyType, entries: List<*>) : this(11, keyset, entries, MonitoringAnnotations.EMPTY)

    // case 7; any other code only gets the lock object
    constructor(i: Int) : this(
        i,
        if (i == 7) DepthSortedSet(false) else null,
        if (i == 7) DepthSortedSet(false) else null,
        if (i == 7) DepthSortedSet(false) else Any()
    )

    // case 14
    constructor(countProvider: Function0<*>) : this(14, countProvider, null, null)

    /**
     * Case 18. Looks up the row for one work spec id. It returns null when no row matches, and it
     * reads only the first row if there are several.
     */
    fun findSystemIdInfo(workSpecId: String?): SystemIdRecord? {
        val db = first as WorkDatabase_Impl
        val statement = RoomSQLiteQuery.acquire(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
            1
        )
        // A null id is bound as SQL NULL. Because the query uses work_spec_id=?, which is never
        // true for NULL, a null id always yields no row.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        // Room's guard that throws if this blocking call is made inside a suspending transaction.
        // It runs before the query so that no cursor is opened in that case.
        db.assertNotSuspendingTransaction()
        var info: SystemIdRecord? = null
        val cursor: Cursor = db.query(statement, null)
        try {
            // Throws IllegalArgumentException if the cursor lacks the column. Because this happens
            // inside the try, the cursor and statement are still released.
            val workSpecIdColumn = getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val workSpec = cursor.getString(workSpecIdColumn)
                val systemId = cursor.getInt(systemIdColumn)
                // The query selects no generation column, so the record's middle argument is given
                // as 0.
                info = SystemIdRecord(workSpec, 0, systemId)
            }
        } finally {
            // Closing the cursor and returning the statement to Room's query pool both run on
            // every path, including when an exception is thrown.
            cursor.close()
            statement.release()
        }
        return info
    }

    /** The case-21 service's HTTP client (SessionHelperFunctions' org requests). */
    internal val httpClient: EncryptedApiClient get() = third as EncryptedApiClient

    /** The URL of [endpoint] on the case-21 service's host, with no view or workspace id. */
    fun endpointUrl(endpoint: ViewAction): String = buildUrl(endpoint, "", "")

    /**
     * Case 13. Reads currentState of the SeekableTransitionState held in first, which is the
     * scaffold value the transition currently sits at rather than a value it is seeking toward.
     */
    @OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
    fun currentScheme(): ThreePaneScaffoldValue = (first as SeekableTransitionState<*>).currentState as ThreePaneScaffoldValue

    /**
     * Case 14. Invokes the stored provider on every call, so the count is always current; any
     * Number result is narrowed to Int. lastIndex uses it as its upper bound.
     */
    fun itemCount(): Int = ((first as Function0<*>).invoke() as Number).toInt()

    /**
     * Case 21. Appends a path chosen by action to the host name from the ApiConfig in first, asked
     * with false. For example, GET_VIEW_INFO with viewId "42" gives host + "/view/42". Empty ids
     * are inserted as they are, so DELETE_VIEW with both ids empty gives host +
     * "/workspaces//views/". The when has no else branch, so adding a ViewAction entry requires a
     * new branch here.
     */
    fun buildUrl(action: ViewAction, viewId: String, workspaceId: String): String {
        val hostName = (first as ApiConfig).getHostName(false)
        val path = when (action) {
            ViewAction.GET_VIEW_INFO -> "/view/" + viewId
            ViewAction.GET_VIEWS_IN_WORKSPACE -> "/workspace/" + workspaceId + "/view"
            ViewAction.ORG_DETAILS -> "/org"
            ViewAction.DELETE_VIEW -> "/workspaces/" + workspaceId + "/views/" + viewId
            ViewAction.DELETE_WORKSPACE -> "/workspaces/" + workspaceId
            ViewAction.WL_ZIA_INFO -> "/zask"
        }
        return hostName + path
    }

    /**
     * Case 18. Inserts through the helper in second inside a transaction. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    fun insertSystemIdInfo(info: SystemIdRecord) {
        val db = first as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (second as QueryHelper).insert(info)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Case 7. True when any of the three layout-node sets still holds a node; false only when all
     * three are empty.
     */
    fun hasPendingNodes(): Boolean {
        return !((first as DepthSortedSet).isEmpty()
            && (third as DepthSortedSet).isEmpty()
            && (second as DepthSortedSet).isEmpty())
    }

    /**
     * Case 17. Before posting a new event, runs the previously posted runnable in place, so the
     * registry sees events in call order even when the earlier post is still queued. third then
     * remembers the newest runnable. The Handler in second was built with Handler() and so posts
     * to the looper of the thread that created this holder; postAtFrontOfQueue puts the event
     * ahead of other queued messages.
     */
    fun dispatch(event: DispatchEvent) {
        val pending = third as PendingDispatch?
        if (pending != null) {
            pending.run()
        }
        val runnable = PendingDispatch(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Case 22. Fetches a workspace's views and, on success, replaces the stored views and returns
     * them re-read and sorted. A failure is returned as a new ApiFailure carrying the same error,
     * cached data and error type, and ApiUnit passes through unchanged.
     */
    suspend fun refreshViews(workspaceId: Long, accountId: Long): ApiResult {
        val viewStore = (first as DataScope).viewStore
        // The workspace's views (/workspace/{id}/view), the client's fetchView.
        val result = (second as WorkspaceViewClient).fetchView(workspaceId, accountId) as ApiResult
        val views = when (result) {
            is ApiSuccess -> (result.value as WorkspaceDetailResponse).viewList
            is ApiFailure -> return ApiFailure(result.error, result.cachedData, result.zdErrorType)
            ApiUnit -> return ApiUnit
        }
        // Runs before the read below, so the returned list comes from storage after the
        // replacement, not straight from the response.
        viewStore.replaceViews(views, workspaceId)
        val stored = FlowUtils.awaitFirst(viewStore.observeViews(workspaceId)) as Iterable<*>
        // The list is sorted by the comparator chain built from this selector and the two
        // ComparatorStep wrappers. The numeric arguments select behaviour inside those classes.
        val selector = ViewSortSelector(28)
        val comparator = ComparatorStep(selector, 12)
        val list = ListUtils.sortedWith(stored, ComparatorStep(comparator, 13))
        return ApiSuccess(list)
    }

    /**
     * Case 18. Deletes the row for one work spec id using the reusable statement from the helper
     * in third. The id is bound before the transaction starts, and a null id is bound as NULL,
     * which matches no row.
     */
    fun deleteSystemIdInfo(workSpecId: String?) {
        val db = first as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val deleteStatement = third as QueryHelper2
        val statement: SupportSQLiteStatement = deleteStatement.acquire()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            // The statement goes back to its helper only after the transaction ends, on both the
            // success and the failure path.
            deleteStatement.release(statement)
        }
    }

    /**
     * Case 12. Only the scheme with ordinal 0 is accepted and stored in third, and only while no
     * KeyGenParameterSpec is held in second. Every other input is reported through
     * ErrorReporter2.illegalArgument and leaves third unchanged.
     */
    fun setKeyScheme(scheme: KeyScheme) {
        if (scheme.ordinal == 0) {
            if (second as KeyGenParameterSpec? == null) {
                third = scheme
                return
            }
            ErrorReporter2.illegalArgument("KeyScheme set after setting a KeyGenParamSpec")
            return
        }
        ErrorReporter2.illegalArgument("Unsupported scheme: $scheme")
    }

    /**
     * Case 22. Pulls a workspace's item list from the server, stores dashboards and other views
     * separately, deletes stored dashboards the server no longer lists, saves the workspace and
     * returns it as read back. An ApiFailure from the fetch is returned as it is, unlike
     * refreshViews, which rebuilds it.
     */
    suspend fun syncWorkspace(workspaceId: Long, accountId: Long): ApiResult {
        val scope = first as DataScope
        val dashboardStore = scope.reportRepository
        val workspaceRepository = scope.workspaceRepository
        val result = (second as WorkspaceViewClient).fetchView(workspaceId, accountId) as ApiResult
        val content = when (result) {
            is ApiSuccess -> WorkspaceContent((result.value as WorkspaceDetailResponse).viewList)
            is ApiFailure -> return result
            ApiUnit -> return ApiUnit
        }
        // Concatenates the primary, secondary and other items in that order. This order decides
        // which duplicate survives below.
        val items = ListUtils.plus(
            ListUtils.plus(content.primaryItems as Collection<*>, content.secondaryItems as Iterable<*>),
            content.otherItems as Iterable<*>
        )
        // Keeps the first item for each id
        val seenIds = HashSet<Long>()
        // Keeps the first item for each viewId. For example, if id 5 is in both the primary and
        // the other items, the primary copy is stored.
        val distinctItems = ArrayList<Any?>()
        for (item in items) {
            if (seenIds.add((item as ViewListItem).viewId)) {
                distinctItems.add(item)
            }
        }
        // A workspace missing from local storage is replaced by a placeholder with an empty name
        // and the given ids, so the save below always has a workspace to write.
        var workspace = workspaceRepository.workspaceDao.findById(workspaceId) as WorkspaceEntity2?
        if (workspace == null) {
            workspace = EntityMapper.toWorkspace(
                ZDWorkspaceMeta(id = workspaceId, name = "", orgId = accountId)
            )
        }
        // The current user id from the supplier in third. resolveAccess uses it to decide whether
        // an item was created by someone else.
        val currentUser = (third as StringSupplier).invoke() as String
        val iterable: Iterable<*> = distinctItems

        val dashboards = ArrayList<Any?>()
        for (item in iterable) {
            // Locale.ROOT keeps the lowercase comparison independent of the device language. Any
            // type equal to "dashboard" in any letter case counts as a dashboard.
            if ((item as ViewListItem).type.lowercase(Locale.ROOT) == "dashboard") {
                dashboards.add(item)
            }
        }
        val dashboardEntities = ArrayList<Any?>((dashboards as? Collection<*>)?.size ?: 10)
        for (entry in dashboards) {
            val item = entry as ViewListItem
            val access = resolveAccess(item, workspace, currentUser)
            // The sharedBy stored in DashboardMeta comes from resolveAccess, not from the record.
            // The copy below overwrites wid and orgId with the call's ids, whatever the server
            // item carried.
            val record = item.toViewModel(access.shared)
            dashboardEntities.add(
                (
                    EntityMapper.toDashboard(
                        DashboardMeta(
                            record.id, record.name, record.description, record.createdBy, record.modifiedBy,
                            record.createdTime, record.modifiedTime, record.isShared, record.isFavorite,
                            access.sharedBy, record.orgId, record.wid, record.folderId,
                            record.hasAdminPermission, record.lastAccessedTime, record.isGlobalUFEnabled,
                            record.isGlobalValueUFEnabled, record.settings,
                            record.zuid, record.isUserPhotoExist, record.lastUpdatedAt, emptyList<String>()
                        )
                    ) as DashboardEntity2
                ).copy(wid = workspaceId, orgId = accountId)
            )
        }

        val otherViews = ArrayList<Any?>()
        for (item in iterable) {
            // Every item that is not a dashboard, by the same case-insensitive test, becomes a
            // view entity. Each item therefore lands in exactly one of the two lists.
            if ((item as ViewListItem).type.lowercase(Locale.ROOT) != "dashboard") {
                otherViews.add(item)
            }
        }
        val viewEntities = ArrayList<Any?>((otherViews as? Collection<*>)?.size ?: 10)
        for (entry in otherViews) {
            val item = entry as ViewListItem
            val access = resolveAccess(item, workspace, currentUser)
            viewEntities.add(
                EntityMapper.toView(
                    item.toDetailModel(access.shared).copy(sharedBy = access.sharedBy)
                ).copy(wid = workspaceId, orgId = accountId)
            )
        }

        // Stored dashboards that the server no longer returns are removed
        val storedFlow = androidx.room.coroutines.createFlow(
            dashboardStore.dao.db, false,
            arrayOf("dashboards"),
            DashboardDaoTask(workspaceId, 6)
        )
        // Takes the first emission of the Room flow over the dashboards table, produced by a query
        // task built with workspaceId. This gives the dashboards stored before this save.
        val stored = FlowUtils.awaitFirst(storedFlow) as Iterable<*>
        val storedIds = ArrayList<Any?>((stored as? Collection<*>)?.size ?: 10)
        for (entity in stored) {
            storedIds.add((entity as DashboardEntity2).id)
        }
        val storedSet = storedIds.toSet()
        val newIds = ArrayList<Any?>((dashboardEntities as? Collection<*>)?.size ?: 10)
        for (entity in dashboardEntities) {
            newIds.add((entity as DashboardEntity2).id)
        }
        // Set difference of stored and returned ids. For stored {1, 2, 3} and returned {2, 3, 4},
        // only 1 is removed; 4 is written by saveWorkspace below.
        val removedIds = storedSet - newIds.toSet()
        for (id in removedIds as Iterable<*>) {
            val longValue = (id as Number).toLong()
            val deleter = dashboardStore.dao
            // The DAO's variant picks which of two delete tasks runs for each removed id.
            when (deleter.variant) {
                0 -> DbCalls.performSuspending(deleter.db, false, true, DashboardDaoTask(longValue, 24))
                else -> DbCalls.performSuspending(deleter.db, false, true, DashboardDaoTask(longValue, 25))
            }
        }
        // The same removed ids are also deleted from the view store's table.
        scope.viewStore.dao.deleteByIds(removedIds.toList())
        workspaceRepository.saveWorkspace(workspace, dashboardEntities, viewEntities)
        // Reloads the stored views for this workspace. Its ApiResult is not inspected, so the
        // method's result depends only on the workspace read below.
        refreshViews(workspaceId, accountId)
        val saved = workspaceRepository.workspaceDao.findById(workspaceId) as WorkspaceEntity2?
        if (saved == null) {
            // Returned when the saved workspace cannot be read back.
            return ApiFailure(IllegalStateException("Workspace not found after save"))
        }
        return ApiSuccess(saved)
    }

    /** ValueMatcher is the tree's name of the same pool interface (ObjectPool): accepts releases, getValue acquires. */
    override fun accepts(obj: Any?): Boolean = release(obj!!)

    /**
     * Acquires through the case-8 pool, the same as acquire().
     */
    override fun getValue(): Any? = acquire()

    /**
     * Case 8. Marks a Poolable object's verifier as recycled and resets the object through the
     * resetter in second. It then returns the inner pool's answer from third. The reset happens
     * even if the inner pool declines the object.
     */
    override fun release(o: Any): Boolean {
        if (o is com.bumptech.glide.util.pool.FactoryPools.Poolable) setRecycled(o.verifier, true)
        (second as com.bumptech.glide.util.pool.FactoryPools.Resetter<Any>).reset(o)
        return (third as Pools.Pool<Any>).release(o)
    }

    /** Glide's StateVerifier.setRecycled (package-private in the served jar: FactoryPool's flag), by its real name. */
    private fun setRecycled(verifier: com.bumptech.glide.util.pool.StateVerifier, recycled: Boolean) {
        // Looks the method up by name on every call and throws NoSuchMethodException if
        // StateVerifier lacks it. isAccessible lets a non-public method be invoked.
        val method = com.bumptech.glide.util.pool.StateVerifier::class.java.getDeclaredMethod("setRecycled", Boolean::class.javaPrimitiveType)
        method.isAccessible = true
        method.invoke(verifier, recycled)
    }

    /**
     * Case 10. Rewinds the stream and lets Glide's ImageHeaderParserUtils ask each parser in third
     * for the orientation, borrowing buffers from the array pool in second.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        @Suppress("UNCHECKED_CAST")
        val o = third as List<ImageHeaderParser>
        val m = (first as com.bumptech.glide.load.data.InputStreamRewinder).rewindAndGet() as MarkableInputStream
        // Resetting to the mark before every read lets the header and decode methods be called in
        // any order on the same stream.
        m.reset()
        return HeaderParsers.getOrientation(o, m, second as ComponentBuilder)
    }

    /**
     * Hands the stored SDK instance, activity and optional token callback from the three slots to
     * the static startSignIn.
     */
    override fun launch() {
        // The sign-in SDK starts its sign-in on the activity for the callback (not reopened).
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl.startSignIn(first as com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl, second as androidx.fragment.app.FragmentActivity, third as com.zoho.accounts.zohoaccounts.IAMTokenCallback?, false)
    }

    @OptIn(io.ktor.utils.io.InternalAPI::class)
    override fun emit(o: Any?, xf: HttpClient) {
        // ktor's ClientPluginInstance.install runs the plugin body on a ClientPluginBuilder for the
        // client, keeps its onClose and installs each hook it registered.
        (o as PluginInstance<*>).install(xf)
    }

    /**
     * With a listener in third, this does what proceed() does: it updates the SessionManager with
     * second and calls the listener's proceed. With no listener, nothing happens.
     */
    override fun skip() {
        val listener = third as ViewLifecycleListener?
        if (listener != null) {
            val args = first as SessionManager
            args.update(second)
            listener.proceed()
            return
        }
        if (listener != null) {
            listener.skip()
        }
    }

    /**
     * Pushes second into the SessionManager in first before forwarding, so the listener always
     * sees the updated session. A null third means only the update happens.
     */
    override fun proceed() {
        val args = first as SessionManager
        args.update(second)
        (third as ViewLifecycleListener?)?.proceed()
    }

    /**
     * Case 8. Reuses an object from the inner pool when one is available, and otherwise creates
     * one with the factory in first and logs the creation at VERBOSE (level 2). A Poolable result
     * is then marked as not recycled, undoing the mark that release set.
     */
    override fun acquire(): Any? {
        var provider = (third as Pools.Pool<Any>).acquire()
        if (provider == null) {
            provider = (first as Factory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new ${provider.javaClass}")
            }
        }
        if (provider is com.bumptech.glide.util.pool.FactoryPools.Poolable) setRecycled(provider.verifier, false)
        return provider
    }

    /**
     * Case 0. The AttributeKey built in the constructor from the plugin name and TypeInfo.
     */
    override fun getKey(): AttributeKey {
        @Suppress("UNCHECKED_CAST")
        return third as AttributeKey
    }

    /**
     * Case 0. Creates a fresh config from the factory in first and lets function configure it. It
     * then returns a ktor plugin instance holding that config and the body in second. Each call
     * creates its own config object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun consume(function: Function1<Any?, Any?>): Any {
        val injectable = (first as Function0<Any>).invoke()
        function.invoke(injectable)
        // The instance's key is ktor's, under the plugin's name.
        return PluginInstance(io.ktor.util.AttributeKey<PluginInstance<Any>>((third as AttributeKey).name), injectable, second as Function1<io.ktor.client.plugins.api.ClientPluginBuilder<Any>, Unit>)
    }

    /**
     * Case 10. Decodes from the start of the rewound stream. BitmapFactory returns null when the
     * data cannot be decoded, and also when options asks for bounds only.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val wrapper = first as com.bumptech.glide.load.data.InputStreamRewinder
        val stream = wrapper.rewindAndGet() as MarkableInputStream
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * Case 7, with first, second and third as x, y and z. A lookahead measure or place request
     * goes into x or y and also into z. A regular measure or place request goes into x or y only
     * for a node without a lookahead root; otherwise it goes into z alone. For example, a
     * Measurement request for a node under a lookahead root lands only in third.
     */
    internal fun enqueue(info: LayoutNode, stage: LayoutPassStage) {
        val x = first as DepthSortedSet
        val y = second as DepthSortedSet
        val z = third as DepthSortedSet
        when (stage) {
            LayoutPassStage.LookaheadMeasurement -> {
                x.add(info)
                z.add(info)
            }
            LayoutPassStage.LookaheadPlacement -> {
                y.add(info)
                z.add(info)
            }
            LayoutPassStage.Measurement -> {
                if (info.lookaheadRoot == null) x.add(info) else z.add(info)
            }
            LayoutPassStage.Placement -> {
                if (info.lookaheadRoot == null) y.add(info) else z.add(info)
            }
        }
    }

    override fun onRootedDevice() {
        // The sign-in SDK's callback of the sign-in in progress hears of the rooted device.
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(ErrorCode.rooted_device)
    }

    override fun stopGrowingBuffers() {
        (first as com.bumptech.glide.load.data.InputStreamRewinder).fixMarkLimits()
    }

    /**
     * Case 10. Same rewind and parser lookup as getImageOrientation, asking for the image type
     * instead.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        @Suppress("UNCHECKED_CAST")
        val o = third as List<ImageHeaderParser>
        val m = (first as com.bumptech.glide.load.data.InputStreamRewinder).rewindAndGet() as MarkableInputStream
        m.reset()
        return HeaderParsers.getType(o, m, second as ComponentBuilder)
    }

    /**
     * Builds an AES-EAX key from the parameters in first, the key bytes in second and an optional
     * Int id in third. Each failed check is reported through CryptoLog.fail and returns null.
     */
    fun buildKey(): Any? {
        val m = first as KeyFormatHolder? ?: run {
            CryptoLog.fail("Cannot build without parameters and/or key material")
            return null
        }
        val n = second as SecretBytes? ?: run {
            CryptoLog.fail("Cannot build without parameters and/or key material")
            return null
        }

        // The parameters fix the key length. For example, parameters for 16-byte keys with 32
        // secret bytes stop here.
        if (m.keySizeBytes != n.size()) {
            CryptoLog.fail("Key size mismatch")
            return null
        }

        // NO_PREFIX parameters must come without an id, and CRUNCHY and TINK parameters must come
        // with one. Either mismatch fails.
        if (m.variant != KeyVariant.NO_PREFIX && third == null) {
            CryptoLog.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (m.variant == KeyVariant.NO_PREFIX && third != null) {
            CryptoLog.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }

        // Output prefix: empty for NO_PREFIX, otherwise 5 bytes made of a marker (0 for CRUNCHY, 1
        // for TINK) and the id in ByteBuffer's big-endian order. For example, TINK with id
        // 0x01020304 gives 01 01 02 03 04.
        val b: Bytes = when (m.variant) {
            KeyVariant.NO_PREFIX -> Bytes.copyFrom(ByteArray(0))
            KeyVariant.CRUNCHY -> Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt((third as Int)).array())
            KeyVariant.TINK -> Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt((third as Int)).array())
            else -> {
                CoroutineUtil.failWithValue((first as KeyFormatHolder).variant, "Unknown AesEaxParameters.Variant: ")
                return null
            }
        }

        // The library's builder derives the same output prefix b from the variant and id.
        return AesEaxKey.builder().setParameters(m).setKeyBytes(n).setIdRequirement(third as Int?).build()
    }

    /**
     * Case 12. Needs either a scheme in third or a spec in second. For AES256_GCM it generates the
     * spec from the alias in first and overwrites second, so a later call rebuilds the spec the
     * same way.
     */
    fun buildMasterKey(): MasterKeyInfo? {
        if (third == null && second == null) {
            ErrorReporter2.illegalState("build() called before setKeyGenParameterSpec or setKeyScheme.")
            return null
        }
        if (third == KeyScheme.AES256_GCM) {
            // Purpose 3 is the combination of the platform's encrypt (1) and decrypt (2) purposes.
            // It is paired with GCM, no padding and a 256-bit key.
            second = KeyGenParameterSpec.Builder(first as String, 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setKeySize(256).build()
        }
        val spec = second as KeyGenParameterSpec?
            ?: run {
                CoroutineUtil.fail("KeyGenParameterSpec was null after build() check")
                return null
            }
        return MasterKeyInfo(spec.keystoreAlias, second as KeyGenParameterSpec)
    }

    /**
     * Case 7. True only for a node that has a lookahead root and is queued in first or second. A
     * node without a lookahead root always gives false, whatever the sets hold.
     */
    internal fun isPendingRelayout(info: LayoutNode): Boolean {
        val isUnplaced = info.lookaheadRoot == null
        val hasMeasureResult = (first as DepthSortedSet).contains(info) ||
            (second as DepthSortedSet).contains(info)
        return !isUnplaced && hasMeasureResult
    }

    /**
     * Only an encoder registered for ProtoEncoderDoNotUse's class is used. Without one,
     * EncodingException is thrown.
     */
    @Throws(IOException::class)
    fun encode(payload: ProtoEncoderDoNotUse, stream: ByteArrayOutputStream) {
        val encoders = first as HashMap<*, *>
        // The map in first is keyed by class, and the encoder found is only tested for presence.
        // The actual writing is done by the static encode call.
        val encoder = encoders[ProtoEncoderDoNotUse::class.java] as ObjectEncoder<*>?
        if (encoder != null) {
            // The library's proto encoder writes the payload through the same registered encoders.
            ProtoEncoderDoNotUse.encode(payload, stream)
        } else {
            throw EncodingException("No encoder for ${ProtoEncoderDoNotUse::class.java}")
        }
    }

    // Rebuilds the cached set only when the default locale list object changes
    fun getLocales(): LocaleSet {
        // This role uses the lock object that constructor(i) puts in third when i is not 7. The
        // cached platform list sits in first and the converted set in second.
        val localeList = LocaleList.getDefault()

        return synchronized(third as Any) {
            val prevLocaleList = second as LocaleSet?
            if (prevLocaleList == null || localeList !== first as LocaleList?) {
                val size: Int = localeList.size()
                val list = ArrayList<LocaleEntry>(size)
                for (i in 0 until size) {
                    // Each platform locale is carried over as its BCP 47 language tag, in the same
                    // order.
                    list.add(LocaleEntry(localeList[i].toLanguageTag()))
                }
                val result = LocaleSet(list)
                first = localeList
                second = result
                result
            } else {
                prevLocaleList
            }
        }
    }

    /**
     * Case 14 with layout info in second. Returns -1 when nothing is visible; otherwise the first
     * visible index minus prefetchCount, floored at 0. For example, index 3 with prefetch 5 gives
     * 0.
     */
    fun firstIndex(): Int {
        if (layoutInfo().visibleItems.isEmpty()) return -1
        val firstVisibleItem: LazyListItemInfo = ListUtils.first(layoutInfo().visibleItems) as LazyListItemInfo
        return (firstVisibleItem.index.toLong() - layoutInfo().prefetchCount)
            .coerceAtLeast(0L)
            .toInt()
    }

    fun hasVisibleItems(): Boolean = layoutInfo().visibleItems.isNotEmpty()

    /**
     * Last visible index plus prefetchCount, capped at itemCount() - 1. For example, index 18 with
     * prefetch 5 and 20 items gives 19. Returns -1 when nothing is visible.
     */
    fun lastIndex(): Int {
        if (layoutInfo().visibleItems.isEmpty()) return -1
        val lastVisibleItem: LazyListItemInfo = ListUtils.last(layoutInfo().visibleItems) as LazyListItemInfo
        return (lastVisibleItem.index.toLong() + layoutInfo().prefetchCount)
            .coerceAtMost(itemCount() - 1L)
            .toInt()
    }

    /**
     * second must be assigned before any geometry method runs. While it is null, this throws
     * Kotlin's UninitializedPropertyAccessException for "layoutInfo".
     */
    fun layoutInfo(): ListLayoutInfo {
        val layoutInfo = second as ListLayoutInfo?
        if (layoutInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInfo")
        }
        return layoutInfo!!
    }

    /**
     * Distance between the last visible item's offset plus spacing and end padding, and the
     * layout's endOffset, always reported as positive. For example, offset 900, spacing 8, padding
     * 16 and endOffset 1000 give |924 - 1000| = 76. With no visible items it returns 0.
     */
    fun distanceToEnd(): Int {
        if (layoutInfo().visibleItems.isEmpty()) return 0
        val viewportEndOffset = layoutInfo().mainAxisSpacing + layoutInfo().endPadding
        val mListContentOffset: Int = layoutInfo().endOffset
        val visibleItem: LazyListItemInfo = ListUtils.last(layoutInfo().visibleItems) as LazyListItemInfo
        val itemEndOffset = (visibleItem.offset + viewportEndOffset) - mListContentOffset
        return kotlin.math.abs(itemEndOffset)
    }

    /**
     * Counts only how far the first visible item sits before startOffset. For example, offset -30
     * with start 0 gives 30, while offset 10 gives 0.
     */
    fun distanceToStart(): Int {
        if (layoutInfo().visibleItems.isEmpty()) return 0
        val visibleItem: LazyListItemInfo = ListUtils.first(layoutInfo().visibleItems) as LazyListItemInfo
        val itemStartOffset = visibleItem.offset - layoutInfo().startOffset
        return kotlin.math.abs(itemStartOffset.coerceAtMost(0))
    }

    /**
     * Case 11. Checks the keyset in first, then builds a primitive set for the wrapper class c and
     * wraps it. Each enabled key gets a legacy primitive from Registry and a newer one from the
     * Key entry at the same index in second.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPrimitive(c: Class<*>): Any? {
        var primitiveClassForWrapper: Class<*>? = try {
            // A registry lookup that throws is treated like a missing wrapper, and both cases end
            // in the GeneralSecurityException below.
            MutablePrimitiveRegistry.globalInstance().getInputPrimitiveClass(c)
        } catch (e: GeneralSecurityException) {
            null
        }
        if (null == primitiveClassForWrapper) {
            throw GeneralSecurityException("No wrapper found for ".plus(c.name))
        }

        val keyEntries = second as List<*>
        val keySet = first as KeyType
        val primaryKeyId = keySet.getPrimaryKeyId()
        var enabledKeysCount = 0
        var containsPrimary = false
        var areEnabledKeysPublic = true

        // Only ENABLED keys are checked. There must be at least one, and exactly one of them must
        // carry the primary id unless every enabled key is ASYMMETRIC_PUBLIC. A second enabled key
        // with the primary id fails.
        for (key in keySet.getKeyList() as List<Keyset.Key>) {
            if (key.getStatus() != KeyStatusType.ENABLED) continue
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.getKeyId()))
            }
            if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.getKeyId()))
            }
            if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.getKeyId()))
            }
            if (key.getKeyId() == primaryKeyId) {
                if (containsPrimary) {
                    CryptoLog.fail("keyset contains multiple primary keys")
                    return null
                }
                containsPrimary = true
            }
            if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                areEnabledKeysPublic = false
            }
            enabledKeysCount++
        }

        if (enabledKeysCount == 0) {
            CryptoLog.fail("keyset must contain at least one ENABLED key")
            return null
        }
        if (!containsPrimary && !areEnabledKeysPublic) {
            CryptoLog.fail("keyset doesn't contain a valid primary key")
            return null
        }

        val keySetWrapper = PrimitiveSet.newBuilder(primitiveClassForWrapper as Class<Any>)
        val annotations = third as MonitoringAnnotations?
        run {
            if (annotations != null) keySetWrapper.setAnnotations(annotations)

            for (index in 0 until keySet.getKeyCount()) {
                val key = keySet.getKey(index)
                if (key.getStatus().equals(KeyStatusType.ENABLED)) {
                    var primitive: Any? = null
                    try {
                        val keyData = key.getKeyData()
                        primitive = Registry.getPrimitive(
                            keyData.getTypeUrl(), keyData.getValue(),
                            primitiveClassForWrapper
                        )
                    } catch (e: GeneralSecurityException) {
                        // Only errors whose message says that no key manager exists or that the
                        // key type is unsupported are tolerated, leaving primitive null. Every
                        // other registry error propagates.
                        val message = e.message!!
                        if (!message.contains("No key manager found for key type ")
                            && !message.contains(" not supported by key manager of type ")
                        ) {
                            throw e
                        }
                        primitive = null
                    }

                    var primitiveSet: Any? = null
                    // second must line up with the keyset's key order. fromKeyset builds it that
                    // way, with a null entry for each key it could not parse, and such keys skip
                    // the newer registry.
                    if (keyEntries[index] != null) {
                        val entry = keyEntries[index] as com.google.crypto.tink.Key
                        try {
                            primitiveSet = MutablePrimitiveRegistry.globalInstance().getPrimitive(
                                entry,
                                primitiveClassForWrapper
                            )
                        } catch (_: GeneralSecurityException) {
                            primitiveSet = null
                        }
                    }

                    // For example, for enabled keys 7 (primary) and 9, key 7 is added as primary
                    // and key 9 as a plain entry. Disabled keys are left out entirely.
                    if (key.getKeyId() == keySet.getPrimaryKeyId()) {
                        keySetWrapper.addPrimaryFullPrimitiveAndOptionalPrimitive(primitiveSet, primitive, key)
                    } else {
                        keySetWrapper.addFullPrimitiveAndOptionalPrimitive(primitiveSet, primitive, key)
                    }
                }
            }

            run {
                val primitiveClass = primitiveClassForWrapper
                // The library's builder refuses a second build call itself.
                val primitiveSet = keySetWrapper.build()
                val registry = MutablePrimitiveRegistry.globalInstance()
                run {
                    // Wraps only if the registry still maps c to the same input primitive class
                    // used to build the set; otherwise the failure is reported and null is
                    // returned.
                    if (primitiveClass == registry.getInputPrimitiveClass(c)) {
                        val result = registry.wrap(primitiveSet, c)
                        return result
                    }
                    CryptoLog.fail("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
                    return null
                }
            }
        }
    }

    /**
     * Case 11 prints the keyset's info, which holds ids, statuses and type URLs rather than key
     * material. Every other case uses the default Object text.
     */
    override fun toString(): String = when (type) {
        11 -> com.google.crypto.tink.CleartextKeysetHandle.fromKeyset(first as KeyType).keysetInfo.toString()
        else -> super.toString()
    }

    companion object {

        /**
         * Nullable static shared by all callers. Readers must handle null.
         */
        @JvmField
        var sharedInstance: SlotHolder? = null

        // Bit 4 of the mask leaves the workspace id empty
        @JvmStatic
        fun buildUrlDefault(holder: SlotHolder, action: ViewAction, workspaceId: String, mask: Int): String {
            // For example, GET_VIEWS_IN_WORKSPACE with workspace id "12" gives host +
            // "/workspace/12/view" for mask 0 and host + "/workspace//view" for mask 4. The view
            // id is always empty.
            val s2 = if (mask and 4 != 0) "" else workspaceId
            return holder.buildUrl(action, "", s2)
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun readEncrypted(source: com.google.crypto.tink.KeysetReader, cipher: Aead): SlotHolder? {
            // Decryption uses empty associated data, so only keysets encrypted with empty
            // associated data decrypt here.
            val associatedData = ByteArray(0)
            // The reader parses the encrypted keyset from its stream and closes it.
            val encrypted: EncryptedKeyset = source.readEncrypted()
            // An empty ciphertext is reported as an empty keyset without trying to decrypt it.
            if (encrypted.getEncryptedKeyset().size() != 0) {
                val keyset = try {
                    val parsed = KeyType.parseFrom(
                        cipher.decrypt(encrypted.getEncryptedKeyset().toByteArray(), associatedData),
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    // This GeneralSecurityException is not caught by the protobuf catch below, so
                    // it reaches the caller, as do failures from cipher.decrypt.
                    if (parsed.getKeyCount() <= 0) {
                        throw GeneralSecurityException("empty keyset")
                    }
                    parsed
                } catch (e: InvalidProtocolBufferException) {
                    CryptoLog.fail("invalid keyset, corrupted key material")
                    return null
                }
                return fromKeyset(keyset)
            }
            CryptoLog.fail("empty keyset")
            return null
        }

        @JvmStatic
        fun resolveAccess(item: ViewListItem, workspace: WorkspaceEntity2, currentUser: String): AccessInfo {
            val sharedBy = item.sharedBy
            val ownerId = item.createdBy
            val isShared = workspace.isShared
            val workspaceSharedBy = workspace.sharedBy ?: ""
            val ownedByOther = currentUser.length > 0 && ownerId.isNotEmpty() && !ownerId.equals(currentUser, ignoreCase = true)
            return AccessInfo(
                sharedBy.isNotEmpty() || isShared || ownedByOther,
                if (sharedBy.isNotEmpty()) sharedBy else if (isShared) workspaceSharedBy else ""
            )
        }

        @JvmStatic
        fun fromKeyset(keyset: KeyType): SlotHolder? {
            if (keyset.getKeyCount() > 0) {
                val entries = ArrayList<com.google.crypto.tink.Key?>(keyset.getKeyCount())
                for (key in keyset.getKeyList() as List<Keyset.Key>) {
                    val keyId = key.getKeyId()
                    // RAW keys carry no id requirement; every other prefix type uses the key's id.
                    val idRequirement = if (key.getOutputPrefixType() == OutputPrefixType.RAW) null else keyId
                    val serialization = try {
                        ProtoKeySerialization.create(
                            key.getKeyData().getTypeUrl(), key.getKeyData().getValue(),
                            key.getKeyData().getKeyMaterialType(), key.getOutputPrefixType(), idRequirement
                        )
                    } catch (e: GeneralSecurityException) {
                        // A failure to build the serialization is turned into TinkBugException and
                        // stops the whole parse.
                        throw TinkBugException("Creating a protokey serialization failed", e)
                    }
                    try {
                        val parsed = MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(serialization, InsecureSecretKeyAccess.get())
                        when (key.getStatus()) {
                            KeyStatusType.ENABLED, KeyStatusType.DISABLED, KeyStatusType.DESTROYED -> {
                                entries.add(parsed)
                            }
                            else -> throw GeneralSecurityException("Unknown key status")
                        }
                    } catch (e: GeneralSecurityException) {
                        // A parse failure, or a status outside ENABLED, DISABLED and DESTROYED,
                        // leaves a null in this key's position instead of failing, which keeps the
                        // indexes aligned for getPrimitive.
                        entries.add(null)
                    }
                }
                // The list is wrapped as unmodifiable, so the positions getPrimitive relies on
                // cannot change through this reference.
                val unmodifiableList = Collections.unmodifiableList(entries)
                return SlotHolder(keyset, unmodifiableList)
            }
            CryptoLog.fail("empty keyset")
            return null
        }
    }
}
