package unnamed

import org.json.JSONObject

/**
 * Reads of the sign-in server's token answers.
 */
object OAuthResponses {
    /**
     * The answer's lifetime in seconds. The server's "expires_in" is in milliseconds (AuthTokenManager adds it to
     * currentTimeMillis as it stands), so it is divided by 1000; a missing value gives 0.
     */
    @JvmStatic
    fun expiresIn(response: JSONObject): Long = response.optLong("expires_in") / 1000L
}
