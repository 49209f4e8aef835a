package unnamed

import com.zoho.charts.plot.plotdata.GeoMapPlotOptions.GeoMapKey as GeoKeyType

import kotlinx.coroutines.CoroutineScope as TaskScope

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
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import com.zoho.accounts.zohoaccounts.database.AppDatabase
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Multi-role holder; `type` selects which of the roles below this instance plays.
class TaggedHolder3(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val type: Int,
) : UnstableApi,
    ChunkVisitor,
    ActionListener,
    ScrollSelectionListener,
    Factory {
    constructor(
        owner: ChartRenderer3,
    ) : this(null, null, null, 8) {
        first =
            owner.bridgeFactory.invoke(ChartType.GEO_HEATMAP) as ScriptBridge
        second = owner.geoData
        third = HolderFunction(this, 6)
    }

    constructor(source: ChangeSource) : this(SizedMap(0), null, null, 13) {
        second = PendingSet()
        third = HolderCallback(7, this, source)
    }

    constructor(database: WorkDatabase_Impl) : this(database, null, null, 20) {
        EntityAdapter(database, 19, false)
        second = DaoStatement(database, 8)
        third = DaoStatement(database, 9)
    }

    constructor(database: AppDatabase) : this(database, null, null, 0) {
        second = EntityAdapter(database, 14)
        DaoStatement(database, 0)
        third = DaoStatement(database, 1)
        DaoStatement(database, 2)
    }

    constructor(host: View) : this(host, null, null, 10) {
        second = lazy(LazyThreadSafetyMode.NONE, HolderFunction(this, 11))
        val fragment = ControllerHolder()
        // API 30 and above use PlatformController; older releases use PairHolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = PlatformController(host, 1)
            controller.view = host
            fragment.delegate = controller
        } else {
            fragment.delegate = PairHolder(host, 1)
        }
        third = fragment
    }

    constructor(
        context: Context,
        attributes: TypedArray,
    ) : this(context, attributes, null, 18)

    constructor(
        connectivityManager: ConnectivityManager,
        handler: NetworkStateTracker,
    ) : this(connectivityManager, handler, null, 15) {
        // The callback is kept in third so shutdown() unregisters the same instance that was
        // registered.
        val callback = ConnectivityCallback(this, 1)
        third = callback

        // The callback fires only for networks that satisfy the internet-capability request.
        connectivityManager.registerNetworkCallback(
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )
    }

    /**
     * spanFactory goes to first and repository to second, because process reads second as the
     * repository and checkGlyph reads third as the checker.
     */
    constructor(
        repository: EmojiRepository,
        spanFactory: SpanFactory,
        checker: GlyphChecker,
        exclusions: Set<*>,
    ) : this(spanFactory, repository, checker, 7) {
        // Each exclusion is processed with maxEmojis 1 and replaceAll true, so only its first
        // match reaches the visitor.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val visitor = StringVisitor(text, 3)
                process(text, 0, text.length, 1, true, visitor)
            }
        }
    }

    constructor(type: Int, flag: Boolean) : this(null, null, null, type)

    constructor(
        gate: AccessGate,
        host: androidx.fragment.app.t,
        component: SharedComponent,
        flag: Boolean,
    ) : this(gate, host, component, 9)

    constructor(type: Int) : this(null, null, null, type) {
        when (type) {
            17 -> {
                // first holds the per-thread map, and second is the lock object that set()
                // synchronizes on.
                first = AtomicReference(ThreadMaps.INITIAL)
                second = Any()
            }

            19 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }

            else -> {
                val sharedLongs = LongArrays.SHARED
                first = MutableLongCollection()
            }
        }
    }

    /**
     * Type 16 assembles a new ServiceBundle from the three providers on every call. Every other
     * type reads the per-thread slot, which needs the layout set up for type 17.
     */
    override fun get(): Any? {
        when (type) {
            16 -> {
                val context = (first as LazyProvider).get() as Context
                val eventStore = (second as LazyProvider).get() as EventStore
                val clock = (third as ValueProvider).get() as ClockSource
                return ServiceBundle(context, eventStore, clock, 11)
            }

            else -> {
                val currentThread = ThreadIds.currentId()
                val value: Any?
                if (currentThread == PrimaryThread.ID) {
                    value = third
                } else {
                    // Other threads read the current map without locking. A thread with no entry
                    // gets null.
                    val threadValues = (first as AtomicReference<*>).get() as ThreadValueMap
                    val index = threadValues.indexOf(currentThread)
                    value = if (index >= 0) threadValues.values[index] else null
                }
                return value
            }
        }
    }

    /**
     * Off the primary thread, writes hold the lock object in second. An existing entry is
     * overwritten in place, and a new thread is added by storing the map returned by with().
     */
    fun set(value: Any?) {
        val currentThread = ThreadIds.currentId()
        if (currentThread == PrimaryThread.ID) {
            third = value
            return
        }
        synchronized(second!!) {
            val threadValues =
                (first as AtomicReference<ThreadValueMap>).get()
            val index = threadValues.indexOf(currentThread)
            if (index >= 0) {
                threadValues.values[index] = value
                return
            }
            (first as AtomicReference<ThreadValueMap>).set(
                threadValues.with(
                    value,
                    currentThread,
                ),
            )
        }
    }

    override fun onProceed() {
        AccessGate.start(
            first as AccessGate,
            second as androidx.fragment.app.t,
            third as SharedComponent,
            null,
            16,
        )
    }

    override fun onRootedDevice() {
        (third as SharedComponent).showMessage(AppStrings.rooted_device)
    }

    override fun bottomScrollSelection() {
        Coroutines.launch(
            first as TaskScope,
            null,
            null,
            SuspendBlock(
                second as ScrollState,
                third as SelectionModel,
                null,
                5,
            ),
            3,
        )
    }

    override fun topScrollSelection() {
        Coroutines.launch(
            first as TaskScope,
            null,
            null,
            ScrollJob(
                second as ScrollState,
                null,
                1,
            ),
            3,
        )
    }

    /**
     * This returns true if any network reports the internet capability; validation is not checked.
     */
    override fun isConnected(): Boolean {
        val connectivityManager = first as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(
            third as
                ConnectivityCallback,
        )
    }

    fun delete(name: String?) {
        with(first as BaseRoomDatabase) {
            // This must not run inside a suspending transaction.
            assertNotSuspendingTransaction()
            with(third as DaoStatement) {
                val statement: SupportSQLiteStatement = acquire()
                // Parameter 1 is bound to SQL NULL when name is null.
                if (name == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, name)
                }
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

    fun buildGradient(
        start: Float,
        end: Float,
        baseColor: ChartColor,
        scale: AxisScale,
        inverted: Boolean,
        flipped: Boolean,
    ): GradientSpec? {
        var gradient = GradientSpec(0.0f, 0.0f, 0.0f, 1.0f)
        val reversedAxis = scale.config.reversed
        // Exactly one of inverted and flipped switches the spec from (0, 0, 0, 1) to (0, 0, 1, 0).
        if (inverted && !flipped || flipped && !inverted) {
            gradient = GradientSpec(0.0f, 0.0f, 1.0f, 0.0f)
        }
        // Stops are added only when colours and thresholds are both non-empty and equal in count.
        // Otherwise, or when the range is zero, the direction-only gradient is returned.
        if (!(second as ArrayList<*>).isEmpty() && !(first as ArrayList<*>).isEmpty() &&
            (second as ArrayList<*>).size == (first as ArrayList<*>).size
        ) {
            val range = end - start
            if (range != 0.0f) {
                val thresholds = second as ArrayList<Number>
                val mapped = ArrayList<Any?>(((thresholds as? Collection<*>)?.size ?: 10))
                var positions: List<Any?> = mapped
                for (number in thresholds) {
                    val floatValue = number.toFloat()
                    // Each threshold is mapped through the axis scale to a fraction of [start,
                    // end]. With start 0 and end 200, a mapped 50 gives 0.25, and a mapped 250 is
                    // clamped to 1.
                    mapped.add(
                        (((scale.valueMapper().map(floatValue) as Number).toFloat() - start) / range)
                            .coerceIn(0.0f, 1.0f),
                    )
                }
                when (third as ThresholdMode) {
                    ThresholdMode.ABOVE, ThresholdMode.EQUAL_AND_ABOVE, ThresholdMode.EQUAL -> {
                        val stops = positions.toList()
                        var colors = (first as ArrayList<*>).toMutableList()
                        if (!inverted && !flipped && reversedAxis || !inverted && flipped && !reversedAxis ||
                            inverted && !reversedAxis
                        ) {
                            // Adding the base colour leaves n + 1 colours for n thresholds, one
                            // per band, as buildStops expects.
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
                            // Positions and colours are reversed together so each colour stays
                            // paired with its threshold.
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
                        Failures.unreachable()
                        return null
                    }
                }
            }
        }
        return gradient
    }

    fun buildCmacKey(): CmacKey? {
        val parameters = first as CmacParameters?
        if (parameters != null) {
            val keyMaterial = second as PairHolder?
            if (keyMaterial != null) {
                // The key material length must equal parameters.keySize exactly.
                if (parameters.keySize == (keyMaterial.first as ByteSequence).size()) {
                    val variant = parameters.variant
                    val noPrefix = CmacVariant.NO_PREFIX
                    // Any variant other than NO_PREFIX requires an ID. At line 363, NO_PREFIX must
                    // come without one.
                    if (variant != noPrefix && (third as Int?) == null) {
                        KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (variant != noPrefix || (third as Int?) == null) {
                        val outputPrefix: ByteSequence
                        if (variant == noPrefix) {
                            // NO_PREFIX keys get an empty output prefix.
                            outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                        } else if (variant != CmacVariant.CRUNCHY && variant != CmacVariant.LEGACY) {
                            if (variant != CmacVariant.TINK) {
                                ValueErrors.fail((first as CmacParameters).variant, "Unknown AesCmacParametersParameters.Variant: ")
                                return null
                            }
                            // The prefix is 5 bytes: marker 1, then the ID big-endian
                            // (ByteBuffer's default order). For example, ID 0x0A0B0C0D gives 01 0A
                            // 0B 0C 0D.
                            outputPrefix =
                                ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                        } else {
                            // CRUNCHY and LEGACY use marker 0, so the same ID gives 00 0A 0B 0C
                            // 0D.
                            outputPrefix =
                                ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                        }
                        return CmacKey(first as CmacParameters, outputPrefix)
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

    fun buildGcmSivKey(): GcmSivKey? {
        val parameters = first as GcmSivParameters?
        if (parameters != null) {
            val keyMaterial = second as PairHolder?
            if (keyMaterial != null) {
                if (parameters.keySize == (keyMaterial.first as ByteSequence).size()) {
                    val variant = parameters.variant
                    val noPrefix = GcmSivVariant.NO_PREFIX
                    // This applies the same presence, size and ID-requirement checks as
                    // buildCmacKey, in the same order.
                    if (variant != noPrefix && (third as Int?) == null) {
                        KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (variant != noPrefix || (third as Int?) == null) {
                        if (variant == noPrefix) {
                            ByteSequence.copyFrom(ByteArray(0))
                        } else if (variant == GcmSivVariant.CRUNCHY) {
                            ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                        } else {
                            if (variant != GcmSivVariant.TINK) {
                                ValueErrors.fail((first as GcmSivParameters).variant, "Unknown AesGcmSivParameters.Variant: ")
                                return null
                            }
                            ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                        }
                        return GcmSivKey()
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

    fun build(): ValueRecord? {
        if ("".isEmpty()) {
            return ValueRecord(first as String?, second as Long?, third as RecordPayload?)
        }
        Failures.missing("Missing required properties:" + "")
        return null
    }

    /**
     * When xml is true this reloads the geo file, rebuilds the excluded keys and sends the
     * filtered JSON to the bridge. When it is false it only resets geoData.
     */
    fun refresh(xml: Boolean) {
        val geoData = second as GeoMapData
        if (xml) {
            // Every cache is cleared before loading, so a failed read leaves geoData empty with
            // rawJson "{}".
            geoData.stamp = Any()
            val renderer = geoData.renderer as ChartRenderer3
            (geoData.layers as LinkedHashMap<*, *>).clear()
            var json = "{}"
            geoData.rawJson = "{}"
            geoData.parsedJson = JsonObject(LinkedHashMap())
            (geoData.featureCache as LinkedHashMap<*, *>).clear()
            (geoData.regionCache as LinkedHashMap<*, *>).clear()
            (geoData.propertyCache as LinkedHashMap<*, *>).clear()
            (geoData.selection as LinkedHashSet<*>).clear()
            val sharedPaint: Paint = PaintCache.PAINT
            val fileName = GeoMapData.fileName(geoData.config())
            val provider = renderer.contextProvider
            val source = provider?.invoke()
            val context = source as? Context
            // Without a context the file is not read, and "{}" is parsed instead.
            if (context != null) {
                try {
                    val assets = context.assets
                    if (assets != null) {
                        val stream: InputStream? = assets.open(fileName + ".json")
                        if (stream != null) {
                            val bufferedReader = BufferedReader(InputStreamReader(stream))
                            val sb = StringBuilder()
                            var finished = false
                            while (!finished) {
                                val readLine = bufferedReader.readLine()
                                finished = readLine == null
                                // Lines starting with "//" are comments in the bundled file.
                                if (readLine != null && !TextOps.startsWith(readLine, "//", false)) {
                                    sb.append(readLine)
                                }
                            }
                            bufferedReader.close()
                            stream.close()
                            json = sb.toString()
                        }
                    }
                } catch (exception: IOException) {
                    // After a read failure this returns early, so getFeatures is never called.
                    ErrorHandling.handle(exception)
                    return
                }
            }
            geoData.rawJson = json
            geoData.parsedJson = JsonCasts.asObject(JsonFormat.DEFAULT.parse(json))
            val builder = StringBuilder("JSON.stringify(")
            val config = geoData.config()
            val excludedKeys = ArrayList<String>()
            val hiddenKeys = config.hiddenKeys as Collection<*>?
            if (hiddenKeys != null && !hiddenKeys.isEmpty()) {
                val hiddenList = config.hiddenKeys as List<Any>
                for (next in hiddenList) {
                    val keyType = config.keyType
                    val entry: String
                    // Lat/long keys are written as "first-second", e.g. [12, 34] becomes "12-34",
                    // the same form built for points at line 543.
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
            // Unless keepAll is set, features that no visible heatmap series plots are excluded
            // too.
            if (!filterConfig.keepAll) {
                val featureKeys = LinkedHashMap<String, String>()
                try {
                    val features: JsonArray? = geoData.features(geoData.parsedJson as JsonObject)
                    if (features != null) {
                        val size = features.size
                        for (index in 0 until size) {
                            val key = GeoMapData.featureKey(JsonCasts.asObject(features[index]), filterConfig)
                            if (key != null) {
                                featureKeys[key] = key
                            }
                        }
                    }
                } catch (e: Exception) {
                    // For malformed features this logs the error and keeps the keys collected so
                    // far.
                    Log.e("GEOMAPDATA", "Error occured on parsing geo json data ${GeoMapData.fileName(filterConfig)}")
                }
                val plottedKeys = LinkedHashMap<String, String>()
                val dataSet = renderer.model.dataSet
                val entries: List<Series>? =
                    if (dataSet != null) {
                        dataSet.entries as ArrayList<Series>
                    } else {
                        null
                    }
                val heatmap = ChartType.GEO_HEATMAP
                val heatmapSeries = ArrayList<Series>()
                for (series in entries!!) {
                    if (series.visible && series.type == heatmap) {
                        heatmapSeries.add(series)
                    }
                }
                for (series in heatmapSeries) {
                    val points = series.points as ArrayList<DataPoint>
                    for (point in points) {
                        val reader = renderer.pointReader
                        val keyType = filterConfig.keyType
                        val key: String?
                        if (keyType != GeoKeyType.LATLONG && keyType != GeoKeyType.LONGLAT) {
                            val value = reader.primaryValue(point)
                            key = if (value is String) value else null
                        } else {
                            key = "${reader.primaryValue(point)}-${reader.secondaryValue(point)}"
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
                val clone = JsonObject(geoData.parsedJson as JsonObject)
                val features: JsonArray? = geoData.features(clone)
                if (features == null) {
                    result = geoData.rawJson as String
                } else {
                    var remainingFeatures: JsonArray = features
                    // For each excluded key, only the first feature carrying that key is removed.
                    for (next in excludedKeys) {
                        val size = remainingFeatures.size
                        var index = 0
                        while (true) {
                            if (index < size) {
                                val featureKey =
                                    GeoMapData.featureKey(JsonCasts.asObject(remainingFeatures[index]), config)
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
            (first as ScriptBridge).call(
                "getFeatures",
                arrayOf<Any?>(TextBuilders.finish(builder, result, ')')),
                HolderResult(this, 18),
            )
            return
        }
        geoData.reset()
    }

    override fun create(): Any {
        val client = (first as Factory).create()
        val options = (second as Factory).create() as ServiceOptions
        val context =
            (
                (
                    (
                        third
                    ) as
                        SourceHolder
                ).source as AppContextSource
            ).context
        return ClientConnector(client as ServiceClient, options, context)
    }

    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = second as TypedArray
        // A resource id is resolved through ResourceCompat first. The TypedArray value is used
        // when there is no id or that lookup returns null.
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = first as Context
                val colorStateList = ResourceCompat.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    fun getDrawable(index: Int): Drawable? {
        val attributes = second as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val context = first as Context
                return DrawableResources.load(context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Unlike getDrawable, there is no fallback: an inline value returns null.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val value: Int =
                (second as TypedArray).getResourceId(
                    index,
                    0,
                )
            if (value != 0) {
                val manager = DrawableManager.getInstance()
                val context = first as Context
                // Lookups hold the shared manager instance's lock.
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, value, true)
                }
            }
        }
        return null
    }

    fun getFont(
        index: Int,
        styleRes: Int,
        callback: FontCallback?,
    ): Typeface? {
        val resourceId: Int =
            (second as TypedArray)
                .getResourceId(
                    index,
                    0,
                )
        if (resourceId != 0) {
            // The TypedValue is allocated once and reused through third.
            if (third == null) {
                third = TypedValue()
            }
            val context: Context = first as Context
            val typedValue: TypedValue = third as TypedValue
            val cache = FontResources.CACHE
            // A restricted context never loads the font and returns null.
            if (!context.isRestricted) {
                return FontResources.loadFont(context, resourceId, typedValue, styleRes, callback, true, false)
            }
        }
        return null
    }

    fun checkGlyph(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        metadata: EmojiMetadata,
    ): Boolean {
        // Bits 0-1 cache the glyph check: 0 means unchecked, 1 no glyph, 2 has glyph. Bit 4 is
        // kept when the cache is written, so the paint check runs once per metadata.
        if ((metadata.flags and 3) == 0) {
            val checker: GlyphChecker = third as GlyphChecker
            val table = metadata.table()
            val offset: Int = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            // Each thread has one StringBuilder, cleared before use, so repeated checks do not
            // allocate.
            val threadLocal: ThreadLocal<StringBuilder?> = GlyphChecker.BUILDER
            if (threadLocal.get() == null) {
                threadLocal.set(StringBuilder())
            }
            val sb: java.lang.StringBuilder = threadLocal.get() as StringBuilder
            sb.setLength(0)
            var i = start
            while (i < end) {
                sb.append(charSequence[i])
                i++
            }
            val hasGlyph: Boolean = checker.paint.hasGlyph(sb.toString())
            val bitMask: Int = metadata.flags and 4
            if (hasGlyph) {
                metadata.flags = bitMask or 2
            } else {
                metadata.flags = bitMask or 1
            }
        }
        return (metadata.flags and 3) == 2
    }

    // Walks the text through the emoji metadata tree and reports each matched sequence to the callback.
    fun process(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        replaceAll: Boolean,
        callback: EmojiProcessCallback,
    ): Any? {
        val state = ProcessState((second as EmojiRepository).root as MetadataNode)
        var index = start
        var codePoint: Int = Character.codePointAt(charSequence, index)
        var handled = 0
        var keepGoing = true
        outer@ while (true) {
            val sequenceStart = index
            while (index < end && handled < maxEmojis && keepGoing) {
                val children = state.current.children
                val node: MetadataNode? = if (children == null) null else children.get(codePoint) as MetadataNode?
                val action: Int
                if (state.state != 2) {
                    if (node == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.current = node
                        state.depth = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.current = node
                    state.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.current
                    if (current.metadata != null) {
                        // A single-code-point match counts only when matchesStyle() accepts it.
                        // Longer sequences count on their own.
                        if (state.depth == 1) {
                            if (!state.matchesStyle()) {
                                state.reset()
                                action = 1
                            } else {
                                state.matched = state.current
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.matched = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Without replaceAll, a matched sequence that the font can already draw is
                        // skipped. No callback runs, and it does not count toward maxEmojis.
                        if (!replaceAll && checkGlyph(charSequence, sequenceStart, index, state.matched.metadata)) {
                            // A match does not advance index. The code point that ended the match
                            // is read again from the root as the start of the next sequence.
                            continue@outer
                        }
                        keepGoing = callback.handle(charSequence, sequenceStart, index, state.matched.metadata)
                        handled++
                        continue@outer
                    }
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(charSequence, index)
                    }
                    continue
                }
                // With no match from this start, scanning restarts one whole code point after
                // sequenceStart, so a surrogate pair is never split.
                index = Character.charCount(Character.codePointAt(charSequence, sequenceStart)) + sequenceStart
                if (index < end) {
                    codePoint = Character.codePointAt(charSequence, index)
                }
                continue@outer
            }
            // If the text ends mid-sequence, the pending node is flushed under the same depth,
            // style, limit and glyph rules as a match inside the loop.
            if (state.state == 2 && state.current.metadata != null &&
                (state.depth > 1 || state.matchesStyle()) && handled < maxEmojis && keepGoing &&
                (replaceAll || !checkGlyph(charSequence, sequenceStart, index, state.current.metadata))
            ) {
                callback.handle(
                    charSequence,
                    sequenceStart,
                    index,
                    state.current.metadata,
                )
            }
            return callback.getResult()
        }
    }

    /**
     * The TypedArray cannot be read after this call.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    companion object {
        /**
         * The returned holder wraps a fresh TypedArray, so callers must call recycle() when done.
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

        @JvmStatic
        fun handleDeleteKey(
            spannable: Editable,
            event: KeyEvent,
            reverse: Boolean,
        ): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart: Int = Selection.getSelectionStart(spannable)
                val cursorPosition: Int = Selection.getSelectionEnd(spannable)
                // This acts only on a collapsed cursor with no modifier keys held.
                if (selectionStart != -1 && cursorPosition != -1 && selectionStart == cursorPosition) {
                    val stagedEmojiSpans: Array<EmojiGlyphSpan?>? =
                        spannable.getSpans(
                            selectionStart,
                            cursorPosition,
                            EmojiGlyphSpan::class.java,
                        )
                    if (stagedEmojiSpans != null && stagedEmojiSpans.isNotEmpty()) {
                        for (focusedEditField in stagedEmojiSpans) {
                            val spanStart: Int = spannable.getSpanStart(focusedEditField)
                            val spanEnd: Int = spannable.getSpanEnd(focusedEditField)
                            // Without reverse, a span ending at the cursor is deleted whole. With
                            // reverse, a span starting at the cursor is. A cursor strictly inside
                            // a span deletes it too. For a span at 4..6, a backspace at 6 removes
                            // 4..6. Only the first matching span is deleted.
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
            (callback.second as NetworkStateTracker).run {
                // Once the owner is gone, the tracker is released instead of updated.
                when (ownerRef.get() == null) {
                    true -> release()
                    false -> {
                        isOnline = anyConnected
                    }
                }
            }
        }

        // Doubles every colour across its interval so neighbouring colours meet as hard bands.
        @JvmStatic
        fun buildStops(
            itvs: List<Any?>,
            countsBins: ArrayList<Any?>,
            out: GradientSpec,
        ): GradientSpec {
            // Each colour takes two stops, its start and its end. With itvs [0.25, 0.75] and
            // colours [b, c1, c2], positions become [0, 0.25, 0.25, 0.75, 0.75, 1] and colours [b,
            // b, c1, c1, c2, c2]. itvs must be non-empty and hold at least countsBins.size - 1
            // entries.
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
