package com.zoho.dashboards.zdapp.coil

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.Logging
import unnamed.SsoCallback
import unnamed.SsoError

/**
 * An OkHttp [Interceptor] that injects the OAuth token into outgoing requests
 * targeting the configured hosts.
 *
 * This interceptor bridges the asynchronous SSOKit token callback to a synchronous
 * token fetch, blocking the calling thread for up to [TOKEN_TIMEOUT_SECONDS] seconds.
 *
 * TOKEN INJECTION:
 * The OAuth token is placed in the `Authorization` header of each outgoing request.
 * Format: `Authorization: Vendor-oauthtoken <token>`
 *
 * A token is fetched for every matching request.
 *
 * DOMAIN SCOPING:
 * Only requests to the configured hosts have the OAuth token injected. Requests to other
 * domains are passed through without Authorization.
 */
class ZDOAuthInterceptor(
    private val getToken: (SsoCallback<String>) -> Unit
) : Interceptor {

    companion object {
        private const val LOG_TAG = "ZDOAuthInterceptor"

        /** Maximum time to wait for the async token callback before timing out. */
        private const val TOKEN_TIMEOUT_SECONDS = 10L

        /**
         * Host suffixes that require OAuth token injection.
         * A request to any other domain passes through without Authorization header.
         */
        private val ZOHO_HOST_SUFFIXES: List<String> = listOf(
            "dashboards.example",
            "cloud-in.example",
            "corp-site.example",
            "downloads.example"
        )
    }

    /**
     * Synchronously retrieves the OAuth token from SSOKit via [CountDownLatch].
     *
     * The token callback is asynchronous while the [Interceptor] API is synchronous.
     * The bridge is a [CountDownLatch] awaited with a 10-second timeout to prevent
     * indefinite blocking.
     *
     * @return The OAuth token string, or null if:
     *   - `onError` was called
     *   - [TOKEN_TIMEOUT_SECONDS] exceeded
     */
    private fun fetchTokenBlocking(): String? {
        val latch = CountDownLatch(1)
        // Written on the callback thread before countDown, so the value is visible once await
        // returns true.
        var resultToken: String? = null

        // If getToken calls back on the same thread, countDown runs before await, and await
        // returns at once.
        getToken(object : SsoCallback<String> {
            override fun onSuccess(data: String) {
                resultToken = data
                latch.countDown()
            }

            override fun onError(error: SsoError) {
                val log = Logging.logger
                log.tag(LOG_TAG)
                log.warn("OAuth token retrieval failed: $error")
                latch.countDown()
            }
        })

        // This blocks the calling OkHttp thread for up to 10 seconds. On timeout the request is
        // sent without an Authorization header.
        val completed = latch.await(TOKEN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        if (!completed) {
            val log = Logging.logger
            log.tag(LOG_TAG)
            log.warn("OAuth token retrieval timed out after ${TOKEN_TIMEOUT_SECONDS}s")
        }

        return resultToken
    }

    /**
     * Returns true if the host equals one of the suffixes or ends with "." plus a suffix,
     * so hosts that merely end with the same letters do not match.
     */
    private fun isZohoHost(host: String): Boolean =
        ZOHO_HOST_SUFFIXES.any { suffix ->
            host == suffix || host.endsWith(".$suffix")
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestUrl = originalRequest.url

        // Only inject the OAuth token for the configured hosts.
        val host = requestUrl.host
        // Hosts that do not match never trigger a token fetch, so they never block.
        if (!isZohoHost(host)) {
            return chain.proceed(originalRequest)
        }

        // Nothing is cached here, so each matching request waits on its own token callback.
        val token = fetchTokenBlocking()

        // Null covers both onError and a timeout. The request is still sent, and the server's
        // response is returned unchanged.
        if (token == null) {
            val log = Logging.logger
            log.tag(LOG_TAG)
            log.info("No OAuth token available — proceeding without Authorization header")
            // Proceed without Authorization header.
            return chain.proceed(originalRequest)
        }

        // Inject token in Authorization header.
        val authenticatedRequest = originalRequest.newBuilder()
            .header("Authorization", "Vendor-oauthtoken $token")
            .build()

        // header() replaces any Authorization header already on the request instead of adding a
        // second one.
        return chain.proceed(authenticatedRequest)
    }
}
