/*
 * Combines several unrelated roles in one class, and each constructor decides what the four
 * untyped slots hold and which methods can work. In the HTTP role, each endpoint method builds a
 * path and a JSON or form body and sends it through the suspend request call. It then turns the
 * reply into a result with either parseBody or mapError. In the timeout-queue role, a main-looper
 * Handler and the lock monitor manage a current and a next record, whose callback, duration and
 * paused fields are read or written by reflection. Other constructors set up a Room DAO for JWT
 * info, a Tink primitive-set builder, a per-dimension animation spec or a dependency-graph sorter,
 * and calling a method meant for another role fails with a ClassCastException on its slot cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec

import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zoho.apptics.core.AppticsDB
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Arrays
import com.google.crypto.tink.proto.OutputPrefixType
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.zoho.zdcore.zdcommon.getJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

// The meaning of the four fields depends on the constructor that created the instance.
class AskZiaRepository : VectorizedFiniteAnimationSpec<AnimationVector> {
    /**
     * The owner or monitor for the role: the API client, the Room database, the first map value,
     * the primitive class, the per-dimension Animations, a Pool, or a plain object that the
     * timeout methods synchronize on.
     */
    val lock: Any
    /**
     * Holds the non-conversational query config, the Tink prefix map (non-null means addPrimitive
     * is still allowed), the graph's edge map, the timeout Handler, or the cached velocity vector,
     * depending on the constructor.
     */
    var httpClient: Any? = null
    /**
     * Holds the conversational query config, the current timeout record, the primary Tink entry,
     * the insertion adapter, or the cached value vector, depending on the constructor.
     */
    var cache: Any? = null
    /**
     * Holds the host prefix for the /zia paths, the next timeout record, the Tink monitoring
     * annotations, or the cached end-velocity vector, depending on the constructor.
     */
    var pending: Any? = null

    constructor(hostProvider: AuthContext) {
        lock = EncryptedApiClient(hostProvider, true)
        // The two config strings differ only in isConvMode, and getQueries chooses between them by
        // its withoutConversation flag.
        httpClient = "{\"language\":\"en\",\"isConvMode\":\"false\",\"accessPoint\":\"ziaExplorerView\"}"
        cache = "{\"language\":\"en\",\"isConvMode\":\"true\",\"accessPoint\":\"ziaExplorerView\"}"
        // Only the /zia endpoints put this host in front of their path; the other endpoints pass a
        // relative path to the client.
        pending = hostProvider.getHostName(false)
    }

    internal constructor(db: AppticsDB) {
        // The database is also the lock slot, so insert and getJwtInfo cast it back to
        // RoomDatabase.
        lock = db
        // The JWT-info DAO's two insert adapters and its statement (R8 classes q, r, s kind 17) are not in the tree.
        httpClient = null
        cache = null
        pending = null
    }

    // A MapLibre holder; its three R8-named MapLibre types (n, l08, on4) are not identifiable by name.
    constructor(map: Any, second: Any?, third: Any?) {
        // pending is not assigned here, so it keeps its null initializer.
        lock = map
        httpClient = second
        cache = third
    }

    constructor(primitiveClass: Class<*>) {
        // A non-null map is what addPrimitive checks before it accepts keys, so nulling this slot
        // is what closes the builder.
        httpClient = ConcurrentHashMap<Any, Any>()
        lock = primitiveClass
        pending = com.google.crypto.tink.monitoring.MonitoringAnnotations.EMPTY
    }

    internal constructor(animations: Animations) {
        // The three vector slots stay null here, and the animation methods create them on first
        // use.
        lock = animations
    }

    /**
     * The Animations ignores the index, so the same float spec drives every dimension of the
     * vector.
     */
    constructor(spec: FloatAnimationSpec) : this(object : Animations { override fun get(index: Int): FloatAnimationSpec = spec })

    constructor(type: Int) {
        // Type 2 builds the graph sorter, and any other value builds the timeout queue;
        // getInstance passes 1.
        when (type) {
            2 -> {
                lock = androidx.core.util.Pools.SimplePool<Any>(10)
                httpClient = androidx.collection.SimpleArrayMap<Any?, Any?>(0)
                cache = ArrayList<Any?>()
                pending = HashSet<Any?>()
            }
            else -> {
                lock = Any()
                // Because the Handler runs on the main looper, timeout dismissals happen on the UI
                // thread, and returning true marks the message as handled.
                httpClient = Handler(Looper.getMainLooper()) { message ->
                    // SnackbarManager's MSG_TIMEOUT (0): a record still current or next is dismissed as timed out (2).
                    if (message.what == 0) {
                        // The identity check skips records that have already been replaced, so a
                        // late timeout cannot dismiss a record that is not current or next.
                        synchronized(lock) { if (cache === message.obj || pending === message.obj) cancel(message.obj!!, 2) }
                        true
                    } else false
                }
            }
        }
    }

    /**
     * Looks first for data.viewId and then for a top-level viewId. For example,
     * {"data":{"viewId":"12"}} gives "12", and {"viewId":"7"} gives "7". A data value that is not
     * an object throws, and a top-level JSON null viewId returns null instead of raising the
     * error.
     */
    fun buildViewId(str: String): String? {
        val root = getJson().decodeFromString(JsonObject.serializer(), str)
        val data = root["data"]
        if (data != null) {
            val nested = data.jsonObject["viewId"]
            if (nested != null) {
                val viewId = nested.jsonPrimitive.contentOrNull
                if (viewId != null) {
                    return viewId
                }
            }
        }
        val viewId = root["viewId"]
        if (viewId != null) {
            return viewId.jsonPrimitive.contentOrNull
        }
        error("Missing viewId in Ask Zia response")
    }

    /**
     * The folder key is "folderId" for dashboards and "folderid" for saved reports, and
     * dashboardId is added only when forDashboard is true.
     */
    fun buildConfig(feedback: AskZiaSaveForm, messageId: String, forDashboard: Boolean): JsonObject {
        return buildJsonObject {
            put("title", feedback.title)
            put("description", feedback.description)
            put(if (forDashboard) "folderId" else "folderid", feedback.folderId)
            if (forDashboard) {
                put("dashboardId", feedback.dashboardId)
            }
            put("objKey", messageId)
        }
    }

    /**
     * Ignores any response body: a success becomes SuccessResult(true), and any other payload
     * becomes a failure carrying the payload's kind.
     */
    fun mapError(apiResult: SealedPayload): ApiResult {
        return when (apiResult) {
            is InsightsSuccess -> SuccessResult(true)
            else -> ApiFailure(PluginException(apiResult.kind), errorType = apiResult.kind)
        }
    }

    /**
     * A null or zero orgId gives no header, so the request goes without the org header.
     */
    fun buildHeaders(orgId: Long?): Map<String, String> {
        if (orgId != null && orgId != 0L) {
            return mapOf("ZANALYTICS-ORGID" to orgId.toString())
        }
        return emptyMap()
    }

    /**
     * Turns the client's callback into a suspension and resumes with the payload it delivers.
     * Params are turned into strings with toString, so a JsonObject CONFIG is sent as its JSON
     * text, and the headers are copied into a new HashMap.
     */
    suspend fun request(
        path: String,
        method: HttpMethod,
        orgId: Long?,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, Any> = emptyMap(),
        fullUrl: Boolean = false,
        body: ByteArray? = null,
        contentType: String? = null,
        feedbackRequest: Boolean = false,
    ): SealedPayload = suspendCancellableCoroutine { continuation ->
        (lock as EncryptedApiClient).sendRequest(
            path, orgId, method, HashMap(headers), params.mapValues { it.value.toString() }, fullUrl, body, feedbackRequest,
            s1 = contentType
        ) { continuation.resume(it as SealedPayload) }
    }

    // Turns a raw response into a result, parsing the body text of a successful one.
    private inline fun SealedPayload.parseBody(parse: (String) -> Any?): ApiResult {
        // Uses the raw body text, or the JSON's string form if there is no body, and returns a
        // ResponseError failure when both are missing. CancellationException is rethrown so that
        // coroutine cancellation still propagates, and any other parse error is mapped through
        // errorTypeOf.
        return when (this) {
            is InsightsSuccess -> {
                val text = body ?: json()?.toString()
                    ?: return ApiFailure(
                        IllegalStateException("Empty Ask Zia response"),
                        errorType = ErrorType.ResponseError
                    )
                try {
                    SuccessResult(parse(text))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiFailure(e, errorType = errorTypeOf(e))
                }
            }
            else -> ApiFailure(PluginException(kind), errorType = kind)
        }
    }

    /**
     * Acts only when the callback belongs to the current record and that record is paused. It
     * clears the flag and then schedules a fresh timeout for the record's full duration.
     */
    fun resumeTimeout(callback: Any?) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                val current = cache!!
                if (libraryMember(current, current.javaClass, "paused") as Boolean) {
                    current.javaClass.getDeclaredField("paused").apply { isAccessible = true }.setBoolean(current, false)
                    scheduleTimeout(current)
                }
            }
        }
    }

    suspend fun addToDashboard(workspaceId: Long, orgId: Long?, objKey: String, feedback: AskZiaSaveForm): ApiResult {
        val path = "/workspace/$workspaceId/askZia/addToDashboard"
        // Passing true selects the dashboard config shape, and the reply is parsed down to the new
        // view id.
        val config = buildConfig(feedback, objKey, true)
        val result = request(path, HttpMethod.POST, orgId, buildHeaders(orgId), mapOf("CONFIG" to config))
        return result.parseBody { buildViewId(it) }
    }

    suspend fun saveReport(workspaceId: Long, orgId: Long?, objKey: String, feedback: AskZiaSaveForm): ApiResult {
        val path = "/workspace/$workspaceId/askZia/saveReport"
        // Passing false selects the report shape with the lower-case folderid key.
        val config = buildConfig(feedback, objKey, false)
        val result = request(path, HttpMethod.POST, orgId, buildHeaders(orgId), mapOf("CONFIG" to config))
        return result.parseBody { buildViewId(it) }
    }

    // -2 never times out; other non-positive durations use fixed delays.
    fun scheduleTimeout(record: Any) {
        // The record's duration is read by reflection and must be an Int.
        val handler = httpClient as Handler
        var duration = libraryMember(record, record.javaClass, "duration") as Int
        if (duration == -2) {
            return
        }
        // A positive record duration is used as milliseconds. -1 gives 1500 ms, and 0 or any other
        // negative value gives 2750 ms.
        if (duration <= 0) {
            duration = if (duration == -1) 1500 else 2750
        }
        // Removing the old messages first leaves at most one timeout per record queued. The
        // message's what is 0 to match the Handler's check, and its obj is the record, which also
        // serves as the removal token.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    suspend fun fetchSuggestions(workspaceId: Long, orgId: Long?, query: NlpQuery): ApiResult {
        // Requires the HTTP constructor, because it is the only one that stores a String host in
        // pending.
        val path = (pending as String) + "/zia/workspaces/" + workspaceId + "/suggestions"
        val builder = io.ktor.http.ParametersBuilder(6)
        // Wraps the serialized query under a tokens key, such as {"tokens": <query JSON>}, and
        // sends it as a form-url-encoded body instead of as params.
        builder.append("CONFIG", "{\"tokens\": " + getJson().encodeToString(NlpQuery.serializer(), query) + "}")
        val parameters = builder.build()
        val body = io.ktor.client.request.forms.FormDataContent(parameters).bytes()
        val contentType = io.ktor.http.ContentType.Application.FormUrlEncoded.toString()
        val result = request(path, HttpMethod.POST, orgId, buildHeaders(orgId), body = body, contentType = contentType)
        return result.parseBody { getJson().decodeFromString(SuggestionsResponse.serializer(), it) }
    }

    /**
     * Makes the next record current. If that record's weakly held callback has been collected,
     * current is cleared again and nothing is shown, which leaves both slots empty.
     */
    fun showNext() {
        val next = pending
        if (next != null) {
            cache = next
            pending = null
            val callback = (libraryMember(next, next.javaClass, "callback") as java.lang.ref.WeakReference<*>).get()
            if (callback != null) {
                snackbarCallbackType.getDeclaredMethod("show").apply { isAccessible = true }.invoke(callback)
                return
            }
            cache = null
        }
    }

    suspend fun sendFeedback(workspaceId: Long, orgId: Long?, feedback: ZiaFeedback): ApiResult {
        val path = (pending as String) + "/zia/workspaces/" + workspaceId + "/feedback"
        // The reason and comments keys are left out when they are null instead of being sent as
        // JSON null.
        val config = buildJsonObject {
            put("accessPoint", "ziaMobileApp")
            put("action", JsonPrimitive(feedback.action.apiValue()))
            put("feature", "askzia")
            val reason = feedback.reason
            if (reason != null) {
                put("reason", reason)
            }
            val comments = feedback.comments
            if (comments != null) {
                put("comments", comments)
            }
        }
        val result = request(
            path, HttpMethod.POST, orgId, buildHeaders(orgId), mapOf("CONFIG" to config),
            feedbackRequest = true
        )
        return mapError(result)
    }

    /**
     * Runs the adapter insert inside an explicit transaction, so a throwing insert is never marked
     * successful and is rolled back in endTransaction.
     */
    suspend fun insert(entity: AppticsJwtInfo): Any? {
        val db = lock as androidx.room.RoomDatabase
        // The save PersistTask's second case states, over this DAO's second insert adapter.
        val callable = java.util.concurrent.Callable {
            db.beginTransaction()
            try {
                @Suppress("UNCHECKED_CAST")
                (cache as androidx.room.EntityInsertionAdapter<AppticsJwtInfo>).insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // The true argument marks the work as transactional for Room's coroutine executor.
        return androidx.room.CoroutinesRoom.execute(db, true, callable)
    }

    /**
     * The vector's duration is the longest of its per-dimension durations. For example, dimensions
     * lasting 300 ms and 500 ms give 500 ms, and an empty vector gives 0.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        val size = initialValue.size
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (lock as Animations).get(i).getDurationNanos(initialValue[i], targetValue[i], initialVelocity[i])
            )
        }
        return duration
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: com.google.crypto.tink.proto.Keyset.Key, asPrimary: Boolean) {
        if (httpClient != null) {
            if (fullPrimitive == null && primitive == null) {
                throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
            }
            if (key.status == com.google.crypto.tink.proto.KeyStatusType.ENABLED) {
                @Suppress("UNCHECKED_CAST")
                val primitives = httpClient as ConcurrentHashMap<Any, Any>
                val keyId = key.keyId
                // RAW keys carry no id requirement, and every other prefix type requires the key's
                // id.
                val idRequirement: Int? = if (key.outputPrefixType == OutputPrefixType.RAW) null else keyId
                val parsedKey = com.google.crypto.tink.internal.MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(
                    com.google.crypto.tink.internal.ProtoKeySerialization.create(
                        key.keyData.typeUrl, key.keyData.value, key.keyData.keyMaterialType, key.outputPrefixType, idRequirement
                    ),
                    com.google.crypto.tink.InsecureSecretKeyAccess.get()
                )
                // A 5-byte prefix is one marker byte followed by the big-endian key id. For
                // example, a TINK key with id 1 gives 01 00 00 00 01, while LEGACY and CRUNCHY
                // keys use marker 0.
                val outputPrefix: ByteArray = when (key.outputPrefixType) {
                    OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
                    OutputPrefixType.TINK -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
                    OutputPrefixType.RAW -> com.google.crypto.tink.CryptoFormat.RAW_PREFIX
                    else -> throw GeneralSecurityException("unknown output prefix type")
                }
                // PrimitiveSet.Entry's and Prefix's constructors are the library's package-private / private ones.
                val entry = com.google.crypto.tink.PrimitiveSet.Entry::class.java.declaredConstructors.first { it.parameterCount == 8 }
                    .apply { isAccessible = true }
                    .newInstance(fullPrimitive, primitive, outputPrefix, key.status, key.outputPrefixType, key.keyId, key.keyData.typeUrl, parsedKey)
                    as com.google.crypto.tink.PrimitiveSet.Entry<*>
                val list = ArrayList<Any?>()
                list.add(entry)
                val prefixBytes = entry.identifier
                // The identifier is copied so that the map key does not share an array with the
                // entry.
                val prefix = Class.forName("com.google.crypto.tink.PrimitiveSet\$Prefix").getDeclaredConstructor(ByteArray::class.java)
                    .apply { isAccessible = true }
                    .newInstance(if (prefixBytes != null) Arrays.copyOf(prefixBytes, prefixBytes.size) else null)
                // The put first stores a one-entry list. If another list already sat under that
                // prefix, the map is written again with the old entries followed by this one, so
                // keys that share a prefix keep their insertion order.
                val previous = primitives.put(prefix, Collections.unmodifiableList(list)) as List<*>?
                if (previous != null) {
                    val merged = ArrayList<Any?>()
                    merged.addAll(previous)
                    merged.add(entry)
                    primitives.put(prefix, Collections.unmodifiableList(merged))
                }
                // A second primary throws, but only after its entry has already been added to the
                // map.
                if (asPrimary) {
                    if (cache == null) {
                        cache = entry
                        return
                    }
                    throw IllegalStateException("you cannot set two primary primitives")
                }
                return
            }
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        throw IllegalStateException("addPrimitive cannot be called after build")
    }

    /**
     * Adds an existing object by its id to a dashboard, sending only dashboardId and objId, with
     * no title or folder.
     */
    suspend fun addObjectToDashboard(workspaceId: Long, orgId: Long?, objectId: Long, feedback: AskZiaSaveForm): ApiResult {
        val path = "/workspace/$workspaceId/askZia/addToDashboard"
        val payload = buildJsonObject {
            put("dashboardId", feedback.dashboardId)
            put("objId", JsonPrimitive(objectId))
        }
        val result = request(path, HttpMethod.POST, orgId, buildHeaders(orgId), mapOf("CONFIG" to payload))
        return mapError(result)
    }

    /**
     * Returns false and leaves any queued timeout alone when the callback has been collected.
     * Otherwise it removes the record's messages and then calls the callback's dismiss method with
     * the event code.
     */
    fun cancel(record: Any, event: Int): Boolean {
        val callback = (libraryMember(record, record.javaClass, "callback") as java.lang.ref.WeakReference<*>).get()
        if (callback != null) {
            (httpClient as Handler).removeCallbacksAndMessages(record)
            libraryMember(callback, snackbarCallbackType, "dismiss", event)
            return true
        }
        return false
    }

    /**
     * Fills the cached vector in place, so each returned vector is overwritten by the next call.
     * The cache is created once from initialVelocity's shape.
     */
    override fun getValueFromNanos(playTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (cache == null) {
            cache = initialVelocity.newVector()
        }
        val vector = cache as AnimationVector
        val size = vector.size
        for (i in 0 until size) {
            (cache as AnimationVector).set(
                i, (lock as Animations).get(i).getValueFromNanos(playTime, initialValue[i], targetValue[i], initialVelocity[i])
            )
        }
        return cache as AnimationVector
    }

    suspend fun getReportResponse(workspaceId: Long, orgId: Long?, objKey: String): ApiResult {
        val path = "/workspace/$workspaceId/zia/getReportResponse"
        // Sends the object key as the OBJKEY param and returns the reply parsed as a generic JSON
        // element.
        val result = request(path, HttpMethod.GET, orgId, buildHeaders(orgId), mapOf("OBJKEY" to objKey))
        return result.parseBody { getJson().decodeFromString(JsonElement.serializer(), it) }
    }

    /**
     * Depth-first post-order visit that adds each node after everything it depends on, so the
     * edges A to B and B to C give [C, B, A]. The visiting set holds only the current path, so
     * meeting a node already on that path means there is a cycle.
     */
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (!visiting.contains(node)) {
            visiting.add(node)
            @Suppress("UNCHECKED_CAST")
            val edges = (httpClient as androidx.collection.SimpleArrayMap<Any?, Any?>).get(node) as ArrayList<*>?
            if (edges != null) {
                val size = edges.size
                for (i in 0 until size) {
                    visit(edges[i], result, visiting)
                }
            }
            // The node leaves the path before it is added, which lets another branch that reaches
            // it later return early instead of reporting a cycle.
            visiting.remove(node)
            result.add(node)
            return
        }
        throw RuntimeException("This graph contains cyclic dependencies")
    }

    /**
     * Contacts are read from a top-level contacts key or from data.contacts, and if neither is
     * present the result is an empty list.
     */
    suspend fun getContacts(workspaceId: Long, orgId: Long?): ApiResult {
        val path = "/workspaces/$workspaceId/contacts"
        val result = request(path, HttpMethod.GET, orgId, buildHeaders(orgId))
        return result.parseBody {
            val json = getJson()
            val root = json.decodeFromString(JsonObject.serializer(), it)
            var contacts = root["contacts"]
            if (contacts == null) {
                val data = root["data"]
                contacts = if (data != null) data.jsonObject["contacts"] else null
            }
            if (contacts != null) {
                json.decodeFromJsonElement(com.zoho.zdcore.share.datamodals.ZDContactsList.serializer(), contacts).getContacts()
            } else {
                emptyList<Any?>()
            }
        }
    }

    suspend fun fetchSnippet(url: String): ApiResult {
        // Treats the url as absolute and sends no org header.
        val result = request(url, HttpMethod.GET, null, fullUrl = true)
        return result.parseBody {
            val snippet = getJson().decodeFromString(JsonElement.serializer(), it).jsonObject["snippet"]
            // A missing or null snippet gives an empty string instead of a failure.
            snippet?.jsonPrimitive?.contentOrNull ?: ""
        }
    }

    suspend fun getJwtInfo(mappedDeviceId: String?): Any? {
        // Matches with LIKE on the single bound argument. A null id binds SQL NULL, and NULL LIKE
        // never matches, so it finds no rows.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AppticsJwtInfo WHERE mappedDeviceId LIKE ?", 1)
        if (mappedDeviceId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, mappedDeviceId)
        }
        val signal = CancellationSignal()
        val db = lock as androidx.room.RoomDatabase
        val callable = DbTask(5, this, query)
        // Runs without a transaction, and the signal lets Room cancel the query if the coroutine
        // is cancelled.
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable)
    }

    /**
     * Velocity has its own cached vector, created from initialValue's shape, so it does not
     * overwrite the value vector.
     */
    override fun getVelocityFromNanos(playTime: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (httpClient == null) {
            httpClient = initialValue.newVector()
        }
        val vector = httpClient as AnimationVector
        val size = vector.size
        for (i in 0 until size) {
            (httpClient as AnimationVector).set(
                i, (lock as Animations).get(i).getVelocityFromNanos(playTime, initialValue[i], targetValue[i], initialVelocity[i])
            )
        }
        return httpClient as AnimationVector
    }

    /**
     * End velocity is cached in a third vector, so the three animation queries can be used
     * together without overwriting each other's results.
     */
    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (pending == null) {
            pending = initialVelocity.newVector()
        }
        val vector = pending as AnimationVector
        val size = vector.size
        for (i in 0 until size) {
            (pending as AnimationVector).set(
                i, (lock as Animations).get(i).getEndVelocity(initialValue[i], targetValue[i], initialVelocity[i])
            )
        }
        return pending as AnimationVector
    }

    suspend fun getQueries(workspaceId: Long, orgId: Long?, withoutConversation: Boolean): ApiResult {
        val path = (pending as String) + "/zia/workspaces/" + workspaceId + "/queries"
        // withoutConversation selects the config with isConvMode false, and otherwise the
        // conversational one is used.
        val config = (if (withoutConversation) httpClient else cache) as String
        val result = request(path, HttpMethod.GET, orgId, buildHeaders(orgId), mapOf("CONFIG" to config))
        return result.parseBody { getJson().decodeFromString(QueriesResponse.serializer(), it) }
    }

    suspend fun getReport(workspaceId: Long, orgId: Long?, reportId: String): ApiResult {
        val path = "/workspace/$workspaceId/reports/$reportId"
        // Uses POST with no params; only the report id in the path selects the report.
        val result = request(path, HttpMethod.POST, orgId, buildHeaders(orgId))
        return result.parseBody { getJson().decodeFromString(JsonObject.serializer(), it) }
    }

    /**
     * The comparison is by identity with the weakly held callback, so a null callback or a
     * collected referent is never current.
     */
    fun isCurrent(callback: Any?): Boolean {
        val current = cache
        return current != null && callback != null &&
            (libraryMember(current, current.javaClass, "callback") as java.lang.ref.WeakReference<*>).get() === callback
    }

    /**
     * Marks the current record as paused and drops its queued timeout. A record that is already
     * paused is left unchanged, so repeated calls have no further effect.
     */
    fun pauseTimeout(callback: Any?) {
        synchronized(lock) {
            if (isCurrent(callback)) {
                val current = cache!!
                if (!(libraryMember(current, current.javaClass, "paused") as Boolean)) {
                    current.javaClass.getDeclaredField("paused").apply { isAccessible = true }.setBoolean(current, true)
                    (httpClient as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    suspend fun createReport(workspaceId: Long, orgId: Long?, query: NlpQuery): ApiResult {
        val path = (pending as String) + "/zia/workspaces/" + workspaceId + "/reports"
        val builder = io.ktor.http.ParametersBuilder(6)
        val nlpText = getJson().encodeToString(NlpQuery.serializer(), query)
        // The CONFIG JSON is built by string concatenation around the serialized query, and
        // wmsSessionId is the current time in milliseconds written as a string.
        builder.append(
            "CONFIG",
            "{\"nlpText\": " + nlpText +
                ",\"accessPoint\":\"ziaExplorerView\",\"agenticFlowEnabled\":true,\"wmsSessionId\":\"" +
                System.currentTimeMillis() + "\"}"
        )
        val parameters = builder.build()
        val body = io.ktor.client.request.forms.FormDataContent(parameters).bytes()
        val contentType = io.ktor.http.ContentType.Application.FormUrlEncoded.toString()
        val result = request(path, HttpMethod.POST, orgId, buildHeaders(orgId), body = body, contentType = contentType)
        return result.parseBody { getJson().decodeFromString(NlpReportResponse.serializer(), it) }
    }

    companion object {
        @JvmField
        var instance: AskZiaRepository? = null

        @JvmStatic
        fun getInstance(): AskZiaRepository {
            // The lazily created shared instance uses the timeout-queue constructor, since 1 is
            // not 2.
            if (instance == null) instance = AskZiaRepository(1)
            return instance!!
        }
    }
}

/** material's SnackbarManager.Callback (package-private): the timeout records' callbacks are shown / dismissed through it. */
private val snackbarCallbackType: Class<*>
    get() = Class.forName("com.google.android.material.snackbar.SnackbarManager\$Callback")
