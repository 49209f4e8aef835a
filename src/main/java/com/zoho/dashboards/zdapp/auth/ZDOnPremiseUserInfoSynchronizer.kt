/*
 * Fetches the signed-in on-premise user's profile from the server's /getuserdetails endpoint,
 * parses it into UserDetails and stores it in the on-premise session, and picks which user details
 * count as active. refresh() runs on the IO dispatcher: it checks sign-in, builds the request URL
 * from the resolved base URL (falling back to the SSO server URL), gathers auth headers, and calls
 * the injectable fetch lambda under a 30-second timeout. The default fetch switches to the main
 * dispatcher and turns the callback-based EncryptedApiClient.sendRequest into a suspending call.
 * That client is built from request dependencies whose encryption handler passes payloads and
 * responses through as plain UTF-8 text. resolveActiveUserDetailsAfterRefresh refreshes only when
 * an on-premise target has no stored zuid, then resolves details in a target-dependent order.
 */
package com.zoho.dashboards.zdapp.auth

import android.content.Context
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.Logger
import unnamed.UserDetails
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.di.network.ZDAppAlertHandler
import com.zoho.dashboards.zdapp.di.network.ZDAppAuthProvider
import com.zoho.dashboards.zdapp.di.network.ZDAppConfigProvider
import com.zoho.dashboards.zdapp.di.network.resolveBaseUrlForApplication
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppLogger
import unnamed.AuthContext
import unnamed.AuthContextDefaults
import unnamed.EncryptedApiClient
import unnamed.PayloadResult as EncryptedRequest
import unnamed.EncryptionHandler
import unnamed.ErrorHandler2
import unnamed.ErrorModal
import unnamed.Failure
import unnamed.FileAttachment
import unnamed.HttpMethod
import unnamed.InsightsSuccess
import unnamed.JsonCodec
import io.ktor.client.statement.HttpResponse
import com.zoho.zdcommon.dataModal.TargetType
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import io.ktor.client.statement.bodyAsText as bodyReader
import io.ktor.util.decodeBase64Bytes
import unnamed.logError
import java.net.URLDecoder

/**
 * ZDOnPremiseUserInfoSynchronizer owns the on-premise `/getuserdetails` synchronization flow.
 */
class ZDOnPremiseUserInfoSynchronizer(
    private val onPremiseSession: ZDOnPremiseSession,
    private val ssoKitProvider: ZDSSOKitProvider,
    private val context: Context? = null,
    private val resolveBaseUrl: () -> String? = { resolveOnPremiseBaseUrl(context, ssoKitProvider) },
    private val resolveRequestHeaders: suspend () -> Map<String, String> = {
        fetchOnPremiseRequestHeaders(context, ssoKitProvider)
    },
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val fetchUserInfoResponse: suspend (String, Map<String, String>) -> String? =
        { url, requestHeaders ->
            // A missing context and an empty response are both logged the same way.
            context?.let {
                // The application context is passed rather than the given one, so the fetch holds
                // no reference to an activity.
                fetchOnPremiseUserInfoResponse(
                    requestUrl = url,
                    context = it.applicationContext,
                    ssoKitProvider = ssoKitProvider,
                    explicitHeaders = requestHeaders
                )
            } ?: run {
                Logger.tag("ZDOnPremUserInfo")
                Logger.log("On-premise user details fetch skipped: missing Android context.")
                null
            }
        }
) {

    // Returns null when the user is signed out, the server URL is blank, the fetch times out or
    // yields null, or parsing fails; in those cases the session is left unchanged. Only a fully
    // parsed record is saved and returned.
    suspend fun refresh(): UserDetails? = withContext(ioDispatcher) {
        val sso = ssoKitProvider.getSSOKit(isOnPremise = true)
        if (!sso.isUserSignedIn()) {
            return@withContext null
        }

        // The SSO server URL is required even when resolveBaseUrl supplies another base; for
        // example " base/ " becomes "base", while a blank value ends the refresh with null.
        val serverBaseUrl = sso.getServerBaseUrl()
            ?.trim()
            ?.trimEnd('/')
            ?.ifBlank { null }
            ?: return@withContext null

        // A non-blank resolved base wins over the SSO server URL; trimming the trailing slash
        // keeps the join to one slash, so "base/" gives "base/getuserdetails".
        val resolvedBaseUrl = resolveBaseUrl()
            ?.trimEnd('/')
            ?.ifBlank { null }
            ?: serverBaseUrl
        val userDetailsUrl = "$resolvedBaseUrl/getuserdetails"
        // Headers are resolved before the timeout starts, so their time is not counted in the 30
        // seconds.
        val requestHeaders = resolveRequestHeaders()
        // withTimeoutOrNull cancels the fetch after 30,000 ms and yields null; a null body from
        // the fetch itself also ends the refresh with null.
        val response = withTimeoutOrNull(30_000L) {
            fetchUserInfoResponse(userDetailsUrl, requestHeaders)
        }
            ?: return@withContext null

        val userDetails = parseOnPremiseUserInfo(response) ?: return@withContext null
        onPremiseSession.saveUserInfo(userDetails)
        userDetails
    }
}

/**
 * Produces the on-premise auth headers as a String map, or an empty map when there is no context
 * or no base URL. Building the dependencies throws IllegalStateException when no app variant is
 * registered.
 */
internal suspend fun fetchOnPremiseRequestHeaders(
    context: Context?,
    ssoKitProvider: ZDSSOKitProvider
): Map<String, String> {
    val applicationContext = context?.applicationContext
    if (applicationContext == null) {
        AppLogger.tag(LOG_TAG).d("On-premise user details headers skipped: missing Android context.")
        return emptyMap()
    }

    val onPremiseBaseUrl = resolveOnPremiseBaseUrl(applicationContext, ssoKitProvider)
        ?: return emptyMap()
    // A single trailing slash is added back below, because the request dependencies expect the
    // server URL in "base/" form.
    val normalizedBaseUrl = onPremiseBaseUrl.trimEnd('/')

    return createOnPremiseRequestDependencies(applicationContext, ssoKitProvider, "$normalizedBaseUrl/")
        .authProvider
        .getAuthHeader()
        .entries
        .mapNotNull { (key, value) ->
            val headerKey = key as? String ?: return@mapNotNull null
            // Both keys and values are cast with as?, so any header entry whose key or value is
            // not a String is dropped instead of failing.
            val headerValue = value as? String ?: return@mapNotNull null
            headerKey to headerValue
        }
        .toMap()
}

private const val LOG_TAG = "ZDOnPremUserInfo"
private const val ON_PREMISE_USER_INFO_TIMEOUT_MS = 30_000L
private const val ON_PREMISE_USER_DETAILS_PATH = "/getuserdetails"

/**
 * Returns null when there is no context or the on-premise SSO server URL is blank; both are
 * checked before the registered domain is looked up. Otherwise a non-blank registered domain is
 * returned as is, and the trimmed server URL is the fallback.
 */
internal fun resolveOnPremiseBaseUrl(
    context: Context?,
    ssoKitProvider: ZDSSOKitProvider
): String? {
    val applicationContext = context?.applicationContext ?: return null
    val onPremiseServerBaseUrl = ssoKitProvider.getSSOKit(isOnPremise = true)
        .getServerBaseUrl()
        ?.trim()
        ?.takeIf { it.isNotBlank() }
        ?: return null
    val registeredDomain = resolveBaseUrlForApplication(
        context = applicationContext,
        ssoKitProvider = ssoKitProvider,
        targetType = TargetType.OnPremise,
    )

    return registeredDomain
        .takeIf { it.isNotBlank() }
        ?: onPremiseServerBaseUrl.trimEnd('/')
}

/**
 * Runs on the main dispatcher and builds a fresh network handler for each call. The request goes
 * to the trimmed URL, while the handler gets the base URL derived from it.
 */
suspend fun fetchOnPremiseUserInfoResponse(
    requestUrl: String,
    context: Context,
    ssoKitProvider: ZDSSOKitProvider,
    explicitHeaders: Map<String, String>
): String? = withContext(Dispatchers.Main) {
    // Derive the server base URL from the user details request URL.
    val trimmedRequestUrl = requestUrl.trimEnd('/')
    // For example "base/getuserdetails/" trims to "base/getuserdetails", loses the path to become
    // "base", and ends as "base/".
    val baseUrl = trimmedRequestUrl
        .removeSuffix(ON_PREMISE_USER_DETAILS_PATH)
        .trimEnd('/')
        .plus("/")

    val networkHandler = createOnPremiseNetworkHandler(
        context = context.applicationContext,
        ssoKitProvider = ssoKitProvider,
        serverUrl = baseUrl
    )

    // Suspends until sendRequest calls back; the cancellation handler only logs.
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            AppLogger.tag(LOG_TAG).d("On-premise user details fetch cancelled.")
        }

        // Sends a GET with a null body; the headers are copied into a new HashMap.
        networkHandler.sendRequest(
            trimmedRequestUrl,
            null,
            HttpMethod.GET,
            HashMap(explicitHeaders),
        ) { result ->
            val responseBody = when (result) {
                is InsightsSuccess -> extractOnPremiseUserInfoResponseBody(
                    compressedString = result.json,
                    data = result.data
                )

                is Failure -> {
                    // A Failure is logged with its error type and resolves to null; result types
                    // other than InsightsSuccess and Failure also resolve to null.
                    AppLogger.tag(LOG_TAG)
                        .d("On-premise user details fetch failed: ${result.errorType}")
                    null
                }

                else -> null
            }

            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed, so a late or repeated callback is ignored.
            if (continuation.isActive) {
                continuation.resume(responseBody)
            }
        }
    }
}

/**
 * Prefers a non-blank compressedString, then a non-blank data.toString(), else null; for example
 * ("", obj) returns obj's string form.
 */
fun extractOnPremiseUserInfoResponseBody(
    compressedString: String?,
    data: Any?
): String? {
    return compressedString
        ?.takeUnless { it.isBlank() }
        ?: data
            ?.toString()
            ?.takeUnless { it.isBlank() }
}

/**
 * Returns null when the JSON cannot be parsed or has no "user" object, and also when zuid, email
 * or display name ends up blank.
 */
fun parseOnPremiseUserInfo(jsonData: String): UserDetails? {
    val userData = runCatching {
        JsonCodec.Default.parseToJsonElement(jsonData)
            .jsonObject["user"]
            ?.jsonObject
    }.getOrNull() ?: return null

    // The URL-decoded displayname is used first, so "Jane+Doe" becomes "Jane Doe". If it is blank,
    // the decoded non-blank first and last names are joined with a space, so first "Ana" and an
    // empty last name give "Ana".
    val displayName = decodeUserInfoValue(userData["displayname"]?.jsonPrimitive?.contentOrNull.orEmpty())
        .ifBlank {
            listOf(
                userData["firstname"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                userData["lastname"]?.jsonPrimitive?.contentOrNull.orEmpty()
            )
                .map { decodeUserInfoValue(it) }
                .filter { it.isNotBlank() }
                .joinToString(" ")
        }
    // Only the first entry of the "emails" array is read.
    val email = userData["emails"]
        ?.jsonArray
        ?.firstOrNull()
        ?.jsonObject
        ?.get("email")
        ?.jsonPrimitive
        ?.contentOrNull
        .orEmpty()
        .trim()
    val zuid = userData["zuid"]
        ?.jsonPrimitive
        ?.contentOrNull
        .orEmpty()
        .trim()

    // profileURL is always set to an empty string; the display name is trimmed before it is
    // stored.
    return if (zuid.isBlank() || email.isBlank() || displayName.isBlank()) {
        null
    } else {
        UserDetails(
            zuid = zuid,
            email = email,
            fullName = displayName.trim(),
            profileURL = ""
        )
    }
}

/**
 * For an on-premise target the stored session record wins, then the on-premise SSO details, then
 * the cloud SSO details; every other target uses the reverse order.
 */
fun resolveActiveUserDetails(app: ZDAppHost): UserDetails? {
    val ssoKitProvider = app.ssoKitProvider
    if (app.environmentContract.targetType == TargetType.OnPremise) {
        return app.onPremiseSession.userInfo
            ?: ssoKitProvider.getSSOKit(isOnPremise = true).getUserDetails()
            ?: ssoKitProvider.getSSOKit(isOnPremise = false).getUserDetails()
    }
    return ssoKitProvider.getSSOKit(isOnPremise = false).getUserDetails()
        ?: ssoKitProvider.getSSOKit(isOnPremise = true).getUserDetails()
        ?: app.onPremiseSession.userInfo
}

/**
 * Refreshes only when the target is on-premise and the stored zuid is null or blank. Cancellation
 * is rethrown so coroutine cancellation still propagates, while other exceptions are logged and
 * resolution falls back to whatever details exist.
 */
suspend fun resolveActiveUserDetailsAfterRefresh(app: ZDAppHost): UserDetails? {
    if (app.environmentContract.targetType == TargetType.OnPremise &&
        app.onPremiseSession.userInfo?.zuid.isNullOrBlank()
    ) {
        try {
            app.refreshOnPremiseUserInfo()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            logError(
                e = error,
                tag = LOG_TAG,
                message = "On-premise profile refresh failed before identity resolution"
            )
        }
    }
    return resolveActiveUserDetails(app)
}

/**
 * URLDecoder rejects malformed escapes such as a lone "%"; any throwable returns the raw value
 * unchanged.
 */
private fun decodeUserInfoValue(value: String): String {
    return try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: Throwable) {
        value
    }
}

private fun createOnPremiseNetworkHandler(
    context: Context,
    ssoKitProvider: ZDSSOKitProvider,
    serverUrl: String
): EncryptedApiClient {
    val dependencies = createOnPremiseRequestDependencies(context, ssoKitProvider, serverUrl)
    return EncryptedApiClient(dependencies.kmpService, false)
}

/**
 * A failed package lookup yields an empty version name and version code 0. With no registered app
 * variant this throws IllegalStateException through error().
 */
private fun createOnPremiseRequestDependencies(
    context: Context,
    ssoKitProvider: ZDSSOKitProvider,
    serverUrl: String
): OnPremiseRequestDependencies {
    val packageInfo = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Throwable) {
        null
    }
    val appVersionName = packageInfo?.versionName.orEmpty()
    val versionCode = packageInfo?.versionCode ?: 0

    val currentAppVariant = ZDAppDataServicesRegistrar.currentAppVariant
    return currentAppVariant?.let { variant ->
        // Every host lookup of this provider resolves to the on-premise server URL.
        val onPremiseAuthProvider = ZDAppAuthProvider(
            context = context,
            ssoKitProvider = ssoKitProvider,
            isOnPremise = true,
            appVersionName = appVersionName,
            appVersionCode = versionCode,
            buildType = variant,
            { _ -> serverUrl },
            { serverUrl },
            { serverUrl },
        )
        // The same auth provider is exposed directly and through the AuthContext used by the
        // network client.
        OnPremiseRequestDependencies(
            authProvider = onPremiseAuthProvider,
            kmpService = object : AuthContext {
                override val authProvider: ZDAppAuthProvider = onPremiseAuthProvider
                override val configProvider: ZDAppConfigProvider = ZDAppConfigProvider(context)
                // Responses are read as UTF-8 text; the Base64 variant decodes that text to bytes.
                // encryptPayload calls onComplete at once with the URL and body marked unencrypted
                // and an empty header map.
                override val encryptionHandler: EncryptionHandler = object : EncryptionHandler {
                    override suspend fun decryptResponse(
                        networkResponse: HttpResponse,
                        iAMCryptConfig: Any?
                    ): String = networkResponse.bodyReader(Charsets.UTF_8)

                    override suspend fun decryptBase64Response(
                        networkResponse: HttpResponse,
                        iAMCryptConfig: Any?
                    ): ByteArray = networkResponse.bodyReader(Charsets.UTF_8).decodeBase64Bytes()

                    override fun encryptPayload(
                        url: String,
                        body: ByteArray?,
                        orgId: Long?,
                        zdFileAttachment: FileAttachment?,
                        isPublicUrl: Boolean,
                        onComplete: (EncryptedRequest) -> Unit
                    ) {
                        onComplete(
                            EncryptedRequest(
                                url = url,
                                isEncrypted = false,
                                body = body,
                                headers = hashMapOf(),
                                null
                            )
                        )
                    }
                }
                override val alertHandler: ZDAppAlertHandler = ZDAppAlertHandler()
                // Timeouts are reported to the completion as false, and global errors are ignored.
                override val errorHandler: ErrorHandler2 = object : ErrorHandler2 {
                    override fun handleTimeOutError(completion: (Boolean) -> Unit) {
                        completion(false)
                    }

                    override fun handleErrorGlobally(errorMessage: ErrorModal) = Unit
                }

                // The host name and product domain both come from the on-premise auth provider.
                override fun getHostName(isCrossDBAvailable: Boolean): String =
                    authProvider.getHostName(isCrossDBAvailable)

                override fun isNightMode(): Boolean = false
                override fun getProductDomain(): String = authProvider.getAppDomain()
                override fun getCommonHeaders(headersMap: Map<String, String>): Map<Any, Any> =
                    AuthContextDefaults.getCommonHeaders(headersMap)

                // Service headers are built by AuthContextDefaults with this context passed in.
                override suspend fun getServiceHeaders(headersMap: Map<String, String>): Map<Any, Any> =
                    AuthContextDefaults.getServiceHeaders(this, headersMap)
            }
        )
    } ?: error("On-premise user info refresh requires registered app services")
}
