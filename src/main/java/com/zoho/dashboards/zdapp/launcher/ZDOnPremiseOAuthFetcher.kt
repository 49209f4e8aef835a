package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.di.network.recordOnPremiseServerBuildNumber
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ApiResult
import unnamed.ApiUnit
import unnamed.Edition
import unnamed.ErrorResult
import unnamed.Logger
import unnamed.SuccessResult

/** Log tag used for OAuth fetch failures. */
private const val LOG_TAG_OAUTH = "ZDOnPremiseOAuthFetcher"

private const val LOG_TAG_BUILD = "ZDOnPremiseBuildValidation"

/** `getBuildDetails` — version/compatibility payload for on-premise validation. */
private const val ON_PREMISE_BUILD_DETAILS_PATH = "/zd/zrop/getBuildDetails"

/** OAuth client-details endpoint for the Dashboards app. */
private const val ON_PREMISE_CLIENT_DETAILS_PATH = "/zd/zrop/getOAuthDetails?isDashboardsApp=true"

/**
 * Fetches the on-premise build-details JSON.
 *
 * Returns:
 *  - [SuccessResult] with [ZDOnPremiseBuildDetails]
 *  - [ErrorResult] for invalid URLs, transport and schema errors
 * Cancellation is rethrown.
 */
private suspend fun fetchOnPremiseBuildDetails(
    serverUrl: String,
    allowUntrustedSsl: Boolean,
): ApiResult = withContext(Dispatchers.IO) {
    try {
        // URI throws URISyntaxException on malformed input, which the generic catch turns into
        // ErrorResult. A URL without a host, such as a relative path, yields null instead.
        val host = URI(serverUrl).host
            ?: return@withContext ErrorResult(IllegalArgumentException("Invalid on-premise server URL: $serverUrl"))
        val client = buildOnPremiseOkHttpClient(host, allowUntrustedSsl)
        val request = Request.Builder()
            .url("$serverUrl$ON_PREMISE_BUILD_DETAILS_PATH")
            .get()
            .build()
        executeBuildDetailsRequest(client, request)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only e.message is logged, not the stack trace.
        val sanitized = "On-premise build-details fetch failed: ${e.message}"
        Logger.tag(LOG_TAG_BUILD)
        Logger.log(sanitized)
        ErrorResult(e)
    }
}

/** Executes one build-details request and maps HTTP/body/schema outcomes into [ApiResult]. */
private fun executeBuildDetailsRequest(
    client: OkHttpClient,
    request: Request,
): ApiResult {
    client.newCall(request).execute().use { response ->
        val responseBody = response.body?.string().orEmpty()
        // On non-2xx status the body is discarded and only the HTTP code is reported.
        if (!response.isSuccessful) {
            return ErrorResult(ZDOnPremiseServerErrorException(response.code))
        }
        // A null parse result means the body did not match the expected schema, including an empty
        // body.
        val buildDetails = parseOnPremiseBuildDetails(responseBody)
            ?: return ErrorResult(ZDOnPremiseInvalidServerResponseException())
        return SuccessResult(buildDetails)
    }
}

/**
 * Fetches the raw on-premise OAuth payload using an OkHttp client built for the server host.
 *
 * Returns:
 *  - [SuccessResult] with a non-blank body for 2xx responses
 *  - [ErrorResult] for invalid URLs, transport errors, non-2xx responses or a blank body
 * Cancellation is rethrown.
 */
suspend fun fetchOnPremiseOAuthResponse(
    serverUrl: String,
    allowUntrustedSsl: Boolean = false,
): ApiResult = withContext(Dispatchers.IO) {
    try {
        val host = URI(serverUrl).host
            ?: return@withContext ErrorResult(IllegalArgumentException("Invalid on-premise server URL: $serverUrl"))
        val client = buildOnPremiseOkHttpClient(host, allowUntrustedSsl)

        val request = Request.Builder()
            .url("$serverUrl$ON_PREMISE_CLIENT_DETAILS_PATH")
            .get()
            .build()

        // use closes the response on every branch; the if/else value becomes the lambda result.
        client.newCall(request).execute().use { response ->
            val responseBody = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                ErrorResult(ZDOnPremiseServerErrorException(response.code))
            } else if (responseBody.isBlank()) {
                ErrorResult(ZDOnPremiseInvalidServerResponseException())
            } else {
                SuccessResult(responseBody)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val sanitized = "On-premise OAuth fetch failed: ${e.message}"
        Logger.tag(LOG_TAG_OAUTH)
        Logger.log(sanitized)
        ErrorResult(e)
    }
}

/**
 * Fetches on-premise build metadata first, validates compatibility, and only then fetches the OAuth payload.
 *
 * Flow:
 *  1. `getBuildDetails`
 *  2. build compatibility checks
 *  3. on success only: call `getOAuthDetails?isDashboardsApp=true`
 */
suspend fun fetchValidatedOnPremiseOAuthResponse(
    serverUrl: String,
    appVariant: Edition,
    appVersionName: String,
    allowUntrustedSsl: Boolean = false,
): ApiResult {
    // The OAuth endpoint is never called unless build details were fetched and passed validation.
    when (val buildDetails = fetchOnPremiseBuildDetails(serverUrl, allowUntrustedSsl)) {
        is SuccessResult -> {
            val validationFailure = validateOnPremiseBuildDetails(
                details = buildDetails.value as ZDOnPremiseBuildDetails,
                appVariant = appVariant,
                appVersionName = appVersionName,
            )
            if (validationFailure != null) {
                return ErrorResult(validationFailure)
            }
            // Record the server build number before fetching the OAuth payload.
            recordOnPremiseServerBuildNumber((buildDetails.value as ZDOnPremiseBuildDetails).buildNumber)
        }
        is ErrorResult -> return ErrorResult(buildDetails.throwable)
        // ApiUnit is passed through and the OAuth fetch is skipped.
        ApiUnit -> return ApiUnit
    }

    // This builds a new client and repeats the host check instead of reusing the first request's
    // client.
    return fetchOnPremiseOAuthResponse(serverUrl, allowUntrustedSsl)
}
