/*
 * One class whose three untyped slots (first, second, third) are filled by one of several
 * constructors, with `type` recording which constructor shaped them. Each method casts the slots
 * to the types its role expects. The roles cover network connectivity watching, Room delete
 * statements, styled-attribute lookups, emoji processing, Tink key building, a per-thread snapshot
 * slot and loading geo map JSON into a script bridge. Among the methods, only get() branches on
 * `type`, so calling a method on an instance built by another constructor fails at its first cast.
 * Companion functions cover styled-attribute creation, emoji-aware delete handling, connectivity
 * fan-in and gradient stop layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zoho.charts.plot.plotdata.GeoMapPlotOptions.GeoMapKey as GeoKeyType

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.zoho.dashboards.zdfeature.reports.pivot.bottomScrollSelection
import com.zoho.dashboards.zdfeature.reports.pivot.topScrollSelection
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.SnapshotThreadLocal
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import coil.network.NetworkObserver
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import javax.inject.Provider
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import com.zoho.accounts.zohoaccounts.database.AppDatabase
import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.google.firebase.installations.remote.TokenResult
import androidx.emoji2.text.EmojiCompat.GlyphChecker
import androidx.emoji2.text.EmojiCompat.SpanFactory
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.TypefaceEmojiRasterizer
import com.google.crypto.tink.aead.AesGcmSivKey
import com.google.crypto.tink.aead.AesGcmSivParameters as GcmSivParameters
import com.google.crypto.tink.aead.AesGcmSivParameters.Variant as GcmSivVariant
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.util.SecretBytes
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.android.gms.common.internal.BaseGmsClient

// Multi-role holder; `type` selects which of the roles below this instance plays.
class TaggedHolder3(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val type: Int,
) : javax.inject.Provider<Any?>,
    coil.network.NetworkObserver,
    ViewLifecycleListener,
    ScrollSelectionListener,
    Factory {
    /**
     * Geo heatmap role (type 8): refresh(xml) later reads first as the ScriptBridge and second as
     * the GeoMapData, so both slots are set before the callback lambda goes into third.
     */
    constructor(
        owner: PlotBase,
    ) : this(null, null, null, 8) {
        // The non-null assertion throws if the owner has no bridge factory, and the cast throws if
        // the factory returns anything other than a ScriptBridge.
        first =
            owner.scriptBridgeFactory!!.invoke(ChartType.GEO_HEATMAP) as ScriptBridge
        second = owner.geoData
        // The bridge's init callback: a full reload (ModuleHost's packed-bubble/sunburst holders: dispatchPackLayout(true)).
        third = { refresh(true) }
    }

    /**
     * Type 13: first starts as an empty SizedMap and second as a PendingSet. The HolderCallback
     * built with code 7 receives this holder, so it can reach both slots after construction.
     */
    constructor(source: ChangeSource) : this(SizedMap(0), null, null, 13) {
        second = PendingSet()
        third = HolderCallback(7, this, source)
    }

    // WorkManager's WorkProgressDao (Room): its two shared statements (the insertion adapter R8 built and dropped is not
    // built here).
    constructor(database: WorkDatabase_Impl) : this(database, null, null, 20) {
        // Type 20: first keeps the database. A SharedSQLiteStatement compiles its query once and
        // hands the same statement out between acquire and release, so delete() reuses the WHERE
        // form in third on every call.
        second = object : SharedSQLiteStatement(database) { override fun createQuery() = "DELETE FROM WorkProgress" }
        // The single '?' is bound at index 1 by delete(name).
        third = object : SharedSQLiteStatement(database) { override fun createQuery() = "DELETE from WorkProgress where work_spec_id=?" }
    }

    /**
     * Type 0: first holds the database, and second and third keep the adapters built over it with
     * codes 14 and 1.
     */
    constructor(database: AppDatabase) : this(database, null, null, 0) {
        second = AppDatabaseAdapter(database, 14)
        AppDatabaseAdapter(database, 0)
        third = AppDatabaseAdapter(database, 1)
        AppDatabaseAdapter(database, 2)
    }

    constructor(host: View) : this(host, null, null, 10) {
        // The input method manager is looked up on first access only. NONE mode takes no lock, so
        // concurrent first reads may each run the lookup.
        second = lazy(LazyThreadSafetyMode.NONE) { host.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
        // API 30 and above use the platform controller; older releases the compat one (SoftwareKeyboardControllerCompat picks).
        third = SoftwareKeyboardControllerCompat(host)
    }

    /**
     * Type 18, normally reached through obtain(): second must be a TypedArray for the attribute
     * getters and for recycle(), which ends its use.
     */
    constructor(
        context: Context,
        attributes: TypedArray,
    ) : this(context, attributes, null, 18)

    /**
     * Type 15: first is the manager queried by isOnline and updateConnectivity, second the
     * listener that gets notified, and third the callback that shutdown() must unregister as the
     * same instance.
     */
    internal constructor(
        connectivityManager: ConnectivityManager,
        handler: NetworkObserver.Listener,
    ) : this(connectivityManager, handler, null, 15) {
        // Neither callback trusts the single event. Each one recomputes overall connectivity,
        // because another network with internet may still be up when one is lost.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = updateConnectivity(this@TaggedHolder3, network, true)

            override fun onLost(network: Network) = updateConnectivity(this@TaggedHolder3, network, false)
        }
        third = callback

        // Registration happens in the constructor, so an instance of this role stays registered
        // until shutdown() runs. The request matches only networks that offer internet capability.
        connectivityManager.registerNetworkCallback(
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )
    }

    /**
     * Type 7: the slots hold first = span factory, second = repository and third = glyph checker.
     * process() passes them on as (second, first, third), the order the emoji processor
     * constructor takes.
     */
    constructor(
        repository: MetadataRepo,
        spanFactory: SpanFactory,
        checker: GlyphChecker,
        exclusions: Set<*>,
    ) : this(spanFactory, repository, checker, 7) {
        // Each excluded code point sequence runs once through process() with maxEmojis 1 and
        // replaceAll true, using a callback built reflectively from the same text. An empty set
        // skips the loop.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions as Set<IntArray>) {
                // String(IntArray, offset, count) reads the ints as code points, so a
                // supplementary code point becomes two chars and text.length can exceed
                // codePoints.size.
                val text = String(codePoints, 0, codePoints.size)
                // The callback class is private to emoji2, so it is found by name and its String
                // constructor is made accessible. A missing class or constructor throws a
                // reflection exception out of this constructor.
                val visitor = Class.forName("androidx.emoji2.text.EmojiProcessor\$MarkExclusionCallback")
                    .getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(text)
                process(text, 0, text.length, 1, true, visitor)
            }
        }
    }

    /**
     * Leaves all three slots null and keeps only the given type code.
     */
    constructor(type: Int, flag: Boolean) : this(null, null, null, type)

    /**
     * Type 9: the gate, activity and statement holder are kept for proceed() and onRootedDevice().
     */
    constructor(
        gate: AccessGate,
        host: androidx.fragment.app.FragmentActivity,
        component: AbstractStatementHolder,
        flag: Boolean,
    ) : this(gate, host, component, 9)

    /**
     * Builds the slots from the type alone. Type 17 gives the per-thread slot used by get() and
     * set(), type 19 gives three weak maps, and any other value puts a MutableLongCollection in
     * first.
     */
    constructor(type: Int) : this(null, null, null, type) {
        when (type) {
            17 -> {
                // first is Compose's SnapshotThreadLocal (its per-thread map and the lock set() takes);
                // second is the lock object the copied set() synchronized on.
                first = SnapshotThreadLocal<Any?>()
                second = Any()
            }

            19 -> {
                // Weak keys let entries drop out once their key objects are no longer reachable
                // elsewhere.
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }

            else -> {
                first = MutableLongCollection()
            }
        }
    }

    /**
     * Type 16 assembles a new work scheduler from the three providers on every call. Every other
     * type reads the per-thread slot, which needs the layout set up for type 17.
     */
    override fun get(): Any? {
        // For any type other than 16, first must be a SnapshotThreadLocal, so the cast below fails
        // on instances shaped by other constructors.
        when (type) {
            16 -> {
                // The providers are read fresh on each call, in the order context, event store,
                // scheduler config, so each call builds a distinct JobInfoScheduler.
                val context = (first as Provider<*>).get() as Context
                val eventStore = (second as Provider<*>).get() as EventStore
                val clock = (third as Provider<*>).get() as SchedulerConfig
                return JobInfoScheduler(context, eventStore, clock)
            }

            else -> {
                // Compose's SnapshotThreadLocal: the main thread's value, or this thread's entry (null if none).
                return (first as SnapshotThreadLocal<Any?>).get()
            }
        }
    }

    /**
     * Writes into the same SnapshotThreadLocal that get() reads for types other than 16.
     */
    fun set(value: Any?) {
        (first as SnapshotThreadLocal<Any?>).set(value)
    }

    /**
     * Type 9: starts the gate flow with the stored activity and statement holder, a null fourth
     * argument and code 16.
     */
    override fun proceed() {
        AccessGate.start(
            first as AccessGate,
            second as androidx.fragment.app.FragmentActivity,
            third as AbstractStatementHolder,
            null,
            16,
        )
    }

    /**
     * Hands ErrorCode.rooted_device to the stored holder's setListener.
     */
    override fun onRootedDevice() {
        (third as AbstractStatementHolder).setListener(ErrorCode.rooted_device)
    }

    // The pivot rows' scroll (RowScrollAction's steps): scope, lazy list state and row metas.
    override fun bottomScrollSelection() {
        (first as CoroutineScope).launch {
            // The coroutine passes the same scope on to the helper. second must be a LazyListState
            // and third a State holding the row list.
            bottomScrollSelection(first as CoroutineScope, second as LazyListState, third as State<List<*>>)
        }
    }

    override fun topScrollSelection() {
        (first as CoroutineScope).launch {
            // Same launch pattern as bottomScrollSelection, but this helper takes no row list, so
            // third is not read.
            topScrollSelection(first as CoroutineScope, second as LazyListState)
        }
    }

    /**
     * Scans every network the manager knows and returns true at the first one reporting internet
     * capability. getNetworkCapabilities returns null for a network the manager no longer knows,
     * and that network counts as offline.
     */
    override val isOnline: Boolean get() {
        val connectivityManager = first as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * This must pass the exact callback registered in the constructor, because the platform throws
     * IllegalArgumentException for a callback that is not registered, including a second
     * unregister.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(
            third as
                ConnectivityManager.NetworkCallback,
        )
    }

    /**
     * Deletes progress rows for one work spec through the WHERE statement in third. A null name
     * binds SQL NULL, and since "= NULL" matches no row, nothing is deleted then.
     */
    fun delete(name: String?) {
        with(first as RoomDatabase) {
            // Room throws IllegalStateException here when the call happens inside a suspending
            // transaction, before any statement is touched.
            assertNotSuspendingTransaction()
            with(third as SharedSQLiteStatement) {
                // acquire hands out the shared compiled statement. The release in the finally
                // block returns it for the next call, even when the update throws.
                val statement: SupportSQLiteStatement = acquire()
                if (name == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, name)
                }
                // endTransaction commits only if setTransactionSuccessful ran, so an exception
                // from executeUpdateDelete rolls the delete back.
                beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                    release(statement)
                }
            }
        }
    }

    /**
     * Builds a banded colour gradient for threshold colouring. first holds the threshold colours,
     * second the threshold values and third the ThresholdMode; start and end are the mapped axis
     * range that positions are normalised against.
     */
    fun buildGradient(
        start: Float,
        end: Float,
        baseColor: ZDColor,
        scale: ChartAxis2,
        inverted: Boolean,
        flipped: Boolean,
    ): GradientSpec? {
        // The four-value spec starts as (0, 0, 0, 1) and switches to (0, 0, 1, 0) when exactly one
        // of inverted and flipped is true.
        var gradient = GradientSpec(0.0f, 0.0f, 0.0f, 1.0f)
        val reversedAxis = scale.chartOptions.reversed
        if (inverted && !flipped || flipped && !inverted) {
            gradient = GradientSpec(0.0f, 0.0f, 1.0f, 0.0f)
        }
        // Stops are built only when both lists are non-empty and equal in length. Otherwise the
        // direction-only spec is returned with no stops set.
        if (!(second as ArrayList<*>).isEmpty() && !(first as ArrayList<*>).isEmpty() &&
            (second as ArrayList<*>).size == (first as ArrayList<*>).size
        ) {
            val range = end - start
            // A zero-width range would divide by zero below, so it too returns the spec without
            // stops.
            if (range != 0.0f) {
                val thresholds = second as ArrayList<Number>
                val mapped = ArrayList<Any?>(((thresholds as? Collection<*>)?.size ?: 10))
                var positions: List<Any?> = mapped
                for (number in thresholds) {
                    val floatValue = number.toFloat()
                    // Each threshold is mapped through the z scale, normalised into start..end and
                    // clamped to 0..1. For example, start 10, end 50 and mapped value 30 give (30
                    // - 10) / 40 = 0.5, while a mapped 60 gives 1.25, which is clamped to 1.
                    mapped.add(
                        (((scale.zScale.mapValue(floatValue) as Number).toFloat() - start) / range)
                            .coerceIn(0.0f, 1.0f),
                    )
                }
                // Both branches test the same three-way condition: a reversed axis with neither
                // inverted nor flipped set, a flipped normal axis, or an inverted normal axis. It
                // decides whether the base colour goes before the colours as given or after them
                // reversed; in the BELOW branch it also reverses the positions.
                when (third as ThresholdMode) {
                    ThresholdMode.ABOVE, ThresholdMode.EQUAL_AND_ABOVE, ThresholdMode.EQUAL -> {
                        // colors ends up one entry longer than stops (the base colour plus one per
                        // threshold), which buildStops relies on: n positions bound n + 1 bands.
                        val stops = positions.toList()
                        var colors = (first as ArrayList<*>).toMutableList()
                        if (!inverted && !flipped && reversedAxis || !inverted && flipped && !reversedAxis ||
                            inverted && !reversedAxis
                        ) {
                            colors.add(0, baseColor)
                        } else {
                            val reversedColors = colors.reversed() as Collection<*>
                            colors = ArrayList(reversedColors)
                            colors.add(baseColor)
                        }
                        buildStops(stops, colors, gradient)
                    }

                    ThresholdMode.BELOW, ThresholdMode.EQUAL_AND_BELOW -> {
                        var colors = (first as ArrayList<*>).toMutableList()
                        if (!inverted && !flipped && reversedAxis || !inverted && flipped && !reversedAxis ||
                            inverted && !reversedAxis
                        ) {
                            positions = positions.reversed()
                            val reversedColors = colors.reversed() as Collection<*>
                            colors = ArrayList(reversedColors)
                            colors.add(baseColor)
                        } else {
                            colors.add(0, baseColor)
                        }
                        buildStops(positions, colors, gradient)
                        return gradient
                    }

                    else -> {
                        // Any other mode goes to Failures.unreachable() and yields null.
                        Failures.unreachable()
                        return null
                    }
                }
            }
        }
        return gradient
    }

    /**
     * Builds a Tink AES-CMAC key from first (parameters), second (key bytes) and third (optional
     * ID requirement). The checks run in order: both values present, key size matches, and an ID
     * is given exactly when the variant is not NO_PREFIX. Each failure goes through KeyErrors.fail
     * and returns null.
     */
    fun buildCmacKey(): AesCmacKey? {
        val parameters = first as AesCmacParameters?
        if (parameters != null) {
            val keyMaterial = second as SecretBytes?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes == keyMaterial.size()) {
                    val variant = parameters.variant
                    val noPrefix = AesCmacParameters.Variant.NO_PREFIX
                    if (variant != noPrefix && (third as Int?) == null) {
                        KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    // Only a consistent pair gets past this test: a prefixed variant with an ID,
                    // or NO_PREFIX without one. NO_PREFIX with an ID falls through to the failure
                    // below.
                    if (variant != noPrefix || (third as Int?) == null) {
                        val outputPrefix: Bytes
                        if (variant == noPrefix) {
                            outputPrefix = Bytes.copyFrom(ByteArray(0))
                        } else if (variant != AesCmacParameters.Variant.CRUNCHY && variant != AesCmacParameters.Variant.LEGACY) {
                            if (variant != AesCmacParameters.Variant.TINK) {
                                KeyErrors.fail((first as AesCmacParameters).variant, "Unknown AesCmacParametersParameters.Variant: ")
                                return null
                            }
                            // The prefix is five bytes: a marker byte (1 for TINK, 0 for CRUNCHY
                            // and LEGACY) followed by the ID as a big-endian int. For example, ID
                            // 0x01020304 under TINK gives 01 01 02 03 04.
                            outputPrefix =
                                Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                        } else {
                            outputPrefix =
                                Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                        }
                        // The builder receives only the parameters, key bytes and ID requirement.
                        return AesCmacKey.builder().setParameters(parameters).setAesKeyBytes(keyMaterial).setIdRequirement(third as Int?).build()
                    }
                    KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
                    return null
                }
                KeyErrors.fail("Key size mismatch")
                return null
            }
        }
        KeyErrors.fail("Cannot build without parameters and/or key material")
        return null
    }

    /**
     * Same checks and failure messages as buildCmacKey, for AES-GCM-SIV. Here only CRUNCHY takes
     * marker byte 0 and TINK takes 1; any other prefixed variant fails as unknown.
     */
    fun buildGcmSivKey(): AesGcmSivKey? {
        val parameters = first as GcmSivParameters?
        if (parameters != null) {
            val keyMaterial = second as SecretBytes?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes == keyMaterial.size()) {
                    val variant = parameters.variant
                    val noPrefix = GcmSivVariant.NO_PREFIX
                    if (variant != noPrefix && (third as Int?) == null) {
                        KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (variant != noPrefix || (third as Int?) == null) {
                        if (variant == noPrefix) {
                            Bytes.copyFrom(ByteArray(0))
                        } else if (variant == GcmSivVariant.CRUNCHY) {
                            Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                        } else {
                            if (variant != GcmSivVariant.TINK) {
                                KeyErrors.fail((first as GcmSivParameters).variant, "Unknown AesGcmSivParameters.Variant: ")
                                return null
                            }
                            Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                        }
                        return AesGcmSivKey.builder().setParameters(parameters).setKeyBytes(keyMaterial).setIdRequirement(third as Int?).build()
                    }
                    KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
                    return null
                }
                KeyErrors.fail("Key size mismatch")
                return null
            }
        }
        KeyErrors.fail("Cannot build without parameters and/or key material")
        return null
    }

    /**
     * Each builder setter runs only for a non-null slot, so a null slot leaves that property unset
     * on the builder.
     */
    fun build(): TokenResult? {
        if ("".isEmpty()) {
            // Firebase installations' token result (AutoValue builder): token, expiry, response code.
            val builder = TokenResult.builder()
            (first as String?)?.let { builder.setToken(it) }
            (second as Long?)?.let { builder.setTokenExpirationTimestamp(it) }
            (third as TokenResult.ResponseCode?)?.let { builder.setResponseCode(it) }
            return builder.build()
        }
        Failures.missing("Missing required properties:" + "")
        return null
    }

    /**
     * With xml true, reloads the geo map for the current config. It clears the caches, reads the
     * bundled JSON asset, works out which area keys to exclude, strips those features and passes
     * the rest to the bridge's getFeatures, whose reply refills featureCache. With xml false it
     * only calls geoData.reset().
     */
    fun refresh(xml: Boolean) {
        val geoData = second as GeoMapData
        if (xml) {
            // geoData gets a new stamp object and empty layers, JSON, caches and selection before
            // anything is read. An early return on IOException therefore leaves it in this empty
            // state.
            geoData.stamp = Any()
            val renderer = geoData.renderer as PlotBase
            (geoData.layers as LinkedHashMap<*, *>).clear()
            var json = "{}"
            geoData.rawJson = "{}"
            geoData.parsedJson = JsonObject(LinkedHashMap())
            (geoData.featureCache as LinkedHashMap<*, *>).clear()
            (geoData.regionCache as LinkedHashMap<*, *>).clear()
            (geoData.propertyCache as LinkedHashMap<*, *>).clear()
            (geoData.selection as LinkedHashSet<*>).clear()
            // The asset name comes from the current config, and ".json" is appended when the file
            // is opened.
            val fileName = GeoMapData.fileName(geoData.config())
            val provider = renderer.contextProvider
            val source = provider?.invoke()
            val context = source as? Context
            // Without a Context from the renderer's provider, json stays "{}", which parses to an
            // object with no features.
            if (context != null) {
                try {
                    val assets = context.assets
                    if (assets != null) {
                        val stream: InputStream? = assets.open(fileName + ".json")
                        if (stream != null) {
                            val bufferedReader = BufferedReader(InputStreamReader(stream))
                            val sb = StringBuilder()
                            var finished = false
                            // The loop stops at the first null line, and the kept lines are
                            // appended with no separator between them.
                            while (!finished) {
                                val readLine = bufferedReader.readLine()
                                finished = readLine == null
                                // Lines starting with "//" are comments in the bundled file.
                                if (readLine != null && !readLine.startsWith("//")) {
                                    sb.append(readLine)
                                }
                            }
                            bufferedReader.close()
                            stream.close()
                            json = sb.toString()
                        }
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    return
                }
            }
            geoData.rawJson = json
            // This parse sits outside the try blocks, so an asset that is not a JSON object throws
            // out of refresh.
            geoData.parsedJson = Json.parseToJsonElement(json).jsonObject
            // The payload is a JavaScript expression, JSON.stringify( followed by the filtered
            // JSON and a closing parenthesis, so the script side receives the object as a string.
            val builder = StringBuilder("JSON.stringify(")
            val config = geoData.config()
            val excludedKeys = ArrayList<String>()
            // Excluded areas become string keys. Plain keys use toString; LATLONG and LONGLAT
            // pairs become "first-second", so [12.5, 77.1] becomes "12.5-77.1", the same form the
            // plotted keys use below.
            val hiddenKeys = config.excludeAreas as Collection<*>?
            if (hiddenKeys != null && !hiddenKeys.isEmpty()) {
                val hiddenList = config.excludeAreas as List<Any>
                for (next in hiddenList) {
                    val keyType = config.keyType
                    val entry: String
                    if (keyType != GeoKeyType.LATLONG && keyType != GeoKeyType.LONGLAT) {
                        entry = next.toString()
                    } else {
                        val pair = next as List<*>
                        entry = "${pair[0]}-${pair[1]}"
                    }
                    excludedKeys.add(entry)
                }
            }
            val filterConfig = geoData.config()
            // With allAreas false, feature keys are collected from the file and plotted keys from
            // visible GEO_HEATMAP series. A parse error only logs and keeps the feature keys
            // gathered so far.
            if (!filterConfig.allAreas) {
                val featureKeys = LinkedHashMap<String, String>()
                try {
                    val features: JsonArray? = geoData.features(geoData.parsedJson as JsonObject)
                    if (features != null) {
                        val size = features.size
                        for (index in 0 until size) {
                            val key = GeoMapData.featureKey(features[index].jsonObject, filterConfig)
                            if (key != null) {
                                featureKeys[key] = key
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("GEOMAPDATA", "Error occured on parsing geo json data ${GeoMapData.fileName(filterConfig)}")
                }
                val plottedKeys = LinkedHashMap<String, String>()
                val dataSet = renderer.config.dataSet
                val entries: List<DataGroup>? =
                    if (dataSet != null) {
                        dataSet.entries as ArrayList<DataGroup>
                    } else {
                        null
                    }
                val heatmap = ChartType.GEO_HEATMAP
                val heatmapSeries = ArrayList<DataGroup>()
                // The non-null assertion throws if the renderer config has no data set.
                for (series in entries!!) {
                    if (series.visible && series.type == heatmap) {
                        heatmapSeries.add(series)
                    }
                }
                for (series in heatmapSeries) {
                    val points = series.points as ArrayList<DataPoint>
                    for (point in points) {
                        val reader = renderer.layoutEngine
                        val keyType = filterConfig.keyType
                        val key: String?
                        if (keyType != GeoKeyType.LATLONG && keyType != GeoKeyType.LONGLAT) {
                            val value = reader.getPrimaryValue(point)
                            key = if (value is String) value else null
                        } else {
                            key = "${reader.getPrimaryValue(point)}-${reader.getSecondValue(point)}"
                        }
                        if (key != null) {
                            plottedKeys[key] = key
                        }
                    }
                }
                // Features in the file with no plotted data are dropped as well.
                for (key in featureKeys.keys) {
                    if (plottedKeys[key] == null && !excludedKeys.contains(key)) {
                        excludedKeys.add(key)
                    }
                }
            }
            var result: String
            try {
                // Filtering works on a copy, so parsedJson keeps every feature. Each excluded key
                // removes at most the first feature carrying that key.
                val clone = JsonObject(geoData.parsedJson as JsonObject)
                val features: JsonArray? = geoData.features(clone)
                if (features == null) {
                    result = geoData.rawJson as String
                } else {
                    var remainingFeatures: JsonArray = features
                    for (next in excludedKeys) {
                        val size = remainingFeatures.size
                        var index = 0
                        // The loop body runs once per key. It advances index to the first matching
                        // feature or marks none found with -1, removes a match by rebuilding the
                        // array, then breaks.
                        while (true) {
                            if (index < size) {
                                val featureKey =
                                    GeoMapData.featureKey(remainingFeatures[index].jsonObject, config)
                                if (featureKey == null || next != featureKey) {
                                    index++
                                    continue
                                }
                            } else {
                                index = -1
                            }
                            if (index != -1) {
                                val remaining = ArrayList(remainingFeatures)
                                remaining.removeAt(index)
                                remainingFeatures = JsonArray(remaining)
                            }
                            break
                        }
                    }
                    result = geoData.withFeatures(clone, remainingFeatures).toString()
                }
            } catch (e: Exception) {
                Log.e("GEOMAPDATA", "Error occured on parsing geo json data ${GeoMapData.fileName(config)}")
                result = geoData.rawJson as String
            }
            (first as ScriptBridge).executeJSFunction(
                "getFeatures",
                arrayOf<Any?>(builder.append(result).append(')').toString()),
                // GeoMapDataWrapper's features callback (the chart library's loadFeatureMap): the returned collection's
                // features kept by key in featureCache; a null or unreadable reply keeps none.
                android.webkit.ValueCallback<Any?> { value ->
                    geoData.featureCache.clear()
                    try {
                        var reply = value?.toString() ?: return@ValueCallback
                        // evaluateJavascript hands a JSON.stringify result back as a quoted JSON string.
                        if (reply.startsWith("\"")) reply = Json.parseToJsonElement(reply).jsonPrimitive.content
                        val features = Json.parseToJsonElement(reply).jsonObject["features"]?.jsonArray ?: return@ValueCallback
                        for (feature in features) {
                            val key = GeoMapData.featureKey(feature.jsonObject, config)
                            // Features whose key cannot be derived are logged and skipped. A later
                            // feature with the same key replaces an earlier one.
                            if (key == null) Log.d("IGNORING KEY ", feature.toString()) else geoData.featureCache[key] = feature
                        }
                    } catch (e: Exception) {
                        Log.e("GeoMap Data manager", "error occured on load feature map$e")
                    }
                },
            )
            return
        }
        // A non-xml refresh skips reading entirely and defers to geoData.reset().
        geoData.reset()
    }

    /**
     * Builds a client connector on every call. first must create a BaseGmsClient and second a
     * ServiceOptions, and third is a FolderRepository whose source is an ApplicationHolder
     * supplying the context.
     */
    override fun create(): Any {
        val client = (first as Factory).create()
        val options = (second as Factory).create() as ServiceOptions
        val context =
            (
                (
                    (
                        third
                    ) as
                        FolderRepository
                ).source as ApplicationHolder
            ).context
        return ClientConnector(client as BaseGmsClient<*>, options, context)
    }

    /**
     * A resource reference is resolved through AppCompatResources first. When the attribute is
     * absent, holds no resource ID, or that lookup returns null, the TypedArray's own value is
     * used, which may itself be null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = first as Context
                val colorStateList = AppCompatResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Same order as getColorStateList, except that a non-zero resource ID returns the AppCompat
     * result directly, null included.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = first as Context
                return AppCompatResources.getDrawable(context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Unlike getDrawable, there is no TypedArray fallback: this returns null when the attribute is
     * missing or is not a resource reference. The final true is passed to the manager's
     * getDrawable.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val value: Int =
                (second as TypedArray).getResourceId(
                    index,
                    0,
                )
            if (value != 0) {
                val context = first as Context
                // appcompat's own manager (its package-private, synchronized getDrawable), by real name.
                return libraryMember(androidx.appcompat.widget.AppCompatDrawableManager.get(),
                    androidx.appcompat.widget.AppCompatDrawableManager::class.java, "getDrawable", context, value, true) as Drawable?
            }
        }
        return null
    }

    /**
     * Loads a font only for a resource reference and an unrestricted context. The TypedValue in
     * third is created on first use and reused as scratch space by later calls, so third must be
     * null or a TypedValue.
     */
    fun getFont(
        index: Int,
        styleRes: Int,
        callback: ResourcesCompat.FontCallback?,
    ): Typeface? {
        val resourceId: Int =
            (second as TypedArray)
                .getResourceId(
                    index,
                    0,
                )
        if (resourceId != 0) {
            if (third == null) {
                third = TypedValue()
            }
            val context: Context = first as Context
            val typedValue: TypedValue = third as TypedValue
            if (!context.isRestricted) {
                return ResourcesCompat.getFont(context, resourceId, typedValue, styleRes, callback)
            }
        }
        return null
    }

    /**
     * third must be the GlyphChecker (the type 7 layout), and the rasterizer's sdkAdded value is
     * passed to it as an int.
     */
    fun checkGlyph(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        metadata: TypefaceEmojiRasterizer,
    ): Boolean {
        // emoji2's EmojiProcessor.hasGlyph: the rasterizer caches the checker's answer (0 unchecked, 1 no glyph, 2 has
        // glyph), so the paint check runs once per metadata.
        if (metadata.hasGlyph == 0) {
            metadata.setHasGlyph((third as GlyphChecker).hasGlyph(charSequence, start, end, metadata.sdkAdded.toInt()))
        }
        return metadata.hasGlyph == 2
    }

    // Walks the text through the emoji metadata tree and reports each matched sequence to the callback.
    fun process(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        replaceAll: Boolean,
        callback: Any,
    ): Any? {
        // emoji2's EmojiProcessor.process(.., EmojiProcessCallback) is package-private: it runs, by its real name, on a
        // processor over this holder's repository, span factory and glyph checker.
        val processorType = Class.forName("androidx.emoji2.text.EmojiProcessor")
        // The six-argument constructor is chosen by parameter count alone. Its arguments are the
        // repository, span factory, glyph checker, false, null and an empty exclusion set, so
        // every call builds a new processor with no exclusions of its own.
        val processor = processorType.declaredConstructors.first { it.parameterCount == 6 }.apply { isAccessible = true }
            .newInstance(second, first, third, false, null, emptySet<IntArray>())
        // The method is chosen by name and parameter count, and its return value is passed back
        // unchanged.
        val run = processorType.declaredMethods.first { it.name == "process" && it.parameterCount == 6 }.apply { isAccessible = true }
        return run.invoke(processor, charSequence, start, end, maxEmojis, replaceAll, callback)
    }

    /**
     * Returns the TypedArray to the system. The attribute getters must not be called on this
     * instance afterwards.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    companion object {
        /**
         * Wraps obtainStyledAttributes with default style resource 0, and the caller must call
         * recycle() when finished.
         */
        @JvmStatic
        fun obtain(
            wrapperContext: Context,
            attrs: AttributeSet?,
            attrsLayout: IntArray,
            defStyleLayout: Int,
        ): TaggedHolder3 =
            TaggedHolder3(
                wrapperContext,
                wrapperContext.obtainStyledAttributes(attrs, attrsLayout, defStyleLayout, 0),
            )

        /**
         * Deletes a whole emoji span when an unmodified delete key acts at a collapsed cursor
         * touching it. With reverse true, a span starting at the cursor is removed; with reverse
         * false, a span ending at the cursor is removed; either way, a cursor strictly inside a
         * span removes it. Returns false, leaving the key to normal handling, when modifiers are
         * held, a range is selected or no span matches.
         */
        @JvmStatic
        fun handleDeleteKey(
            spannable: Editable,
            event: KeyEvent,
            reverse: Boolean,
        ): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart: Int = Selection.getSelectionStart(spannable)
                val cursorPosition: Int = Selection.getSelectionEnd(spannable)
                // getSpans over a zero-length range also returns spans that start or end exactly
                // at the cursor, which the boundary checks below depend on.
                if (selectionStart != -1 && cursorPosition != -1 && selectionStart == cursorPosition) {
                    val stagedEmojiSpans: Array<EmojiSpan?>? =
                        spannable.getSpans(
                            selectionStart,
                            cursorPosition,
                            EmojiSpan::class.java,
                        )
                    if (stagedEmojiSpans != null && stagedEmojiSpans.isNotEmpty()) {
                        for (focusedEditField in stagedEmojiSpans) {
                            val spanStart: Int = spannable.getSpanStart(focusedEditField)
                            val spanEnd: Int = spannable.getSpanEnd(focusedEditField)
                            if (!reverse || spanStart != selectionStart) {
                                if (reverse || spanEnd != selectionStart) {
                                    if (selectionStart > spanStart && selectionStart < spanEnd) {
                                        spannable.delete(spanStart, spanEnd)
                                        return true
                                    }
                                } else {
                                    spannable.delete(spanStart, spanEnd)
                                    return true
                                }
                            } else {
                                spannable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Called from both network callbacks. The network that changed takes the event's value and
         * every other network is checked live, so onLost(A) with networks A and B, where B has
         * internet, still reports true.
         */
        @JvmStatic
        fun updateConnectivity(
            callback: TaggedHolder3,
            last: Network?,
            nowAvailable: Boolean,
        ) {
            var anyConnected = false
            for (currentNetwork in (callback.first as ConnectivityManager).allNetworks) {
                val currentIsConnected =
                    if (currentNetwork == last) {
                        nowAvailable
                    } else {
                        val capabilities =
                            (callback.first as ConnectivityManager).getNetworkCapabilities(currentNetwork)
                        capabilities != null &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                if (currentIsConnected) {
                    anyConnected = true
                    break
                }
            }
            // The listener (coil's system callbacks) releases itself once its owner is gone.
            (callback.second as NetworkObserver.Listener).onConnectivityChange(anyConnected)
        }

        // Doubles every colour across its interval so neighbouring colours meet as hard bands.
        @JvmStatic
        fun buildStops(
            itvs: List<Any?>,
            countsBins: List<Any?>,
            out: GradientSpec,
        ): GradientSpec {
            // Each colour gets two positions so that neighbouring colours meet as hard bands.
            // countsBins needs one more entry than itvs. For example, itvs [0.25, 0.75] with
            // colours [base, c1, c2] give positions [0, 0.25, 0.25, 0.75, 0.75, 1] and colours
            // [base, base, c1, c1, c2, c2].
            val values = ArrayList<Any?>()
            val weights = ArrayList<Any?>()
            values.add(0.0f)
            values.add(itvs[0])
            weights.add(countsBins[0])
            weights.add(countsBins[0])
            for (i in 1..countsBins.size - 2) {
                values.add(itvs.get(i - 1))
                values.add(itvs.get(i))
                weights.addAll(listOf(countsBins[i], countsBins[i]))
            }
            values.add(itvs.last())
            values.add(1f)
            weights.add(countsBins.last())
            weights.add(countsBins.last())
            if (values.size != weights.size) return out
            out.positions = values
            out.colors = weights

            return out
        }
    }
}
