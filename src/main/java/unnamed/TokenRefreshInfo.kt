/*
 * Record of a zuid, a token refresh reason and the last refresh time.
 */
package unnamed

public data class TokenRefreshInfo(
    @JvmField val zuid: String?,
    @JvmField val tokenRefreshReason: String?,
    @JvmField val lastTokenRefreshTime: Long,
)
