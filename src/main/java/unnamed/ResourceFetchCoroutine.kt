package unnamed

import kotlinx.coroutines.withContext
import androidx.datastore.core.DataStore

/**
 * Common resource-fetching pattern:
 * 1. Load the cached resource info for [itemId] and check the session state
 * 2. Resolve the user info when [userId] is not -1
 * 3. Use the cached resource info when it is complete, else the freshly fetched one
 * 4. Load the token for the resource and run the caller-provided [action]
 * 5. On invalid data or attempt errors, refresh the resource cache
 * 6. On session expiry, retry once with a force-refreshed token
 */
suspend fun CrashConfig.fetchResource(
    itemId: Int,
    userId: Int,
    action: suspend (DataStore, String, ResourceInfo, UserInfo?) -> ApiResponse<*>
): ApiResponse<*> {
    // --- Step 1: Read cached entity and check the session ---
    val cachedInfo = withContext(crashMetrics.dispatcher) {
        crashMetrics.cachedResourceInfo(itemId)
    }
    // A missing cache entry fails with UNKNOWN_FAILURE before the session is checked.
    if (cachedInfo == null) {
        return ApiResponse<Nothing?>(null).apply {
            this.success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }
    }

    val sessionCheck = withContext(crashMetrics.dispatcher) {
        crashMetrics.checkSession()
    }
    // A failed session check is returned as is, so the caller sees its own status.
    if (!sessionCheck.success) {
        return sessionCheck
    }

    // --- Step 2: Extract user info (if caller identity matters) ---
    val userInfo: UserInfo?
    if (userId == -1) {
        // A userId of -1 means no user: no user check, null user info, and the default scope for
        // the token.
        userInfo = null
    } else {
        val loggers = loggerManager as DefaultLoggerManager
        val userCheck = loggers.checkUser(userId, false)
        // A failed user check is returned unchanged and no user info is loaded.
        if (!userCheck.success) {
            return userCheck
        }
        userInfo = withContext(loggers.dispatcher) {
            loadUserInfo(userId)
        }
    }

    // --- Step 3: Pick the resource info ---
    var resourceInfo = crashMetrics.fetchResourceInfo() ?: return ApiResponse<Nothing?>(null).apply {
        this.success = false
        setStatus(FailureReason.UNKNOWN_FAILURE)
    }
    // The cached info wins when all of its identifiers are set
    if (cachedInfo.resourceId != -1L && cachedInfo.ownerId != -1L && cachedInfo.userScope.isNotEmpty() &&
        cachedInfo.portalId != -1L && cachedInfo.accountId != -1L
    ) {
        // The fetch above must still succeed even when the cached info is chosen here.
        resourceInfo = cachedInfo
    }
    // Whichever info was chosen must resolve an account; otherwise fail before any token is
    // loaded.
    if (resourceInfo.account() == null) {
        return ApiResponse<Nothing?>(null).apply {
            this.success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }
    }

    // --- Step 4: Retrieve auth token ---
    val authToken = tokenStore.loadToken(
        if (userId != -1) resourceInfo.userScope else resourceInfo.defaultScope
    ) ?: return ApiResponse<Nothing?>(null).apply {
        success = false
        setStatus(FailureReason.UNKNOWN_FAILURE)
    }

    // --- Step 5: Execute caller action ---
    val response = action(dataStore, authToken, resourceInfo, userInfo)

    // --- Step 6: Handle non-session failures — refresh cache ---
    if (!response.success) {
        // Invalid data or attempt refreshes the cache, but the failed response is still returned.
        val status = response.status
        if (status == FailureReason.INVALID_DATA ||
            status == FailureReason.INVALID_ATTEMPT) {
            resourceCache.refresh()
        }
    }
    // Only SESSION_TOKEN_EXPIRED goes on to a retry; success and every other failure return here.
    if (response.success || response.status != FailureReason.SESSION_TOKEN_EXPIRED) return response

    // --- Step 7: Session expired — retry with forced token refresh ---
    val retryToken = tokenStore.loadToken(
        if (userId != -1) resourceInfo.userScope else resourceInfo.defaultScope,
        forceRefresh = true
    )
    // The action can run twice. The retry's result is returned with no cache refresh and no
    // further retry.
    if (retryToken != null) {
        return action(dataStore, retryToken, resourceInfo, userInfo)
    }
    // If the forced refresh yields no token, the expired status is replaced by UNKNOWN_FAILURE.
    return ApiResponse<Nothing?>(null).apply {
        this.success = false
        setStatus(FailureReason.UNKNOWN_FAILURE)
    }
}
