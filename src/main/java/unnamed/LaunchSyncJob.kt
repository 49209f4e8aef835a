/*
 * Handles launch-time token refresh and sync, and sends a single HTTP request. runLaunchSync sets
 * up the shared AuthTokenManager state, then works through one Mutex per account email. It either
 * notifies the listener on Main, or fetches on IO and hands the result to handleResult, which
 * records a timestamp on success before delivering on Main. runLaunchSyncIfNeeded runs runSync
 * under a caller-supplied lock only when launch is enabled, the device is online and the versions
 * changed, with a failure-count backoff. sendRequestWithHolder builds and executes a request, then
 * routes responses and non-cancellation exceptions to handler or onError.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK


suspend fun IAMOAuth2SDK.runLaunchSync(account : UserProfile, request: TokenRefreshReason, listener: AnimationRun) {

    // instance and tokenCache are created only when null, while tokenDatabase is reassigned on
    // every call.
    if (AuthTokenManager.instance == null) {
        AuthTokenManager.instance = AuthTokenManager(c)
    }
    AuthTokenManager.tokenDatabase = AccountsDatabase.getInstance(c)
    if (AuthTokenManager.tokenCache == null) {
        AuthTokenManager.tokenCache = HashMap()
    }
    val instance = AuthTokenManager.instance!!

    // 每个账号一把锁
    val lock = IAMOAuth2SDK.launchLocks.getOrPut(account.email) { Mutex() }

    // Calls for the same email wait here, so check-then-refresh runs one at a time per account,
    // while different emails proceed in parallel.
    lock.withLock {
        val shouldRefresh = instance.shouldRefreshToken(account, request)
        if (!shouldRefresh) {
            withContext(Dispatchers.Main, CoroutineHelpers.wrapTask(listener))
        } else {
            // 在 IO 调度器上获取结果
            val result = withContext(Dispatchers.IO, CoroutineHelpers.fetchTask(instance, account))
            handleResult(this@runLaunchSync, account, request, result, listener)
        }
    }
}


private suspend fun handleResult(appContainer: IAMOAuth2SDK, account : UserProfile, request: TokenRefreshReason, result : DeviceInfo, callback : AnimationRun) {
    // Only an OK result stores the timestamp, email and reason name, but failures are still
    // delivered below.
    if (result.c == ErrorCode.OK) {
        AccountsDatabase.getInstance(appContainer.c).saveToken(System.currentTimeMillis(), account.email, request.name)
    }
    withContext(Dispatchers.Main, CoroutineHelpers.deliverResult(appContainer, account, result, callback, request))
}


suspend fun runLaunchSyncIfNeeded(
    launchLock : Mutex,
    c: IAMOAuth2SDK,
    resolver: DeviceInfo,
    account: UserProfile,
    lockName : String
) {
    launchLock.withLock {
        // If either check fails, nothing runs and the lock is released.
        if(c.isLaunchEnabled(lockName) && isOnline(resolver)) {
            val appVer = c.c.appVersion()
            val savedAppVer = DataStore.getPrefs(c.c).getString(lockName + "_app_version", null)
            val ssoVer = c.c.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).getString(
                lockName + "_ssokit_version", null)
            // True when the stored app version differs from the current one (including null on
            // first run), or when the stored ssokit version is not the literal.
            val needSync = ((appVer != savedAppVer) || ("6.4.7-beta2" != ssoVer))

            if (needSync) {
                val launchFailCount = DataStore.getPrefs(c.c).getInt(lockName, 0)
                val launchFailedTime = c.c.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).getLong(lockName + "_launch_sync_start_time", -1L)

                if (launchFailCount >= 10) {
                    val ver =
                        DataStore.getPrefs(c.c).getString("ssokit_version", null) ?: DataStore.getPrefs(
                            c.c
                        ).getString(
                            lockName + "_ssokit_version", null
                        )
                    val bmlAppVersion = account.email + "_launch_sync_refresh"
                    val bmlVer = DataStore.getPrefs(c.c).getString(bmlAppVersion, null)
                    // Outdated only when neither the shared or per-lock version nor this account's
                    // marker matches.
                    val versionOutdated = !((ver == "6.4.7-beta2") || (bmlVer == "6.4.7-beta2"))
                    // 版本变化时立即重试，否则至少间隔一小时
                    if (versionOutdated || ((System.currentTimeMillis() - launchFailedTime) >= 3600000L)) {
                        if (versionOutdated) {
                            DataStore.put(c.c, bmlAppVersion, "6.4.7-beta2")
                        }

                        DataStore.reset(c.c, lockName, 0)
                        c.c.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).edit().putLong(
                            lockName + "_launch_sync_start_time", -1L
                        ).apply()

                        c.runSync(c.c, resolver, account)
                    }
                } else {
                    c.runSync(c.c, resolver, account)
                }
            }
        }
    }
}

/**
 * Reified R lets mapExceptionToError<R> receive the response type.
 */
internal suspend inline fun <reified R> sendRequestWithHolder(
    client: EncryptedApiClient,
    urlPath: String,
    connectTimeout: Long? = null,
    method: ContentType,
    headers: HashMap<String, String>?,
    params: Map<String, String?>?,
    rawBody: ByteArray? = null,
    onError: (ErrorResponse) -> Unit,
    handler: ResponseHandler<R>
) {
    try {
        // 1. 构建请求
        val (connectionTracker, requestUrl) = client.buildRequestUrl(
            urlPath = urlPath,
            connectTimeout = connectTimeout,
            headers = headers,
            compress = false,
            encrypt = false,
            persistentConnection = false,
            requestParams = params,
            originalRequestBody = rawBody,
            key = null,
            additionalSuffix = null
        )
        connectionTracker.progress.observe(CallbackExecutors.DIRECT) { handler.onProgress(it) }

        // 2. 执行请求并处理响应
        if (method == ContentType.BINARY) {
            connectionTracker.setContentType(ContentType.BINARY)
            val response = CustomRequest(connectionTracker, client.service).execute()
            client.handleResponse(response, handler, requestUrl, onError)
            return
        }
        connectionTracker.setContentType(ContentType.DEFAULT)
        val response = CustomRequest(connectionTracker, client.service).execute()
        client.handleResponse(response, handler, requestUrl, onError)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the generic catch and
        // reported as an error.
        throw e
    } catch (e: Exception) {
        // 3. 统一异常映射
        Timber.e(e.toString())
        Timber.d(e.stackTraceToString())
        // Failures reach the caller only through onError, never as a thrown exception.
        val errResp = client.mapExceptionToError<R>(e)
        onError(ErrorResponse(errResp))
    }
}
