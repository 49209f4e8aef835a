/*
 * Gathers many unrelated library callbacks in one class: Glide loaders and caches, a Retrofit
 * converter, Firebase component factories, Ktor client hooks, a Compose mutation policy, JCA key
 * agreement lookup and Room query helpers. The kind value passed at construction is read only by
 * create, install and toString, which branch on it; all other methods behave the same for every
 * instance. The companion object holds shared alignment constants and shared instances for each
 * kind. It also holds two pairs of static helpers: one turns maps into JSON request bytes through
 * toJsonElement, and the other reads and writes DataStore preferences protos as inverse
 * operations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.BiasAlignment.Vertical as VerticalBiasAlignment
import androidx.compose.runtime.Composer
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.Provider
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.logging.Logger
import javax.crypto.KeyAgreement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.text.Regex
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.ResponseBody
import androidx.room.RoomDatabase
import androidx.compose.ui.Modifier
import androidx.compose.material3.DividerDefaults
import kotlinx.coroutines.Job
import androidx.lifecycle.Lifecycle
import androidx.appcompat.view.menu.MenuBuilder
import androidx.datastore.preferences.core.MutablePreferences
import androidx.compose.runtime.RecomposeScope
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap as PreferencesProto
import androidx.datastore.preferences.PreferencesProto.StringSet as StringSetProto
import androidx.datastore.preferences.PreferencesProto.Value as PreferenceValue
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase as PreferenceKind
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences.Pair as PreferencePair
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.Internal
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import okio.Buffer as Buffer2
import okio.BufferedSink
import okio.BufferedSource
import io.ktor.client.HttpClient
import androidx.compose.ui.unit.Dp

/**
 * One instance can stand in for any of the implemented interfaces. Callers pick the behaviour that
 * differs through kind, usually by using one of the shared KIND_ instances in the companion.
 */
open class MultiTypeAdapter(
    @JvmField val kind: Int
) : LoaderFactory, com.bumptech.glide.load.model.FileLoader.FileOpener<Any>, MenuPresenterCallback,
    com.bumptech.glide.manager.Lifecycle, retrofit2.Converter<Any?, Any?>, ByteArrayTransform,
    ProviderServiceFactory, com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Any, Any>,
    com.google.firebase.components.ComponentFactory<Any?>, Formatter, androidx.compose.runtime.SnapshotMutationPolicy<Any?>,
    io.ktor.client.plugins.api.ClientHook<Any?> {
    // Glide's file-descriptor loader factory (the library's own).
    override fun build(registry: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<Any, Any> {
        // Delegates to a fresh Glide factory on each call, so no loader state is kept in this
        // object.
        return com.bumptech.glide.load.model.FileLoader.FileDescriptorFactory().build(registry) as com.bumptech.glide.load.model.ModelLoader<Any, Any>
    }

    override fun teardown() {}

    override fun getDataClass(): Class<Any> {
        // Matches the ParcelFileDescriptor returned by open below, so Glide can type-check the
        // data this opener yields.
        return ParcelFileDescriptor::class.java as Class<Any>
    }

    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {}

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * Reads the whole response into memory and returns a new body with the same content type and
     * declared length. The original body is closed in finally, even when reading throws, so its
     * connection is released while the caller still gets a readable copy.
     */
    override fun convert(obj: Any?): Any? {
        val responseBody: ResponseBody = obj as ResponseBody
        try {
            val yi: Buffer2 = Buffer2()
            responseBody.source().readAll(yi)
            return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), yi)
        } finally {
            responseBody.close()
        }
    }

    /**
     * Copies bytes offset until offset plus length into a new array. For example, offset 2 and
     * length 3 on a six-byte array gives bytes 2, 3 and 4. An out-of-range offset or length makes
     * System.arraycopy throw IndexOutOfBoundsException.
     */
    override fun transform(offset: Int, byteArray: ByteArray, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(byteArray, offset, copy, 0, length)
        return copy
    }

    /**
     * Returns null for every key, so any lookup in this cache is a miss; put below keeps nothing.
     */
    fun get(key: com.bumptech.glide.load.Key?): File? {
        return null
    }

    override fun addListener(listener: LifecycleListener) {
        // Each listener gets onStart at once and no later events. This lifecycle is treated as
        // already started, which is also why removeListener has nothing to undo.
        listener.onStart()
    }

    /**
     * With no provider, the default provider lookup picks the implementation. Otherwise only the
     * given provider is asked. An unknown algorithm name makes getInstance throw
     * NoSuchAlgorithmException.
     */
    override fun createService(s: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyAgreement.getInstance(s)
        }
        return KeyAgreement.getInstance(s, provider)
    }

    // Glide's GIF-to-bytes transcoder: the GIF's data buffer as bytes (the library's ByteBufferUtil.toBytes).
    override fun transcode(
        rcVar: com.bumptech.glide.load.engine.Resource<Any>, vf: com.bumptech.glide.load.Options
    ): com.bumptech.glide.load.engine.Resource<Any> {
        val buffer2: ByteBuffer = (rcVar.get() as com.bumptech.glide.load.resource.gif.GifDrawable).buffer
        return com.bumptech.glide.load.resource.bytes.BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(buffer2)) as com.bumptech.glide.load.engine.Resource<Any>
    }

    override fun create(nd: com.google.firebase.components.ComponentContainer): Any? {
        // Kind 5 builds the messaging component. Every other kind falls through to the transport
        // component. (The registrars' first component factories.)
        return when (this.kind) {
            5 -> FirebaseMessagingRegistrar().components[0].factory.create(nd)
            else -> TransportRegistrar().components[0].factory.create(nd)
        }
    }

    /**
     * Only the second argument is used. A null obj2 becomes the text "null" through Kotlin's
     * nullable toString.
     */
    override fun format(obj: Any?, obj2: Any?, str: String?, ctx: AxisTickMode): String {
        return obj2.toString()
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // Opens the file read-only as a descriptor; close below casts back to ParcelFileDescriptor
        // and releases it.
        return ParcelFileDescriptor.open(file, 268435456)
    }

    fun put(key: com.bumptech.glide.load.Key?, writer: com.bumptech.glide.load.engine.cache.DiskCache.Writer?) {}

    // Draws a full-width box of the given thickness filled with the given color (Material3's Divider, the
    // library's own).
    @androidx.compose.runtime.Composable
    fun Divider(modifier: Modifier, thickness: Float, color: Long) {
        // The Float thickness becomes Dp, and the Long's bits are read as a packed Compose Color
        // value.
        androidx.compose.material3.HorizontalDivider(modifier, androidx.compose.ui.unit.Dp(thickness), androidx.compose.ui.graphics.Color(color.toULong()))
    }

    /**
     * Reports every pair as different, so every snapshot write counts as a change and triggers
     * recomposition, even when the same value is written again.
     */
    override fun equivalent(first: Any?, second: Any?): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun close(data: Any?) {
        (data as ParcelFileDescriptor).close()
    }

    override fun install(xf: HttpClient, handler: Any?) {
        // Kind 10 installs the handler as a request-error hook with three type parameters. Every
        // other kind installs it as a setup-request hook with two. The handler must match the hook
        // picked by kind, or the cast fails at install time.
        when (this.kind) {
            10 -> {
                val function3 = handler as Function3<*, *, *, *>?
                io.ktor.client.plugins.RequestError.install(xf, function3 as (suspend (io.ktor.client.request.HttpRequest, Throwable) -> Throwable?))
            }
            else -> {
                val function2 = handler as Function2<*, *, *>?
                io.ktor.client.plugins.api.SetupRequest.install(xf, function2 as (suspend (io.ktor.client.request.HttpRequestBuilder) -> Unit))
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        return false
    }

    // Room's cancellable query run (the library's CoroutinesRoom.execute): inline inside an open transaction,
    // otherwise on the database's query context, cancelled through the signal.
    suspend fun executeCancellable(
        db: RoomDatabase,
        cancellationSignal: CancellationSignal?,
        callable: Callable<Any?>
    ): Any? {
        return androidx.room.CoroutinesRoom.execute(db, false, cancellationSignal, callable)
    }

    override fun toString(): String {
        // Gives a readable name for kinds 7 and 20. Any other kind uses the default Object text.
        when (this.kind) {
            7 -> return "NeverEqualPolicy"
            20 -> return "Empty"
            else -> {
                return super.toString()
            }
        }
    }

    suspend fun execute(lf: RoomDatabase, z: Boolean, callable: Callable<Any?>): Any? {
        // Runs the callable through Room's coroutine helper, with z passed as its in-transaction
        // flag.
        return androidx.room.CoroutinesRoom.execute(lf, z, callable)
    }

    companion object {
        /**
         * Bias values run from -1 to 1, where -1 is start or top, 0 is center and 1 is end or
         * bottom. BiasAlignment takes horizontal then vertical, so BOTTOM_LEFT_F is (-1, 1).
         */
        @JvmField
        val BOTTOM_CENTER_F: BiasAlignment = BiasAlignment(0.0f, 1.0f)
        @JvmField
        val BOTTOM_F: VerticalBiasAlignment = VerticalBiasAlignment(1.0f)
        @JvmField
        val BOTTOM_LEFT_F: BiasAlignment = BiasAlignment(-1.0f, 1.0f)
        @JvmField
        val BOTTOM_RIGHT_F: BiasAlignment = BiasAlignment(1.0f, 1.0f)
        @JvmField
        val CENTER_F: BiasAlignment = BiasAlignment(0.0f, 0.0f)
        @JvmField
        val CENTER_HORIZONTAL_F: HorizontalBiasAlignment = HorizontalBiasAlignment(0.0f)
        @JvmField
        val CENTER_LEFT_F: BiasAlignment = BiasAlignment(-1.0f, 0.0f)
        @JvmField
        val CENTER_RIGHT_F: BiasAlignment = BiasAlignment(1.0f, 0.0f)
        @JvmField
        val CENTER_VERTICAL_F: VerticalBiasAlignment = VerticalBiasAlignment(0.0f)
        @JvmField
        val END_F: HorizontalBiasAlignment = HorizontalBiasAlignment(1.0f)
        /**
         * Shared instances let callers reuse one object per kind instead of building new adapters.
         */
        @JvmField
        val KIND_MAP_OR_LIST: MultiTypeAdapter = MultiTypeAdapter(2)
        @JvmField
        val MODE_ONE: Int = 1 // semantics Role.Checkbox (Role's Int value, as Java reads it)
        @JvmField
        val MODE_TWO: Int = 2 // semantics Role.Switch
        @JvmField
        val MODE_ZERO: Int = 0 // semantics Role.Button
        @JvmField
        val START_F: HorizontalBiasAlignment = HorizontalBiasAlignment(-1.0f)
        @JvmField
        val TOP_CENTER_F: BiasAlignment = BiasAlignment(0.0f, -1.0f)
        @JvmField
        val TOP_F: VerticalBiasAlignment = VerticalBiasAlignment(-1.0f)
        @JvmField
        val TOP_LEFT_F: BiasAlignment = BiasAlignment(-1.0f, -1.0f)
        @JvmField
        val TOP_RIGHT_F: BiasAlignment = BiasAlignment(1.0f, -1.0f)

        @JvmField
        val KIND_FOUR: MultiTypeAdapter = MultiTypeAdapter(4)
        @JvmField
        val KIND_FIVE: MultiTypeAdapter = MultiTypeAdapter(5)
        @JvmField
        val KIND_SIX: MultiTypeAdapter = MultiTypeAdapter(6)
        @JvmField
        val KIND_SEVEN: MultiTypeAdapter = MultiTypeAdapter(7)
        @JvmField
        val KIND_EIGHT: MultiTypeAdapter = MultiTypeAdapter(8)
        @JvmField
        val KIND_TEN: MultiTypeAdapter = MultiTypeAdapter(10)
        @JvmField
        val KIND_ELEVEN: MultiTypeAdapter = MultiTypeAdapter(11)
        @JvmField
        val KIND_TWELVE: MultiTypeAdapter = MultiTypeAdapter(12)
        @JvmField
        val KIND_THIRTEEN: MultiTypeAdapter = MultiTypeAdapter(13)

        @JvmStatic
        fun toJsonElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Boolean -> JsonElementUtils.fromBoolean(value)
            is Number -> JsonElementUtils.fromNumber(value)
            is String -> JsonElementUtils.fromString(value)
            is List<*> -> JsonArray(value.map { toJsonElement(it) })
            is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
            else -> JsonElementUtils.fromString(value.toString())
        }

        @JvmStatic
        fun buildFilterValuesBody(
            cascadeBehaviour: String,
            migratedFilterResult: Map<*, *>?,
            hadPreviousError: Boolean
        ): ByteArray? {
            // A previous error or a null or empty result gives no body at all, which is different
            // from an empty JSON object.
            if (hadPreviousError || migratedFilterResult.isNullOrEmpty()) return null

            val cascadeLabel = cascadeBehaviour
            // From vmf_info, non-map entries are dropped, then keys that are not strings and null
            // values inside each entry. Entries left empty, or whose lbl text equals
            // cascadeBehaviour, are removed. For example, with cascade "a",
            // [{"lbl":"a","v":1},{"lbl":"b","x":null}] keeps only {"lbl":"b"}. Because lbl is
            // compared through toString, a numeric 5 matches "5".
            val vmfInfo = (migratedFilterResult["vmf_info"] as? List<*>)
                ?.mapNotNull { entry ->
                    val entryMap = entry as? Map<*, *> ?: return@mapNotNull null
                    entryMap
                        .mapNotNull { (k, v) ->
                            val key = k as? String ?: return@mapNotNull null
                            val value = v ?: return@mapNotNull null
                            key to value
                        }
                        .toMap()
                }
                ?.filter { entry ->
                    entry.isNotEmpty() && entry["lbl"]?.toString() != cascadeLabel
                }
                .orEmpty()

            // If vmf_info is missing, not a list or filtered to nothing, the body is the empty
            // object {} rather than null.
            val body: Map<String, Any?> = if (vmfInfo.isEmpty()) emptyMap() else mapOf("vmf_info" to vmfInfo)

            // Encoding errors are logged and turned into null, so callers only need to check for a
            // missing body.
            return try {
                encodeJsonBytes(body)
            } catch (e: Exception) {
                timber.log.Timber.tag("ZDFilterValuesBodyBuilder").d("build failed: ${e.message}")
                null
            }
        }

        @JvmStatic
        fun isCascadeBehaviourZero(cascadeBehaviour: String?): Boolean {
            // Null or blank input is false, as is any text that is not a JSON object or that fails
            // to parse, because the exception is swallowed.
            if (cascadeBehaviour.isNullOrBlank()) return false
            try {
                val json = Json.Default.parseToJsonElement(cascadeBehaviour) as? JsonObject
                if (json != null) {
                    // A missing key, a non-primitive value, JSON null or non-integer text all
                    // default to 0 and so give true. For example, {} is true and
                    // {"cascadebehaviour":"2"} is false.
                    val behaviourValue = (json["cascadebehaviour"] as? JsonPrimitive)
                        ?.content
                        ?.toIntOrNull()
                        ?: 0
                    if (behaviourValue == 0) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        @JvmStatic
        fun encodeJsonBytes(value: Map<String, Any?>): ByteArray {
            // LinkedHashMap keeps the input's iteration order, so keys appear in the JSON in the
            // same order as in value.
            val elements = LinkedHashMap<String, JsonElement>(mapCapacity(value.size))
            for ((key, entryValue) in value) {
                elements[key] = toJsonElement(entryValue)
            }
            val element = JsonObject(elements)
            val jsonString = Json.Default.encodeToString(JsonObject.serializer(), element)

            // Kotlin's encodeToByteArray writes the JSON text as UTF-8.
            return jsonString.encodeToByteArray()
        }

        @JvmStatic
        fun parsePreferences(input: BufferedSource): MutablePreferences? {
            val stream = input.inputStream()
            val preferences: PreferencesProto
            try {
                // Bad protobuf bytes are reported as CorruptionException, which DataStore treats
                // as corrupt data rather than as an I/O failure.
                preferences = PreferencesProto.parseFrom(stream)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
            val pairs = arrayOfNulls<PreferencePair<*>>(0)
            // Values are gathered in an unfrozen instance so set can be called for each entry.
            val mutablePreferences = MutablePreferences(LinkedHashMap<Preferences.Key<*>, Any>(), false)
            val pairsCopy = Arrays.copyOf(pairs, 0)
            mutablePreferences.checkNotFrozen()
            if (pairsCopy.isNotEmpty()) {
                throw NullPointerException()
            }
            val map: Map<String, PreferenceValue> = preferences.getPreferencesMap()
            for ((key, value) in map) {
                // Each stored kind maps to the Kotlin type that writePreferences accepts, so
                // reading a written file gives back the same types. A value whose case is null or
                // not set makes the whole file corrupt rather than skipping that key.
                when (value.getValueCase()) {
                    null -> throw CorruptionException("Value case is null.", null)

                    PreferenceKind.BOOLEAN ->
                        mutablePreferences.set(Preferences.Key(key), value.getBoolean())

                    PreferenceKind.FLOAT ->
                        mutablePreferences.set(Preferences.Key(key), value.getFloat())

                    PreferenceKind.DOUBLE ->
                        mutablePreferences.set(Preferences.Key(key), value.getDouble())

                    PreferenceKind.INTEGER ->
                        mutablePreferences.set(Preferences.Key(key), value.getInteger())

                    PreferenceKind.LONG ->
                        mutablePreferences.set(Preferences.Key(key), value.getLong())

                    PreferenceKind.STRING -> {
                        val string: String = value.getString()
                        mutablePreferences.set(Preferences.Key(key), string)
                    }

                    PreferenceKind.STRING_SET ->
                        mutablePreferences.set(
                            Preferences.Key(key),
                            value.getStringSet().getStringsList().toSet()
                        )

                    PreferenceKind.BYTES -> {
                        val byteString = value.getBytes()
                        val size = byteString.size()
                        val bytes: ByteArray
                        // Empty byte values share the library's empty array instead of allocating
                        // a new one.
                        if (size == 0) {
                            bytes = Internal.EMPTY_BYTE_ARRAY
                        } else {
                            bytes = ByteArray(size)
                            byteString.copyTo(bytes, 0)
                        }
                        mutablePreferences.set(Preferences.Key(key), bytes)
                    }

                    PreferenceKind.VALUE_NOT_SET -> throw CorruptionException("Value not set.", null)

                    else -> {
                        Preconditions.fail()
                        return null
                    }
                }
            }
            // The result is a copy of the collected map passed with the frozen flag set, separate
            // from the instance used while parsing.
            return MutablePreferences(LinkedHashMap(mutablePreferences.asMap()), true)
        }

        @JvmStatic
        fun writePreferences(preferences: Any, output: BufferedSink) {
            // Only MutablePreferences is accepted; any other object makes the cast throw.
            val map = (preferences as MutablePreferences).asMap()
            val builder = PreferencesProto.newBuilder()
            for ((key, value) in map) {
                val preferenceKey = key
                val name = preferenceKey.name
                // Each value is wrapped in the proto case that parsePreferences reads back. Set
                // elements must be Strings, or the cast inside map throws. Byte arrays are copied
                // into a ByteString, so later changes to the array do not affect what is written.
                val valueBuilder = when (value) {
                    is Boolean -> PreferenceValue.newBuilder().setBoolean(value).build()
                    is Float -> PreferenceValue.newBuilder().setFloat(value).build()
                    is Double -> PreferenceValue.newBuilder().setDouble(value).build()
                    is Int -> PreferenceValue.newBuilder().setInteger(value).build()
                    is Long -> PreferenceValue.newBuilder().setLong(value).build()
                    is String -> PreferenceValue.newBuilder().setString(value).build()
                    is Set<*> -> PreferenceValue.newBuilder().setStringSet(
                        StringSetProto.newBuilder().addAllStrings(value.map { it as String })
                    ).build()
                    is ByteArray -> PreferenceValue.newBuilder().setBytes(ByteString.copyFrom(value, 0, value.size)).build()
                    else -> {
                        Preconditions.fail("PreferencesSerializer does not support type: ${value.javaClass.name}")
                        // Returning here, before writeTo, means nothing is written to output for
                        // an unsupported type.
                        return
                    }
                }
                // Entries are keyed by the key's name only, so the key's value type is not stored
                // and is rebuilt from the value case when reading.
                builder.putPreferences(name, valueBuilder)
            }
            val finalProto: PreferencesProto = builder.build()
            // The proto goes to the sink through its stream; writeTo flushes what it buffered.
            finalProto.writeTo(output.outputStream())
        }
    }
}
