/*
 * Bundles many unrelated helpers into one class. Each constructor sets a kind tag and fills the
 * two untyped slots, primary and secondary, and each method casts those slots back to the types
 * its own constructor stored. A method therefore only works on an instance built by the matching
 * constructor; on any other it fails with a ClassCastException. The variants include a
 * preferences-backed creation-time store with restore detection, a Messenger wrapper, date
 * formatting in a settable zone, a bitmap memory cache with weak fallback, a serializer cache,
 * decoder buckets and hashed disk keys, Room upsert helpers, settings and dashboard persistence, a
 * spring-back pull offset and bottom-sheet inset handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.animation.Animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.copy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.util.Pools
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection
import coil.memory.MemoryCache.Key as MemoryKey
import coil.memory.MemoryCache.Value as MemoryValue
import coil.memory.WeakMemoryCache
import com.bumptech.glide.load.EncodeStrategy as EncodingStrategy
import com.bumptech.glide.load.Key as DiskKey
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapRecycler
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder as BitmapFileEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource as PooledBitmap
import com.bumptech.glide.util.pool.FactoryPools as PoolFactory
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.iid.FirebaseInstanceId
import com.zoho.accounts.zohoaccounts.database.AppDatabase

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.reflect.KClass
import com.zoho.dashboards.database.AppConfigEntity as UserSettings
import com.zoho.zdcore.zddatabase.dao.SettingsDao_Impl as SettingsDao
import unnamed.ApiUnit as ApiEmpty
import unnamed.DashboardEntity2 as Dashboard
import unnamed.DashboardReportDao as ReportDataDao
import unnamed.DashboardReportEntity as ReportData
import unnamed.WorkspaceRepository as WorkspaceSource
import unnamed.ZDAppConfigApiItem as SettingsPayload
import unnamed.ZDAppConfigPreferences as ScheduleSettings
import unnamed.ZDAppConfigPrivacy as FlagSettings
import kotlinx.datetime.Instant
import androidx.collection.ArrayMap
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.compose.animation.core.AnimationState

/**
 * Holds two slots whose meaning depends on [kind]; each constructor sets up one variant.
 */
class PatternParser : Format2, MemoryCacheStore, javax.inject.Provider<Any>, CancellableHandle, ResourceEncoder<BitmapDrawable>,
    OnApplyWindowInsetsListener, OnCanceledListener, SerializerCache {

    /**
     * Variant tag set once by the constructor. Within this class only toString reads it, to print
     * the inset bounds when the tag is 22; every other method trusts the slot types instead.
     */
    @JvmField
    val kind: Int

    /**
     * First slot. Its type depends on the constructor; for the pull animation (kind 11) it holds
     * the running spring Job, and it stays null until the first onPull.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, typed per constructor like primary; setTimeZoneProvider and onPull/resetPull
     * replace it after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 20: creation times cached in an ArrayMap over a shared-preferences file. A marker file
     * in the no-backup directory detects that preferences were restored onto a new install.
     */
    constructor(context: Context) {
        this.kind = 20
        this.secondary = ArrayMap<String, Long>(0)
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        this.primary = sharedPreferences
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The marker lives in a directory excluded from backup, so a missing marker beside
        // non-empty preferences means the preferences arrived without the marker, the case the log
        // calls an app restore.
        if (!file.exists()) {
            try {
                // Only the call that actually creates the marker runs the check, so the clear
                // happens at most once per marker.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseInstanceId", "App restored, clearing state")
                        // Clears both the in-memory map and the preferences, then resets the
                        // instance-ID storage through reflection, so no restored state survives.
                        clearAll()
                        libraryMember(FirebaseInstanceId::class.java.getDeclaredMethod("resetStorage")).invoke(FirebaseInstanceId.getInstance(FirebaseApp.getInstance()))
                    }
                }
            } catch (e: IOException) {
                // Creation failures are only logged, and only when the tag is loggable at level 3;
                // construction still succeeds without the marker.
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    Log.d("FirebaseInstanceId", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    /**
     * Kind 28: exactly one slot is non-null afterwards. A plain messenger binder fills primary, a
     * compat binder fills secondary, and any other descriptor is logged and rejected with
     * RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 28
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            this.secondary = MessengerCompat(binder)
            this.primary = null
        }
    }

    /**
     * Kind 5: date formatting. The zone is set first, then the pattern; format and parse re-apply
     * the zone on every call.
     */
    constructor(pattern: String) {
        this.kind = 5
        this.secondary = ZoneIdConverter.systemZone()
        setDateFormat(pattern)
    }

    /**
     * Kind 0: keeps the database and an adapter built over it with argument 15.
     */
    constructor(database: AppDatabase) {
        this.kind = 0
        this.primary = database
        this.secondary = AppDatabaseAdapter(database, 15)
    }

    /**
     * Kind 19: pairs the value with the thread that constructed this object.
     */
    constructor(value: Any?) {
        this.kind = 19
        this.primary = value
        this.secondary = Thread.currentThread()
    }

    /**
     * Kind 24 for dashboard persistence. configStore is accepted but not stored.
     */
    constructor(dashboardDao: DashboardDao, configStore: DashboardConfigStore, reportDao: ReportDataDao) {
        this.kind = 24
        this.primary = dashboardDao
        this.secondary = reportDao
    }

    /**
     * Generic form: the caller is responsible for slot types that match the methods it will call.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * Kind 14: a one-shot cancel action guarded by a counter that starts at 0.
     */
    constructor(action: CancelAction) {
        this.kind = 14
        this.primary = action
        this.secondary = AtomicInteger(0)
    }

    /**
     * Kind 16: strong LRU map sized by maxSize, with weakCache as overflow for bitmaps too large
     * for it. The map receives this instance.
     */
    constructor(maxSize: Int, weakCache: WeakMemoryCache) {
        this.kind = 16
        this.primary = weakCache
        this.secondary = BitmapLruMap(maxSize, this)
    }

    /**
     * Kind 4: serializer lookups go through factory once per Java class, then come from the
     * concurrent map.
     */
    constructor(factory: (KClass<*>) -> Any?) {
        this.kind = 4
        this.primary = factory
        this.secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * Both animation constructors use kind 8; a view Animation sits in primary, while an Animator
     * is wrapped in a new AnimatorSet in secondary.
     */
    constructor(animation: Animation) {
        this.kind = 8
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.kind = 8
        this.primary = null
        val set = AnimatorSet()
        this.secondary = set
        set.play(animator)
    }

    /**
     * Kind 9 gradient stops as parallel arrays sized by colors. positions needs at least as many
     * elements, and every element must be an Int or Float, or the copy throws. For example, colors
     * [red, blue] with positions [0f, 1f] give two stops.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        this.kind = 9
        val size = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (i in 0 until size) {
            (this.primary as IntArray)[i] = colors[i] as Int
            (this.secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Kind 22: stores the lower and upper bounds as compat Insets, printed by toString.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 22
        this.primary = Insets.toCompatInsets(bounds.lowerBound)
        this.secondary = Insets.toCompatInsets(bounds.upperBound)
    }

    /**
     * Two colors become stops at 0 and 1; three colors get an even middle stop at 0.5.
     */
    constructor(startColor: Int, endColor: Int) {
        this.kind = 9
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 9
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kinds without their own constructor. Any unlisted value, including ones that other
     * constructors use, falls to the registration list seeded with DEFAULT_REGISTRATION.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.primary = Rect()
                this.secondary = Rect()
            }
            6 -> {
                this.primary = FlagHolder(true)
                this.secondary = FlagHolder(true)
            }
            // Pull animation starts at offset 0 with no running job. Both timestamps are
            // Long.MIN_VALUE and the state is not running, so the first onPull builds a fresh
            // state instead of copying this one.
            11 -> {
                val converter = Float.VectorConverter
                val initial = 0.0f
                this.secondary = AnimationState(
                    converter,
                    initial,
                    converter.convertToVector(initial),
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            13 -> {
                this.primary = ValueSlot()
                this.secondary = ValueSlot()
            }
            17 -> {
                this.primary = ArrayList<String>()
                this.secondary = HashMap<String, List<DecoderEntry>>()
            }
            // Safe-key cache of 1000 entries, plus a thread-safe pool of up to 10 SHA-256 digest
            // holders so concurrent hashing does not share one MessageDigest.
            18 -> {
                this.primary = LruStore(1000L)
                this.secondary = PoolFactory.threadSafe(10) { DigestContainer(MessageDigest.getInstance("SHA-256")) }
            }
            // Two weak synchronized maps keyed by pending results and by task sources;
            // notifyPending reads them.
            26 -> {
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            else -> {
                this.primary = RegistrationList()
                this.secondary = RegistrationIndex()
                register(DEFAULT_REGISTRATION)
            }
        }
    }

    /**
     * Fetches settings remotely. Only a success is written to the local database, with the same
     * insert adapter as updateScheduledAt, before the result is returned unchanged; failure and
     * empty results pass through untouched.
     */
    suspend fun refreshSettings(): ApiResult {
        val result = (secondary as SettingsApi).fetchSettings() as ApiResult
        return when (result) {
            is ApiSuccess -> {
                val store = primary as SettingsLocalSource
                val settings = result.value as UserSettings
                val dao = store.dao as SettingsDao
                SharedFunctions.performSuspending(dao.database, false, true, { connection: SQLiteConnection -> DatabaseInsertAdapter(1).insert(connection, settings) })
                result
            }
            is ApiFailure -> result
            ApiEmpty -> ApiEmpty
        }
    }

    /**
     * Read-modify-write of the stored settings row: every field is copied except the schedule
     * value, which is replaced.
     */
    suspend fun updateScheduledAt(scheduledAt: Long) {
        val current = loadSettings()
        val updated = UserSettings(
            current.id,
            current.passcodeLock,
            current.sendDiagnosticData,
            current.sendCrash,
            current.sendStats,
            current.sendAsAnon,
            current.spotlightSearch,
            current.pushNotification,
            current.screenshot,
            current.useWithSiri,
            scheduledAt,
            current.nightMode,
            current.offline,
            current.showDashWebView,
            current.isDashWebViewEnabled
        )
        // The local write happens before the network call, so the new value persists even if the
        // upload fails.
        val dao = (primary as SettingsLocalSource).dao as SettingsDao
        SharedFunctions.performSuspending(dao.database, false, true, { connection: SQLiteConnection -> DatabaseInsertAdapter(1).insert(connection, updated) })

        val api = secondary as SettingsApi
        // The upload payload is rebuilt from the updated row: three preference values and nine
        // privacy flags. Every result kind, success or not, ends as Unit, so the caller learns
        // nothing of the upload outcome.
        val schedule = ScheduleSettings(updated.defaultDashboard, updated.nightMode, updated.offline)
        val options = FlagSettings(
            updated.passcodeLock,
            updated.sendDiagnosticData,
            updated.sendCrash,
            updated.sendStats,
            updated.sendAsAnon,
            updated.spotlightSearch,
            updated.pushNotification,
            updated.screenshot,
            updated.useWithSiri
        )
        val payload = SettingsPayload(schedule, options)
        val json = JsonProvider.json
        val result = api.updateSettings(
            json.encodeToString(SettingsPayload.serializer(), payload)
        ) as ApiResult
        return when (result) {
            is ApiSuccess, is ApiFailure, ApiEmpty -> Unit
        }
    }

    /**
     * Moves the pull offset by delta and springs it back to 0. Deltas no larger than one density
     * unit are ignored; with density 2.75, a delta of 2.75 does nothing and 3 moves the offset.
     */
    fun onPull(delta: Float, density: DensityScope, scope: CoroutineScope) {
        if (delta <= density.getDensity() * 1.0f) {
            return
        }
        val snapshot = Snapshot.currentThreadSnapshot
        val observer = snapshot?.readObserver
        // Reads inside the current snapshot without notifying its read observer, so this handler
        // does not subscribe to the state it changes; the finally block always restores the
        // observer.
        val previous = Snapshot.makeCurrentNonObservable(snapshot)
        try {
            // The current value is taken before the old job is cancelled, so a new pull continues
            // from where the spring had reached.
            val floatValue = ((secondary as AnimationState<Float, AnimationVector1D>).value as Number).toFloat()
            val job: JobHandle? = primary as Job?
            job?.cancel(null)
            val state = secondary as AnimationState<Float, AnimationVector1D>
            // A running spring keeps its position but loses its velocity; for example a value of
            // -10 with delta 5 becomes -15. An idle state restarts at -delta.
            if (state.isRunning) {
                secondary = state.copy(value = floatValue - delta, velocity = 0.0f)
            } else {
                secondary = AnimationState(Float.VectorConverter, -delta)
            }
            // Only the latest job is kept, so the next onPull or resetPull can cancel it.
            primary = scope.launch { (secondary as AnimationState<Float, AnimationVector1D>).animateTo(0.0f, spring(stiffness = 400.0f, visibilityThreshold = 0.5f), true) }
        } finally {
            Snapshot.restoreNonObservable(snapshot, previous, observer)
        }
    }

    /**
     * Tries an insert per entity and falls back to the update adapter only for unique-constraint
     * errors; any other SQLException propagates and stops the loop, leaving earlier entities
     * written. A null iterable does nothing.
     */
    fun upsert(connection: SQLiteConnection, entities: Iterable<*>?) {
        if (entities != null) {
            for (entity in entities) {
                try {
                    (primary as EntityInsertAdapter<Any?>).insert(connection, entity)
                } catch (e: SQLException) {
                    checkUniquenessException(e)
                    (secondary as EntityDeleteOrUpdateAdapter<Any?>).handle(connection, entity)
                }
            }
        }
    }

    /**
     * Returns the inserted row id, or -1 when a unique conflict turned the insert into an update,
     * so -1 means an existing row changed, not a failure.
     */
    fun upsertAndReturnId(connection: SQLiteConnection, entity: Any?): Long {
        try {
            return (primary as EntityInsertAdapter<Any?>).insertAndReturnId(connection, entity)
        } catch (e: SQLException) {
            checkUniquenessException(e)
            (secondary as EntityDeleteOrUpdateAdapter<Any?>).handle(connection, entity)
            return -1L
        }
    }

    /**
     * Fails pending results with status and fails task sources with a StatusException. With all
     * false, only entries whose map value is true are touched.
     */
    fun notifyPending(all: Boolean, status: Status) {
        // Each map is copied under its own lock, so the loops below run on snapshots and entries
        // added meanwhile are not processed.
        val results = synchronized(primary as Map<*, *>) {
            HashMap(primary as Map<*, *>)
        }
        val tasks = synchronized(secondary as Map<*, *>) {
            HashMap(secondary as Map<*, *>)
        }
        for ((key, value) in results) {
            if (!all && !(value as Boolean)) {
                continue
            }
            (key as BasePendingResult<*>).forceFailureUnlessReady(status)
        }
        for ((key, value) in tasks) {
            if (!all && !(value as Boolean)) {
                continue
            }
            (key as TaskCompletionSource<Any?>).trySetException(StatusException(status))
        }
    }

    /**
     * A pattern that SimpleDateFormat rejects is logged and replaced with the fixed pattern
     * "YYYY", so primary is never left null here.
     */
    fun setDateFormat(pattern: String) {
        try {
            primary = SimpleDateFormat(pattern)
        } catch (e: Exception) {
            Log.e("Date Format", e.toString())
            primary = SimpleDateFormat("YYYY")
        }
    }

    /**
     * Level 40 and above empties the cache. Levels 10 to 19 halve it, for example 30 entries trim
     * to 15. Other levels keep everything.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            clearMemory()
            return
        }
        if (10 <= level && level < 20) {
            val map: LruMap = secondary as BitmapLruMap
            // The size is read under the map's lock, but the trim runs after the lock is released.
            val size = synchronized(map.lock) {
                map.size
            }
            map.trimToSize(size / 2)
        }
    }

    override fun clearMemory() {
        (secondary as BitmapLruMap).trimToSize(-1)
    }

    override fun cancel() {
        // The action runs only on the first call, which moves the flag from 0 to 1.
        if ((secondary as AtomicInteger).compareAndSet(0, 1)) {
            (primary as CancelAction).invoke()
        }
    }

    /**
     * Removes only from the strong map; a copy held by the weak cache stays.
     */
    override fun remove(key: MemoryKey): Boolean {
        return (secondary as BitmapLruMap).remove(key) != null
    }

    /**
     * Looks only in the strong LRU map; a hit is rebuilt as a cache value from the stored bitmap
     * and extras.
     */
    override fun get(key: MemoryKey): MemoryValue? {
        val cached = (secondary as BitmapLruMap).get(key) as CachedBitmap?
        if (cached != null) {
            return MemoryValue(cached.bitmap, cached.extras)
        }
        return null
    }

    /**
     * Each call builds a new resource from the held context and a pool obtained from the provider.
     */
    override fun get(): Any {
        val context = (primary as ContextHolder).context as Context
        val pool = (secondary as InstanceProvider).get()
        return ContextResource(context, pool as ObjectPool)
    }

    /**
     * Synchronized with recordCreationTime so a clear cannot interleave with a write. commit
     * writes the preferences synchronously.
     */
    @Synchronized
    fun clearAll() {
        (secondary as ArrayMap<String, Long>).clear()
        (primary as SharedPreferences).edit().clear().commit()
    }

    /**
     * Looks up the label in two stages. The first matching key entry with a non-null label wins;
     * otherwise the first group's rows are searched, and the fourth value of the first row
     * containing value is used. Anything missing yields "".
     */
    override fun formatLabel(value: Any?, extra: Any?, label: String, formatContext: AxisTickMode): String {
        val entries = primary as List<*>?
        if (entries != null) {
            // An entry matches on its raw key or on its normalized key.
            val entry = entries.firstOrNull {
                val key = (it as KeyLabel).key
                key == value || (if (key != null) normalizeKey(key) else null) == value
            } as KeyLabel?
            if (entry != null) {
                val entryLabel = entry.label
                if (entryLabel != null) {
                    return entryLabel
                }
            }
        }
        val groups = secondary as List<*>?
        if (groups != null) {
            val group = groups.firstOrNull() as ValueGroupSet?
            if (group != null) {
                val rows = group.rows
                if (rows != null) {
                    val row = rows.firstOrNull { (it as ValueRow).values.contains(value) } as ValueRow?
                    if (row != null) {
                        // A matching row with fewer than four values, or a null fourth value,
                        // gives an empty label rather than an error.
                        return row.values.getOrNull(3)?.toString() ?: ""
                    }
                    return ""
                }
            }
        }
        return ""
    }

    /**
     * Bitmaps that fit under the strong map's maxSize go there. Larger ones go to the weak cache,
     * and their key is removed from the strong map so an older entry under the same key cannot be
     * returned by get.
     */
    override fun set(key: MemoryKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        val map: LruMap = secondary as BitmapLruMap
        val maxSize = synchronized(map.lock) {
            map.maxSize
        }
        val map1: LruMap = secondary as BitmapLruMap
        // The size compared is the bitmap's allocation in bytes; for example, a 1000×1000
        // ARGB_8888 bitmap uses 4,000,000 bytes and fits when maxSize is at least that.
        if (size <= maxSize) {
            map1.put(key, CachedBitmap(bitmap, extras, size))
            return
        }
        map1.remove(key)
        (primary as WeakMemoryCache).set(key, bitmap, extras, size)
    }

    /**
     * Re-applies the zone from secondary on each call, so a later setTimeZoneProvider takes effect
     * at once. A null formatter throws UninitializedPropertyAccessException.
     */
    fun formatDate(timestamp: Instant): String {
        val formatter = primary as SimpleDateFormat?
            ?: throw UninitializedPropertyAccessException("lateinit property dateFormatter has not been initialized")
        val id = (secondary as DateTimeZone).zoneId.id
        val timeZone = TimeZone.getTimeZone(id)
        formatter.timeZone = timeZone
        val formatter1 = primary as SimpleDateFormat?
            ?: throw UninitializedPropertyAccessException("lateinit property dateFormatter has not been initialized")
        return formatter1.format(Date(timestamp.toEpochMilliseconds()))
    }

    /**
     * Always reports the transformed strategy, whatever the options.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodingStrategy {
        return EncodingStrategy.TRANSFORMED
    }

    /**
     * Wraps the drawable's bitmap with the pool as a pooled bitmap resource and delegates file
     * writing and its boolean result to the bitmap encoder.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: EncodeOptions): Boolean {
        val resource = data
        val encoder = secondary as BitmapFileEncoder
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = primary as BitmapRecycler
        return encoder.encode(PooledBitmap(bitmap, pool), file, options)
    }

    /**
     * Reads the settings row with id 0; when it is absent, a default-constructed row is returned,
     * and nothing is saved.
     */
    suspend fun loadSettings(): UserSettings {
        val store = primary as SettingsLocalSource
        val settings = (store.dao as SettingsDao).getSettings(0L)
        if (settings == null) {
            return UserSettings()
        }
        return settings
    }

    /**
     * Applies window insets to a bottom sheet. The behavior is reached through the callback's
     * this$0 field, and its private inset fields are read and written by name.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val callback = primary!!
        val padding = secondary as RelativePadding
        val start = padding.start
        val end = padding.end
        val bottom = padding.bottom
        val impl = insets
        val systemInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        val behavior = libraryMember(callback.javaClass.getDeclaredField("this\$0")).get(callback) as BottomSheetBehavior<*>
        val top = systemInsets.top
        val right = systemInsets.right
        val left = systemInsets.left
        // The top system inset is always stored on the behavior; the bottom inset, paddings and
        // margins change only when the behavior's matching flag is set.
        libraryMember(BottomSheetBehavior::class.java.getDeclaredField("insetTop")).setInt(behavior, top)
        val isRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottomInsets = libraryMember(BottomSheetBehavior::class.java.getDeclaredField("paddingBottomSystemWindowInsets")).getBoolean(behavior)
        if (paddingBottomInsets) {
            val insetBottom = insets.systemWindowInsetBottom
            libraryMember(BottomSheetBehavior::class.java.getDeclaredField("insetBottom")).setInt(behavior, insetBottom)
            paddingBottom = insetBottom + bottom
        }
        if (libraryMember(BottomSheetBehavior::class.java.getDeclaredField("paddingLeftSystemWindowInsets")).getBoolean(behavior)) {
            // Relative padding swaps sides by direction: left uses end when isRtl and start
            // otherwise, plus the left inset. In LTR with start 16 and a left inset of 0, the left
            // padding becomes 16.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val newPaddingRight = if (libraryMember(BottomSheetBehavior::class.java.getDeclaredField("paddingRightSystemWindowInsets")).getBoolean(behavior)) (if (!isRtl) end else start) + right else paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (libraryMember(BottomSheetBehavior::class.java.getDeclaredField("marginLeftSystemWindowInsets")).getBoolean(behavior) && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = true
        }
        if (libraryMember(BottomSheetBehavior::class.java.getDeclaredField("marginRightSystemWindowInsets")).getBoolean(behavior) && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = true
        }
        if (libraryMember(BottomSheetBehavior::class.java.getDeclaredField("marginTopSystemWindowInsets")).getBoolean(behavior) && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top
            changed = true
        }
        // Layout params are reassigned only when a margin actually changed, which avoids needless
        // layout requests.
        if (changed) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, newPaddingRight, paddingBottom)
        val handleGestureInsets = libraryMember(callback.javaClass.getDeclaredField("val\$shouldHandleGestureInsets")).getBoolean(callback)
        if (handleGestureInsets) {
            libraryMember(BottomSheetBehavior::class.java.getDeclaredField("gestureInsetBottom")).setInt(behavior, gestureInsets.bottom)
        }
        // The peek height is recomputed only when the bottom inset or the gesture inset was
        // stored, because only those values affect it.
        if (!paddingBottomInsets && !handleGestureInsets) {
            return insets
        }
        libraryMember(BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", java.lang.Boolean.TYPE)).invoke(behavior, false)
        return insets
    }

    /**
     * Unregisters the listener by its key; a RemoteException is swallowed, so a cancellation never
     * throws from here.
     */
    override fun onCanceled() {
        val service = primary as RemoteServiceProxy
        val key = secondary as ListenerHolder.ListenerKey<*>
        try {
            service.unregister(key, true, TaskCompletionSource<Any?>())
        } catch (e: RemoteException) {
        }
    }

    /**
     * Lookup is cached per Java class, including null results, which the entry wraps because
     * ConcurrentHashMap cannot hold null values.
     */
    override fun getSerializer(type: KClass<*>): KSerializer<Any?>? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaClass = type.java
        var entry = cache[javaClass]
        if (entry == null) {
            @Suppress("UNCHECKED_CAST")
            entry = SerializerCacheEntry((primary as (KClass<*>) -> Any?).invoke(type) as KSerializer<Any?>?)
            // When two threads race, putIfAbsent keeps the first entry and both return it, so the
            // factory may run twice but callers share one entry.
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as SerializerCacheEntry).serializer
    }

    /**
     * Records the bucket in order on its first use and returns its live, mutable entry list,
     * creating an empty one if needed.
     */
    @Synchronized
    fun getOrAddEntryList(bucket: String): List<*> {
        @Suppress("UNCHECKED_CAST")
        val buckets = primary as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        @Suppress("UNCHECKED_CAST")
        val entries = secondary as HashMap<String, List<*>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList<Any?>()
            entries[bucket] = list
        }
        return list
    }

    /**
     * Walks buckets in registration order and collects resource classes reachable from dataClass
     * that are assignable to resourceClass, without duplicates. Buckets with no entries are
     * skipped.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        @Suppress("UNCHECKED_CAST")
        for (bucket in primary as ArrayList<String>) {
            @Suppress("UNCHECKED_CAST")
            val entries = (secondary as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Maps a key to the hex string of its SHA-256 digest, caching results. The cache lock is not
     * held while hashing, so two threads may compute the same key; both store the same string.
     */
    fun getSafeKey(key: DiskKey): String {
        val cache = primary as LruStore
        var safeKey = synchronized(cache) {
            cache.get(key) as String?
        }
        if (safeKey == null) {
            @Suppress("UNCHECKED_CAST")
            val pool = secondary as Pools.Pool<DigestContainer>
            // The digest holder is always returned to the pool in finally, even if hashing throws.
            val container = pool.acquire() as DigestContainer
            safeKey = try {
                key.updateDiskCacheKey(container.digest)
                val bytes = container.digest.digest()
                val buffer = HexUtil.hexBuffer
                // The hex buffer is shared, so it is locked while it is filled and copied into the
                // String.
                synchronized(buffer) {
                    for (i in bytes.indices) {
                        // toInt sign-extends bytes, so the high nibble needs the 0xff mask before
                        // shifting. For byte 0xAB (int -85), (value and 0xff) ushr 4 is 10 and
                        // value and 0xf is 11, selecting those two digits.
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexUtil.HEX_DIGITS
                        buffer[index] = digits[(value and 0xff) ushr 4]
                        buffer[index + 1] = digits[value and 0xf]
                    }
                    String(buffer)
                }
            } finally {
                pool.release(container)
            }
        }
        synchronized(cache) {
            cache.put(key, safeKey)
            return safeKey
        }
    }

    /**
     * Parses text in the current zone, turning any parse failure or null date into a logged null
     * rather than an exception; only a null formatter throws.
     */
    fun parseDate(text: String): Instant? {
        val formatter = primary as SimpleDateFormat?
            ?: throw UninitializedPropertyAccessException("lateinit property dateFormatter has not been initialized")
        val id = (secondary as DateTimeZone).zoneId.id
        val timeZone = TimeZone.getTimeZone(id)
        formatter.timeZone = timeZone
        try {
            val formatter1 = primary as SimpleDateFormat?
                ?: throw UninitializedPropertyAccessException("lateinit property dateFormatter has not been initialized")
            val date = formatter1.parse(text)
            if (date != null) {
                return Instant.fromEpochMilliseconds(date.time)
            }
            return null
        } catch (e: Exception) {
            Log.e("Date Parse", e.toString())
            return null
        }
    }

    /**
     * Only inset bounds have a custom form, such as Bounds{lower=… upper=…}; other kinds use the
     * default identity string.
     */
    override fun toString(): String {
        return when (kind) {
            22 -> "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
            else -> super.toString()
        }
    }

    /**
     * Upserts the dashboard in a transaction, then upserts its reports and deletes the dashboard's
     * report rows whose configId is not in the new list.
     */
    suspend fun syncReports(dashboard: Dashboard, reports: List<ReportData>) {
        val reportDao = secondary as ReportDataDao
        val dashboardDao = primary as DashboardDao
        SharedFunctions.runInTransaction(dashboardDao.database) { dashboardDao.upsertAll(listOf(dashboard)) }
        // With an empty list the method returns before the delete, so existing report rows for the
        // dashboard remain.
        if (reports.isEmpty()) {
            return
        }
        // The DAO variant selects which pair of insert and update adapters is used and which
        // delete query kind runs; the SQL is the same in both.
        when (reportDao.variant) {
            0 -> SharedFunctions.performSuspending(reportDao.db, false, true) { connection: SQLiteConnection -> EntityUpsertAdapter<Any>(DatabaseInsertAdapter(7), EntityUpdateAdapter(5)).upsert(connection, reports) }
            else -> SharedFunctions.performSuspending(reportDao.db, false, true) { connection: SQLiteConnection -> EntityUpsertAdapter<Any>(DatabaseInsertAdapter(8), EntityUpdateAdapter(6)).upsert(connection, reports) }
        }
        val dashboardId = dashboard.id
        val configIds = reports.map { it.configId }
        when (reportDao.variant) {
            0 -> {
                // For 3 configIds, the builder gets 3 placeholders and the bind list is
                // dashboardId followed by the 3 ids, 4 values in order.
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId = ? AND configId NOT IN (")
                StateFactory2.appendPlaceholders(configIds.size, builder)
                val sql = builder.append(")").toString()
                SharedFunctions.performSuspending(reportDao.db, false, true, DeleteQuery(0, sql, listOf(dashboardId) + configIds))
            }
            else -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId = ? AND configId NOT IN (")
                StateFactory2.appendPlaceholders(configIds.size, builder)
                val sql = builder.append(")").toString()
                SharedFunctions.performSuspending(reportDao.db, false, true, DeleteQuery(1, sql, listOf(dashboardId) + configIds))
            }
        }
    }

    /**
     * Keeps only dashboards whose workspace still exists and upserts them. It then deletes
     * non-gallery dashboards that were not kept, limited to the org's workspaces when orgId is
     * given.
     */
    suspend fun removeStaleDashboards(dashboards: List<Dashboard>, workspaces: WorkspaceSource, orgId: Long?) {
        val dashboardDao = primary as DashboardDao
        val workspaceIds = workspaces.workspaceDao.findAllIds().toSet()
        val kept = ArrayList<Dashboard>()
        for (dashboard in dashboards) {
            if (workspaceIds.contains(dashboard.wid)) {
                kept.add(dashboard)
            }
        }
        if (kept.isNotEmpty()) {
            dashboardDao.upsertAll(kept)
        }
        val ids = kept.map { it.id }
        if (orgId != null) {
            val builder = StringBuilder()
            builder.append("\n        DELETE FROM dashboards\n        WHERE id NOT IN (")
            val size = ids.size
            StateFactory2.appendPlaceholders(size, builder)
            val sql = SqlText.appendParts(
                builder.append(")").append("\n")
                    .append("        AND wid IN (SELECT id FROM workspaces WHERE orgId = "), "?", " AND isGallery = 0)",
                "\n", "        "
            )
            // Bind order follows placeholder order: the kept ids for NOT IN, then orgId for the
            // subquery.
            SharedFunctions.performSuspending(dashboardDao.database, false, true, DeleteQuery(0, sql, ids + orgId))
        } else {
            val builder = StringBuilder()
            builder.append("\n        DELETE FROM dashboards\n        WHERE id NOT IN (")
            StateFactory2.appendPlaceholders(ids.size, builder)
            val sql = SqlText.appendTail(
                builder.append(")").append("\n")
                    .append("        AND wid IN (SELECT id FROM workspaces WHERE isGallery = 0)"), "\n", "        "
            )
            SharedFunctions.performSuspending(dashboardDao.database, false, true, DeleteQuery(0, sql, ids))
        }
    }

    /**
     * Ensures a creation time exists for subtype and caches it. The first call stores the current
     * time; later calls reuse the stored value, and a missing or unparseable value is cached as 0.
     */
    @Synchronized
    fun recordCreationTime(subtype: String) {
        var currentTimeMillis = System.currentTimeMillis()
        val key = creationTimeKey(subtype)
        val prefs = primary as SharedPreferences
        if (!prefs.contains(key)) {
            val editor = prefs.edit()
            editor.putString(creationTimeKey(subtype), currentTimeMillis.toString())
            editor.commit()
        } else {
            val string = prefs.getString(creationTimeKey(subtype), null)
            if (string != null) {
                currentTimeMillis = try {
                    java.lang.Long.parseLong(string)
                } catch (e: NumberFormatException) {
                    0L
                }
            } else {
                currentTimeMillis = 0L
            }
        }
        (secondary as ArrayMap<String, Long>).put(subtype, currentTimeMillis)
    }

    /**
     * Every registration is appended to the list; only direct and wrapped registrations are also
     * indexed, the wrapped one by its target.
     */
    fun register(registration: Registration) {
        val index = secondary as RegistrationIndex
        (primary as RegistrationList).add(registration)
        if (registration is DirectRegistration) {
            index.addDirect(registration)
            return
        }
        if (registration is WrappedRegistration) {
            index.addWrapped(registration.target)
        }
    }

    /**
     * Replaces the zone used by formatDate and parseDate on their next call.
     */
    fun setTimeZoneProvider(timeZone: DateTimeZone) {
        this.secondary = timeZone
    }

    /**
     * Cancels any spring job and resets the offset to an idle 0. The cancelled job stays in
     * primary until the next onPull replaces it.
     */
    fun resetPull() {
        val job: JobHandle? = primary as Job?
        job?.cancel(null)
        secondary = AnimationState(Float.VectorConverter, 0.0f)
    }

    /**
     * A served library's private or package-private member (BottomSheetBehavior's window-inset fields and peek-height
     * update, FirebaseInstanceId.resetStorage) by its real name, made accessible: these steps have no public form.
     */
    private fun <T : java.lang.reflect.AccessibleObject> libraryMember(member: T): T {
        // Turns off access checks on the member before it is returned; the member object itself is
        // changed, not a copy.
        member.isAccessible = true
        return member
    }

    companion object {
        @JvmField
        val DIRECT_REGISTRATION = DirectRegistration()

        @JvmField
        val DEFAULT_REGISTRATION = DefaultRegistration()

        /** Rethrows [e] unless it reports a unique constraint violation. */
        @JvmStatic
        fun checkUniquenessException(e: SQLException) {
            // A message-less exception cannot be classified, so it is rethrown. Otherwise "unique"
            // in any case or either numeric code counts as a uniqueness conflict, and the
            // exception is absorbed.
            val message = e.message ?: throw e
            if (!message.contains("unique", true) && !message.contains("2067", false) &&
                !message.contains("1555", false)
            ) {
                throw e
            }
        }

        @JvmStatic
        fun creationTimeKey(subtype: String): String {
            // Builds subtype + "|S|cre" with exact capacity, the length of subtype plus 6; "abc"
            // gives "abc|S|cre".
            val length = subtype.length + 3
            val capacity = "cre".length + length
            return StringBuilder(capacity).append(subtype).append("|S|cre").toString()
        }

        @JvmStatic
        fun tokenKey(subtype: String, authorizedEntity: String, scope: String): String {
            // Joins the parts as subtype|T|authorizedEntity|scope with exact capacity, the three
            // lengths plus 4; "s", "e", "x" give "s|T|e|x".
            val length = subtype.length + 4 + authorizedEntity.length
            val capacity = scope.length + length
            return StringBuilder(capacity).append(subtype).append("|T|").append(authorizedEntity).append("|")
                .append(scope).toString()
        }
    }
}
