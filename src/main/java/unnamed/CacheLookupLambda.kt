package unnamed

import com.zoho.accounts.zohoaccounts.IAMErrorCodes as TokenStatus

class CacheLookupLambda(
    private val callback: LifecycleCallback?,
    private val cacheOwner: ScopeTokenManager,
    private val requestKey: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        callback?.release()

        val lock = cacheOwner.mutex
        // The lock covers only the cache read and refresh. The finally block releases it even when
        // refresh throws, and callbacks run after release.
        lock.lock()
        val result = try {
            val cached = cacheOwner.tokenCache[requestKey]
            if (cacheOwner.isTokenExpired(forceRefresh, false, cached)) {
                try {
                    ScopeTokenManager.getIamOAuth2(requestKey)
                } catch (e: Exception) {
                    // A failed refresh becomes a token-less result carrying an error type taken
                    // from the message.
                    AccessToken(null, -1L, errorTypeFromMessage(e.message))
                }
            } else {
                // Remaining lifetime in ms. For example, validUpto = now + 60000 gives 60000.
                AccessToken(cached!!.token, cached.validUpto - System.currentTimeMillis())
            }
        } finally {
            lock.unlock(null)
        }

        // A null result falls back to general_error.
        if (result?.token == null || result.status != TokenStatus.OK) {
            callback?.bind(result?.status ?: TokenStatus.general_error)
        } else {
            callback?.onAttach(result)
        }
    }
}

/**
 * The sign-in code a failed scope refresh names: getIamOAuth2 throws with the server's "error"
 * field as its message, which is a code's name; any other message is a general error.
 */
private fun errorTypeFromMessage(message: String?): TokenStatus =
    TokenStatus.entries.firstOrNull { it.name == message } ?: TokenStatus.general_error
