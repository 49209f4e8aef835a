package unnamed

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * What [SsoAuthImpl.signOutUser]'s session check does with its outcome (kind 24): [target] is the
 * caller's callback. A session that no longer gives a token is signed out: the local user data is
 * cleared and [target] hears success. A session that still gives one is kept and [target] hears
 * why the sign-out did not happen (no network, or the session is still active).
 */
class SignOutCallback(
    @JvmField val type: Int,
    @JvmField val owner: SsoAuthImpl,
    @JvmField val target: SsoCallback<Boolean>,
) {
    /** The server no longer accepts the refresh token: the user is signed out here too. */
    fun logoutUser() {
        owner.getSdkClient().clearUserData()
        target.onSuccess(true)
    }

    /** The session is still usable (or the server could not be asked): the user stays signed in. */
    fun retainUser(networkError: Boolean) {
        target.onError(if (networkError) NoNetworkError else SsoException("Sign-out failed: the session is still active"))
    }
}

/**
 * The session check behind a sign-out: posts the refresh-token grant in [params] to the token
 * endpoint (under the token manager's lock, like its other refreshes) and reports to [callback] on
 * the main thread: a new access token keeps the user, an error answer signs the user out, an
 * unreachable server keeps the user with a network error.
 */
class SignOutCheck(
    private val tokenManager: ScopeTokenManager,
    private val callback: SignOutCallback,
    private val params: HashMap<String, String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = ScopeTokenManager.appContext!!
        val response = withContext(Dispatchers.IO) {
            tokenManager.mutex.withLock {
                VolleyQueue.getInstance(context).postForm(NetworkUtils.accountsUrl(context) + "/oauth/v2/token", params, HashMap())
            }
        }
        val json = response.jsonResponse
        when {
            !response.success || json == null -> callback.retainUser(true)
            json.has("access_token") -> callback.retainUser(false)
            else -> callback.logoutUser()
        }
    }
}
