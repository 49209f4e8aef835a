/*
 * Brings a cached session record up to date in stages. If either key is empty, it registers the
 * record over the network, stores any returned tokens, clears both isStale and isPending, and
 * returns. Otherwise a stale record is re-sent using its primary key, then a pending one using its
 * secondary key. Each flag is cleared and saved only after its own request succeeds.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun refreshSession(
    service: SdkRequestConfig,
    useCache: Boolean,
    type: Int
): FetchResult {
    val cacheOperator = service.cacheOperator
    val appAnalytics = service.appAnalytics

    // A missing record fails the call with UNKNOWN_FAILURE.
    val mainRecord = CoroutineUtils.runOn(cacheOperator, AppticsDbQueryLambda(type, null, 1))
        ?: return FetchResult(null).apply {
            success = false
            setStatus(FetchError.UNKNOWN_FAILURE)
        }

    if (mainRecord.primaryKey.isEmpty() || mainRecord.secondaryKey.isEmpty()) {
        // Keys are missing: request them and store the returned tokens
        if (!CoroutineUtils.isNetworkAvailable(service.context))
            return FetchResult(null).apply {
                success = false
                setStatus(FetchError.UNKNOWN_FAILURE)
            }

        val primaryKey = mainRecord.primaryKey
        val batch = ComposeWidgets.loadDataAsync(appAnalytics, primaryKey, useCache)
            ?: return FetchResult(null).apply {
                success = false
                setStatus(FetchError.UNKNOWN_FAILURE)
            }

        // Taken before the request, so saved tokens carry the time the call started.
        val requestTime = System.currentTimeMillis()
        // An empty primary key passes 12 to fetchRecord and any other key passes 4; a failed
        // result is returned as is.
        val registerResult = if (mainRecord.primaryKey == "") {
            SdkRequestConfig.fetchRecord(service, mainRecord, batch, 12)
        } else {
            SdkRequestConfig.fetchRecord(service, mainRecord, batch, 4)
        }
        if (!registerResult.success) return registerResult

        val response = registerResult.response
        val token = response.optString("token")
        val anonToken = response.optString("anon_token")
        val tokenTime = response.optLong("time")
        val deviceId = response.optString("deviceid")
        // A returned token is saved directly; otherwise a deviceid plus a known primary key falls
        // back to the device record's token, if that record exists.
        if (token.isNotEmpty()) {
            ComposeWidgets.saveToken(appAnalytics, mainRecord.primaryKey, token, requestTime)
        } else if (deviceId.isNotEmpty() && primaryKey.isNotEmpty()) {
            val deviceRecord =
                CoroutineUtils.runOn(appAnalytics.cacheOperator, DeviceRecordQuery(primaryKey, null, 2))
            if (deviceRecord != null) {
                ComposeWidgets.saveToken(appAnalytics, mainRecord.primaryKey, deviceRecord.token, requestTime)
            }
        }

        // The anonymous token is written on the IO dispatcher only when it and a non-zero time
        // both came back.
        if (anonToken.isNotEmpty() && tokenTime != 0L) {
            withContext(
                Dispatchers.IO,
                AnonTokenUpdate(
                    appAnalytics,
                    mainRecord.primaryKey,
                    mainRecord.secondaryKey,
                    anonToken,
                    requestTime,
                    tokenTime,
                    null
                )
            )
        }

        mainRecord.isStale = false
        mainRecord.isPending = false
        CoroutineUtils.runOn(cacheOperator, AppticsDbCollector(mainRecord, null, 2))
        return registerResult
    }

    if (mainRecord.isStale) {
        val mainBatch = ComposeWidgets.loadDataAsync(appAnalytics, mainRecord.primaryKey, useCache)
            ?: return FetchResult(null).apply {
                success = false
                setStatus(FetchError.UNKNOWN_FAILURE)
            }

        val mainRequest = SdkRequestConfig.fetchRecord(service, mainRecord, mainBatch, 8)
        if (!mainRequest.success) return mainRequest

        mainRecord.isStale = false
        CoroutineUtils.runOn(cacheOperator, AppticsDbCollector(mainRecord, null, 3))
    }

    // With nothing pending, the call succeeds here.
    if (!mainRecord.isPending)
        return FetchResult(null).apply {
            success = true
            setStatus(FetchError.SUCCESS)
        }

    val mainBatch = ComposeWidgets.loadDataAsync(appAnalytics, mainRecord.secondaryKey, useCache)
        ?: return FetchResult(null).apply {
            success = false
            setStatus(FetchError.UNKNOWN_FAILURE)
        }

    // On failure the result is returned with isPending still set, so the next call retries.
    val secondRequestResult = withContext(Dispatchers.IO, ActionWrapper(service, mainRecord, mainBatch, null, 5))

    if (!secondRequestResult.success) return secondRequestResult

    mainRecord.isPending = false
    CoroutineUtils.runOn(cacheOperator, AppticsDbCollector(mainRecord, null, 4))

    return secondRequestResult
}
