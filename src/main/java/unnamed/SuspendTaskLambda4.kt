/*
 * Runs one of five suspendable tasks, chosen at construction: decoding an image request, decoding
 * and memory-caching an image result, building a JSON payload from session JWT data, emitting the
 * animator duration scale on each change signal, and exchanging an OAuth authorization code for
 * tokens. Each constructor sets caseIndex and stores its arguments in seven shared capture slots.
 * invoke calls create to copy those slots into a fresh instance, then calls invokeSuspend, which
 * dispatches on caseIndex. Before each call that may suspend, a body saves its live values in the
 * slots and sets stateLabel; on resumption stateLabel selects where to continue. Slot meanings
 * differ per case, so each case's constructor, body and create branch must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.ContentResolver
import android.database.ContentObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import coil.request.ImageRequest
import kotlinx.coroutines.flow.FlowCollector
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Extends SuspendLambda with arity 2, so the object is its own continuation: passing this to a
 * suspending call makes that call resume here through invokeSuspend.
 */
class SuspendTaskLambda4 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body, where 0 means not yet started. Any value a body has no
     * branch for raises an illegal-state failure.
     */
    var stateLabel = 0
    /**
     * Fixed by the chosen constructor and never changed. Any value above 3 selects the OAuth body.
     */
    val caseIndex: Int

    /** capture slot #1 */ var firstArg: Any? = null
    /** capture slot #2 */ var secondArg: Any? = null
    /** capture slot #3 */ var thirdArg: Any? = null
    /** capture slot #4 */ val fourthArg: Any?
    /** capture slot #5 */ val fifthArg: Any?
    /** capture slot #6 */ var sixthArg: Any? = null
    /** capture slot #7 */ var seventhArg: Any? = null

    /**
     * The first parameter is the receiver handed to create, and the second must be the caller's
     * Continuation. invoke never runs this instance's own state machine, only the fresh copy.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTaskLambda4).invokeSuspend(Result.success(Unit))

    /**
     * Runs on the first start and on every resumption. result carries the value or exception of
     * the call that suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        0 -> runCaseZero(result)
        1 -> runCaseOne(result)
        2 -> runCaseTwo(result)
        3 -> runCaseThree(result)
        else -> runCaseFour(result)
    }


    /**
     * Case 0: the three Ref.ObjectRef holders are read only when the body first runs, so decode
     * sees whatever elements they hold at that moment.
     */
    constructor(
        requestContext: RequestContext,
        outcomeRef: Ref.ObjectRef<*>,
        componentsRef: Ref.ObjectRef<*>,
        action: ImageRequest,
        data: Any?,
        sourceRef: Ref.ObjectRef<*>,
        listener: EmptyListener,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        sixthArg = requestContext
        firstArg = outcomeRef
        secondArg = componentsRef
        fourthArg = action
        seventhArg = data
        thirdArg = sourceRef
        fifthArg = listener
    }

    /**
     * Has two states. At 0 it passes this to RequestContext.decode and returns that value
     * directly, which is COROUTINE_SUSPENDED if decode suspends. At 1 it returns the value decode
     * later resumed with, rethrowing a failure through getOrThrow.
     */
    private fun runCaseZero(result: Result<Any?>): Any? {
        val outcome: Any?
        when (stateLabel) {
            0 -> {
                result.getOrThrow()
                stateLabel = 1
                outcome = RequestContext.decode(
                    sixthArg as RequestContext,
                    (firstArg as Ref.ObjectRef<*>).element as FetchOutcome?,
                    (secondArg as Ref.ObjectRef<*>).element as ComponentSet?,
                    fourthArg as ImageRequest,
                    seventhArg,
                    (thirdArg as Ref.ObjectRef<*>).element as ValueSource?,
                    fifthArg as EmptyListener,
                    this,
                )
            }
            1 -> outcome = result.getOrThrow()
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }
        return outcome
    }



    /**
     * Case 1: a null memoryKey disables the memory-cache write, and a null authService makes
     * ImageSuccess's last flag false.
     */
    constructor(
        requestContext: RequestContext,
        action: ImageRequest,
        data: Any?,
        valueSource: ValueSource,
        listener: EmptyListener,
        memoryKey: KeyWithExtras?,
        authService: AuthService?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 1
        sixthArg = requestContext
        fourthArg = action
        seventhArg = data
        firstArg = valueSource
        fifthArg = listener
        secondArg = memoryKey
        thirdArg = authService
    }

    /**
     * Runs RequestContext.execute, then writes the bitmap to the memory cache and wraps everything
     * in an ImageSuccess. This happens either on the same pass or after resuming at state 1.
     */
    private fun runCaseOne(result: Result<Any?>): Any? {
        val requestContext = sixthArg as RequestContext
        val memoryKey = secondArg as KeyWithExtras?
        val decoded: Any?
        when (stateLabel) {
            0 -> {
                result.getOrThrow()
                stateLabel = 1
                decoded = RequestContext.execute(
                    requestContext,
                    fourthArg as ImageRequest,
                    seventhArg,
                    firstArg as ValueSource,
                    fifthArg as EmptyListener,
                    this,
                )
                // Returning here defers the cache write until resumption at state 1, which then
                // uses the value execute delivered.
                if (decoded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> decoded = result.getOrThrow()
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val decodeResult = decoded as DecodeResult
        val cacheService = requestContext.cacheService
        var cached = false
        // A write needs four things: write policy enabled, a memory cache present, a non-null
        // memoryKey, and a BitmapDrawable with a bitmap. For example, a non-bitmap drawable fails
        // the check, so nothing is cached and the result carries no memory key.
        if ((fourthArg as ImageRequest).memoryPolicy.writeEnabled()) {
            val memoryCache = (cacheService.loader as LoaderImpl).memoryCache()
            if (memoryCache != null && memoryKey != null) {
                val bitmap = (decodeResult.drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    // The extras always hold is_sampled and hold disk_cache_key only when the
                    // decode produced one. The key is rebuilt with a copy of memoryKey's extras
                    // made by toMap.
                    val extras: MutableMap<String, Any> = LinkedHashMap()
                    extras["coil#is_sampled"] = decodeResult.isSampled
                    val diskCacheKey = decodeResult.diskCacheKey
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    (memoryCache as MemoryCacheImpl).strongCache.set(
                        KeyWithExtras(memoryKey.key, memoryKey.extras.toMap()),
                        bitmap,
                        extras.toMap(),
                    )
                    // Set only after the strong-cache write, so ImageSuccess reports memoryKey
                    // only when the bitmap really went into the cache.
                    cached = true
                }
            }
        }
        val authService = thirdArg as AuthService?
        ImageUtils.transformationConfigs
        return ImageSuccess(
            decodeResult.drawable,
            fourthArg as ImageRequest,
            decodeResult.dataSource,
            if (cached) memoryKey else null,
            decodeResult.diskCacheKey,
            decodeResult.isSampled,
            authService != null && authService.placeholderCached,
        )
    }


    /**
     * Case 2: only the helper and JWT info are given. saveRequestState and lookupUserIds fill the
     * other slots while the body runs.
     */
    constructor(
        helper: TokenRequestHelper,
        jwtInfo: SessionJwtInfo,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 2
        fourthArg = helper
        fifthArg = jwtInfo
    }

    /**
     * Labels 1 to 6 resume inside buildPayload, which reads result itself. A failed resume
     * therefore throws inside the try and becomes null like any other failure.
     */
    private fun runCaseTwo(result: Result<Any?>): Any? {
        when (stateLabel) {
            0 -> result.getOrThrow()
            1, 2, 3, 4, 5, 6 -> Unit
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Any failure while building the payload yields null
        return try {
            // COROUTINE_SUSPENDED passes through as a normal return value. Only exceptions are
            // mapped to null.
            buildPayload(result)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Labels form two parallel chains: 1, 2, 3 after an empty token and 4, 5, 6 after a session
     * token that fails to decrypt. In each chain a JwtTask runs first, then a ValueTask yielding
     * the uuid, then a per-id user lookup. Labels 3 and 6 both land in the else branch.
     */
    private fun buildPayload(result: Result<Any?>): Any? {
        when (stateLabel) {
            0 -> {
                val helper = fourthArg as TokenRequestHelper
                val info = fifthArg as SessionJwtInfo
                val payload = JSONObject()
                val context = helper.context
                val dispatcher = helper.dispatcher
                payload.put("appversionid", AppUtils.sdkInfo().appVersionId())
                payload.put("aaid", AppUtils.sdkInfo().aaid())
                val token = info.token
                val anonDeviceId = info.anonDeviceId
                // When info.token equals the empty string, JwtTask with 2 runs on the helper's
                // dispatcher. A null result from it ends the build with null (see requestUuid).
                if (token == "") {
                    val task = JwtTask(info, null, 2)
                    saveRequestState(helper, info, payload)
                    stateLabel = 1
                    val registered = AppUtils.switchContext(dispatcher, task, this)
                    if (registered === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return requestUuid(helper, info, payload, registered, 2, 16, 3)
                }
                // The session token sits in the JWT body
                val tokenBody = String(Base64.decode(info.token.split(".")[1], 0), Charsets.UTF_8)
                // A token with no second dot-separated segment, or a body without sessionToken,
                // throws here. runCaseTwo's catch turns that into null.
                val sessionToken = JSONObject(tokenBody).getString("sessionToken")
                val storedToken = AppUtils.decryptValue(context, sessionToken)
                // A null decryption sends the build down the second chain (JwtTask with 3,
                // ValueTask with 17) instead of adding sessionToken.
                if (storedToken == null) {
                    val task = JwtTask(info, null, 3)
                    saveRequestState(helper, info, payload)
                    stateLabel = 4
                    val registered = AppUtils.switchContext(dispatcher, task, this)
                    if (registered === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return requestUuid(helper, info, payload, registered, 5, 17, 6)
                }
                payload.put("sessionToken", AppUtils.encryptValue(context, storedToken))
                // With a device id, the payload carries deviceid, anondeviceid and time, and never
                // userids. Without one, the anonymous id is sent as deviceid.
                if (info.hasDeviceId) {
                    payload.put("deviceid", info.deviceId)
                    payload.put("anondeviceid", anonDeviceId)
                    payload.put("time", info.time)
                    return payload
                }
                payload.put("deviceid", anonDeviceId)
                // On this path every user id is copied unchecked, unlike the uuid path, which
                // looks each id up.
                if (!info.userIds.isEmpty()) {
                    val userIds = JSONArray()
                    for (userId in info.userIds) {
                        userIds.put(userId)
                    }
                    payload.put("userids", userIds)
                }
                return payload
            }
            // Resumes after the first JwtTask. The slots saved by saveRequestState are reloaded,
            // and the chain continues with its ValueTask step.
            1 -> return requestUuid(
                thirdArg as TokenRequestHelper,
                seventhArg as SessionJwtInfo,
                firstArg as JSONObject,
                result.getOrThrow(),
                2,
                16,
                3,
            )
            // Resumes after the ValueTask, whose result is the uuid that storeUuid encrypts into
            // the payload.
            2 -> return storeUuid(
                thirdArg as TokenRequestHelper,
                seventhArg as SessionJwtInfo,
                firstArg as JSONObject,
                result.getOrThrow(),
                3,
            )
            4 -> return requestUuid(
                thirdArg as TokenRequestHelper,
                seventhArg as SessionJwtInfo,
                firstArg as JSONObject,
                result.getOrThrow(),
                5,
                17,
                6,
            )
            5 -> return storeUuid(
                thirdArg as TokenRequestHelper,
                seventhArg as SessionJwtInfo,
                firstArg as JSONObject,
                result.getOrThrow(),
                6,
            )
            else -> {
                // Labels 3 and 6 resume mid-lookup. The id being checked, the iterator positioned
                // after it, the partial array and the payload all come back from the slots, and
                // the loop continues with the same label.
                val userId = secondArg as String
                val iterator = firstArg as Iterator<*>
                val userIds = sixthArg as JSONArray
                val payload = seventhArg as JSONObject
                val record = result.getOrThrow() as UserRecord?
                if (record != null && !record.isRemoved) {
                    userIds.put(userId)
                }
                return lookupUserIds(payload, userIds, iterator, stateLabel)
            }
        }
    }

    /**
     * The payload goes into both sixthArg and firstArg. Resumption at labels 1, 2, 4 and 5 reads
     * it from firstArg.
     */
    private fun saveRequestState(helper: TokenRequestHelper, info: SessionJwtInfo, payload: JSONObject) {
        thirdArg = helper
        seventhArg = info
        sixthArg = payload
        firstArg = payload
    }

    /**
     * Second step of both chains. A null JwtTask result stops the build with null. uuidLabel is
     * set before the ValueTask so a suspension resumes in the matching branch; for example, the
     * empty-token chain passes 2, 16 and 3.
     */
    private fun requestUuid(
        helper: TokenRequestHelper,
        info: SessionJwtInfo,
        payload: JSONObject,
        registered: Any?,
        uuidLabel: Int,
        taskKind: Int,
        lookupLabel: Int,
    ): Any? {
        if (registered == null) return null
        val task = ValueTask(2, null, taskKind)
        saveRequestState(helper, info, payload)
        stateLabel = uuidLabel
        val uuid = AppUtils.switchContext(helper.dispatcher, task, this)
        if (uuid === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return storeUuid(helper, info, payload, uuid, lookupLabel)
    }

    private fun storeUuid(
        helper: TokenRequestHelper,
        info: SessionJwtInfo,
        payload: JSONObject,
        uuid: Any?,
        lookupLabel: Int,
    ): Any? {
        // A null uuid ends the build with null. Otherwise the uuid is stored encrypted under
        // "uuid".
        val value = uuid as String? ?: return null
        payload.put("uuid", AppUtils.encryptValue(helper.context, value))
        val anonDeviceId = info.anonDeviceId
        if (info.hasDeviceId) {
            payload.put("deviceid", info.deviceId)
            payload.put("anondeviceid", anonDeviceId)
            payload.put("time", info.time)
        } else {
            payload.put("deviceid", anonDeviceId)
            if (!info.userIds.isEmpty()) {
                // Starts the lookup with an empty array; the label passed in (3 or 6) is where a
                // suspended lookup resumes.
                return lookupUserIds(payload, JSONArray(), info.userIds.iterator(), lookupLabel)
            }
        }
        return payload
    }

    // Keeps only the user ids whose stored record is present and not removed
    private fun lookupUserIds(payload: JSONObject, userIds: JSONArray, iterator: Iterator<*>, label: Int): Any? {
        // State is saved before each lookup because a suspended lookup re-enters through
        // buildPayload's else branch and must rebuild exactly this loop. Ids are checked one at a
        // time in iterator order; for example, ids a, b, c with b removed give userids [a, c].
        while (iterator.hasNext()) {
            val userId = iterator.next() as String
            val store = StoreProvider.userStore()
            thirdArg = payload
            seventhArg = payload
            sixthArg = userIds
            firstArg = iterator
            secondArg = userId
            stateLabel = label
            val record = AppUtils.switchContext(
                (store as UserStoreImpl).dispatcher,
                UserLookupTask(userId, null, 5),
                this,
            )
            if (record === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val found = record as UserRecord?
            if (found != null && !found.isRemoved) {
                userIds.put(userId)
            }
        }
        // If every record is missing or removed, the payload gets no userids key at all.
        if (userIds.length() > 0) {
            payload.put("userids", userIds)
        }
        return payload
    }

    /**
     * Case 3: the FlowCollector is not a constructor argument. create places the receiver in
     * seventhArg.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: Channel<*>,
        context: Context,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 3
        firstArg = resolver
        secondArg = uri
        thirdArg = observer
        fourthArg = channel
        fifthArg = context
    }

    /**
     * Registers the observer for the uri, emits the animator duration scale for each element
     * received from the channel, and unregisters the observer when the channel ends or any step
     * throws. Label 1 means waiting in hasNext, and label 2 means waiting in emit.
     */
    private fun runCaseThree(result: Result<Any?>): Any? {
        val observer = thirdArg as ContentObserver
        val resolver = firstArg as ContentResolver
        val reader: ChannelIterator<*>
        val collector: FlowCollector<Any?>
        when (stateLabel) {
            0 -> {
                result.getOrThrow()
                collector = seventhArg as FlowCollector<Any?>
                // With notifyForDescendants false, only changes to this exact uri are reported.
                resolver.registerContentObserver(secondArg as Uri, false, observer)
                // The later try does not cover this step, so a failure here must remove the
                // just-registered observer itself.
                reader = try {
                    (fourthArg as Channel<*>).iterator()
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
            }
            // On resumption, the iterator and collector come from the slots saved before
            // suspending.
            1, 2 -> {
                reader = sixthArg as ChannelIterator<*>
                collector = seventhArg as FlowCollector<Any?>
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            var hasNext: Any?
            if (stateLabel == 1) {
                hasNext = result.getOrThrow()
            } else {
                // After a completed emit (label 2), the loop continues by asking hasNext again. A
                // failed emit throws here and unregisters the observer.
                if (stateLabel == 2) {
                    result.getOrThrow()
                }
                seventhArg = collector
                sixthArg = reader
                stateLabel = 1
                // hasNext waits for an element or for the channel to close, and false ends the
                // loop.
                hasNext = suspend { reader.hasNext() }.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Emits the current animator duration scale on every change signal
            while (hasNext as Boolean) {
                // The element's value is discarded; it only triggers a fresh read.
                reader.next()
                val context = fifthArg as Context
                // Reads the value anew on each signal, using 1.0 when the setting is absent. Two
                // signals with no change between them emit the same value twice.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                seventhArg = collector
                sixthArg = reader
                stateLabel = 2
                // A suspended emit resumes at label 2, so collector and iterator are saved first
                // to rebuild the loop state.
                if (suspend { collector.emit(scale) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                seventhArg = collector
                sixthArg = reader
                stateLabel = 1
                hasNext = suspend { reader.hasNext() }.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        } catch (e: Throwable) {
            resolver.unregisterContentObserver(observer)
            throw e
        }
        // Normal end after the channel closes; the observer is unregistered once on either path.
        resolver.unregisterContentObserver(observer)
        return Unit
    }

    /**
     * Case 4: a null serverUrl makes the body use NetworkUtils.accountsUrl for the flow's context.
     */
    constructor(
        clientId: String,
        redirectUri: String,
        clientSecret: String,
        code: String,
        flow: OAuthFlow,
        serverUrl: String?,
        extraValue: String?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 4
        sixthArg = clientId
        firstArg = redirectUri
        secondArg = clientSecret
        thirdArg = code
        fourthArg = flow
        seventhArg = serverUrl
        fifthArg = extraValue
    }

    /**
     * Exchanges the code with a form POST and passes a successful result to DeferredActionRunner.
     * Server error codes and exceptions go to OAuthFlow.pendingCallback on the main dispatcher.
     * Label 1 resumes after an error-code callback, and label 2 after a general_error callback.
     */
    private fun runCaseFour(result: Result<Any?>): Any? {
        val serverUrl = seventhArg as String?
        val flow = fourthArg as OAuthFlow
        // Each branch either returns or yields the exception to report. Only exceptions caught at
        // labels 0 and 1 reach the reporting code below.
        val error: Exception = when (stateLabel) {
            0 -> {
                result.getOrThrow()
                try {
                    val params = HashMap<String, String?>()
                    params["client_id"] = sixthArg as String?
                    params["redirect_uri"] = firstArg as String?
                    params["client_secret"] = secondArg as String?
                    params["code"] = thirdArg as String?
                    params["grant_type"] = "authorization_code"
                    params["code_verifier"] = flow.codeVerifier
                    val context = flow.context
                    // For a serverUrl value S, the POST goes to S + "/oauth/v2/token".
                    val tokenUrl = (serverUrl ?: NetworkUtils.accountsUrl(context)) + "/oauth/v2/token"
                    val requester = VolleyQueue.getInstance(flow.context)
                    val response = requester.postForm(tokenUrl, params, HashMap()).jsonResponse
                    // Both tokens are required; a response with only one is handled as an error.
                    if (response.has("access_token") && response.has("refresh_token")) {
                        response.put("expires_in", OAuthResponses.expiresIn(response))
                        // OAuthFlow.instance!! throws NullPointerException when no instance
                        // exists. That exception is caught below and reported as general_error.
                        val scopes = OAuthFlow.instance!!.scopes
                        response.put("scopes", scopes)
                        val accessToken = response.getString("access_token")
                        val refreshToken = response.getString("refresh_token")
                        val expiresIn = response.getLong("expires_in")
                        val grantedScopes = response.getString("scopes")
                        // expires_in is treated as seconds. For example, 3600 gives an expiry
                        // 3,600,000 ms after now.
                        val expiry = expiresIn * 1000L + System.currentTimeMillis()
                        val tokenType = TokenType.ACCESS_TOKEN.typeName()
                        val token = IamOAuth2Token("", grantedScopes, accessToken, expiry, tokenType)
                        DeferredActionRunner(token, flow, refreshToken, seventhArg as String?, fifthArg as String?, 11).invoke()
                        return Unit
                    }
                    // The server's error string is mapped to a code. A response with neither both
                    // tokens nor an error field yields invalid_tokens_in_response.
                    val oauthError = if (response.has("error")) {
                        NetworkUtils.parseErrorCode(response.getString("error"))
                    } else {
                        IAMErrorCodes.invalid_tokens_in_response
                    }
                    // With no pending callback, the error code is dropped and the task ends
                    // normally. Label 1 is set before switching to the main dispatcher.
                    if (OAuthFlow.pendingCallback != null) {
                        val mainDispatcher = MainDispatcherHolder2.mainDispatcher
                        val callback: suspend CoroutineScope.() -> Unit = { OAuthFlow.pendingCallback?.bind(oauthError) }
                        stateLabel = 1
                        if (suspend { withContext(mainDispatcher, callback) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    return Unit
                } catch (e: Exception) {
                    e
                }
            }
            // A failure while delivering the error code becomes the exception reported as
            // general_error.
            1 -> try {
                result.getOrThrow()
                return Unit
            } catch (e: Exception) {
                e
            }
            // A failure while delivering general_error is rethrown to the caller rather than
            // reported again.
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Printed even when no callback is waiting.
        error.printStackTrace()
        if (OAuthFlow.pendingCallback == null) {
            return Unit
        }
        val mainDispatcher = MainDispatcherHolder2.mainDispatcher
        // The listener takes an error code: the exception goes with general_error as its trace.
        val callback: suspend CoroutineScope.() -> Unit = {
            OAuthFlow.pendingCallback?.bind(IAMErrorCodes.general_error.also { it.trace = error })
        }
        stateLabel = 2
        if (suspend { withContext(mainDispatcher, callback) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) !== COROUTINE_SUSPENDED) {
            return Unit
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Copies this instance's slots into a new one for the same caseIndex. The receiver value is
     * kept only by cases 2 and 3, in thirdArg and seventhArg respectively. A cast throws if a slot
     * no longer holds its constructor type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> SuspendTaskLambda4(
            sixthArg as RequestContext,
            firstArg as Ref.ObjectRef<*>,
            secondArg as Ref.ObjectRef<*>,
            fourthArg as ImageRequest,
            seventhArg,
            thirdArg as Ref.ObjectRef<*>,
            fifthArg as EmptyListener,
            completion as Continuation<Any?>,
        )

        1 -> SuspendTaskLambda4(
            sixthArg as RequestContext,
            fourthArg as ImageRequest,
            seventhArg,
            firstArg as ValueSource,
            fifthArg as EmptyListener,
            secondArg as KeyWithExtras?,
            thirdArg as AuthService?,
            completion as Continuation<Any?>,
        )

        2 -> SuspendTaskLambda4(
            fourthArg as TokenRequestHelper,
            fifthArg as SessionJwtInfo,
            completion as Continuation<Any?>,
        ).also { it.thirdArg = value }

        3 -> SuspendTaskLambda4(
            firstArg as ContentResolver,
            secondArg as Uri,
            thirdArg as ContentObserver,
            fourthArg as Channel<*>,
            fifthArg as Context,
            completion as Continuation<Any?>,
        ).also { it.seventhArg = value }

        else -> SuspendTaskLambda4(
            sixthArg as String,
            firstArg as String,
            secondArg as String,
            thirdArg as String,
            fourthArg as OAuthFlow,
            seventhArg as String?,
            fifthArg as String?,
            completion as Continuation<Any?>,
        )
    }

}
