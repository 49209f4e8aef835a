/*
 * Exchanges an account's stored refresh token for a scope-enhanced access token by posting to the
 * accounts token endpoint. getInstance must run first, because it stores the application context
 * that every other method dereferences. getAccessScopeToken checks that the account exists and
 * then, on the IO dispatcher and under a mutex, decides through isTokenExpired whether to call
 * getIamOAuth2.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

class ScopeTokenManager {
    companion object {
        @JvmField
        var instance: ScopeTokenManager? = null
        @JvmField
        var appContext: Context? = null

        /** The one token manager; the first call also keeps the application context that every method reads. */
        @JvmStatic
        fun getInstance(context: Context): ScopeTokenManager {
            // The context is kept only from the first call; later calls with another context do
            // not replace it.
            if (appContext == null) {
                appContext = context.applicationContext ?: context
            }
            // The manager is created on the first call and reused after that.
            return instance ?: ScopeTokenManager().also { instance = it }
        }

        @Throws(Exception::class)
        fun getIamOAuth2(accessJson: String): AccessToken {
            val config: ZAuthConfig = ViewListParser.getAuthConfig(appContext!!)
            val hashMap = HashMap<String, String>()
            hashMap["grant_type"] = "update_scopes_token"
            hashMap["client_id"] = ZAuthConfig.encodedClientId
            hashMap["client_secret"] = config.encodedClientSecret
            // The account must already have a stored token, or the !! throws.
            val iamOAuth2 = Account2.getInstance(appContext!!).findToken(accessJson)!!
            hashMap["refresh_token"] = iamOAuth2.token
            val client = VolleyQueue.getInstance(appContext!!)
            val url = NetworkUtils.accountsUrl(appContext!!) + "/oauth/v2/token/scopeenhance"
            // The fields are sent as a form post, and the reply is read as JSON.
            val response = client.postForm(url, hashMap, HashMap()).jsonResponse
            if (!response.has("access_token")) {
                // With no error field in the reply, the thrown Exception has an empty message.
                val error = if (response.has("error")) response.getString("error") else ""
                throw Exception(error)
            }
            val accessToken = response.getString("access_token")
            // expires_in is read as a long, together with the new access token.
            return AccessToken(accessToken, response.getLong("expires_in"))
        }
    }

    val tokenCache = HashMap<String, IamOAuth2Token>()
    val mutex = Mutex()

    // With forceSync, a token that expires within the next 7 minutes already counts as expired
    fun isTokenExpired(forceRefresh: Boolean,
                          forceSync: Boolean,
                          bookmark: IamOAuth2Token?): Boolean {
        // For example, when validUpto is now plus 300000 ms, forceSync gives 300000 − 420000 <
        // now, so the token is expired; without forceSync it is not expired.
        return forceRefresh || bookmark == null ||
                (bookmark.validUpto-(if (forceSync) 420000 else 0)) < System.currentTimeMillis()
    }

    internal suspend fun getAccessScopeToken(
        forceRefresh: Boolean, forceSync: Boolean,
        accessJson: String
    ):AccessToken{
        val config: ZAuthConfig = ViewListParser.getAuthConfig(appContext!!)
        // This is the value returned when no token is fetched: a null token, an expiry of -1 and
        // the nodata error code.
        var zdToken = AccessToken(null, -1L, IAMErrorCodes.nodata)
        val iamOAuth2BookmarkDao =
            Account2.getInstance(appContext!!)
        // Only an account known to the local store gets a token
        if (iamOAuth2BookmarkDao.findUser(accessJson) != null) {
            withContext(Dispatchers.IO) {
                // The lock makes the expiry check and the network request run one caller at a
                // time.
                mutex.withLock {
                    if (isTokenExpired(forceRefresh, forceSync, tokenCache[accessJson])) {
                        // Any exception from the request propagates out of this call.
                        zdToken = getIamOAuth2(accessJson)
                    }
                }
            }
        }
        return zdToken
    }
}
