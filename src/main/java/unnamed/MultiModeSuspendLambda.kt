/*
 * Two suspend routines, each guarded by a mutex that another object owns. refreshScopes fetches an
 * enhanced token on the IO dispatcher while holding the manager's mutex. If a token comes back, it
 * builds the add-extra-scope URL and opens it in a new-task activity; otherwise it hands the
 * failure status to the dialog. handleUncaughtException lets every registered listener see the
 * throwable, then passes it to the previous default handler or kills the process.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Process
import com.zoho.accounts.externalframework.ChromeTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultiModeSuspendLambda {
    suspend fun refreshScopes(manager: ScopeTokenManager, context : Context, dialog : LifecycleCallback, scopes: kotlin.String, originalScopes: kotlin.String) {
        val mutex = manager.mutex
        // The lock covers only the token fetch and is released in finally even if the fetch
        // throws; the URL building below runs unlocked.
        mutex.lock()
        val oauthResult: AccessToken
        try{
            // ProxyCoroutine case 0 as the plain block at its one site (dispatcher rule): any exception from the fetch
            // becomes a token with a null value, -1 and general_error carrying the message.
            oauthResult = withContext(Dispatchers.IO) {
                try {
                    EnhancedTokenManager.fetchEnhancedToken(scopes)
                } catch (e: Exception) {
                    AccessToken(null, -1L, NetworkUtils.generalError(e.message ?: ""))
                }
            }
        }finally {
            mutex.unlock(null)
        }
        val token = oauthResult.token
        if (token != null) {
            val map = hashMapOf<String, String?>()
            map["enhance_token"] = token
            map["scope"] = originalScopes
            // On success the dialog is not bound; it is parked in OAuthFlow.pendingCallback
            // instead.
            OAuthFlow.pendingCallback = dialog
            // Throws if ScopeTokenManager.appContext has not been set.
            val appContext = ScopeTokenManager.appContext!!
            val config = ViewListParser.getInstance(appContext)
            var enhanceScopesUrl = NetworkUtils.accountsUrl(appContext).plus("/oauth/v2/token/addextrascope")
            val params = hashMapOf<String, String?>()
            params["client_id"] = OAuthFlow.encodedClientId
            params["redirect_uri"] = config.redirectUrl
            params["response_type"] = "update_scopes"
            params["logout"] = "true"
            if (map.isNotEmpty()) {
                // enhance_token and scope go in after the four fixed keys, so they would overwrite
                // any entry with the same name; the query ends up with client_id, redirect_uri,
                // response_type=update_scopes, logout=true, enhance_token and scope.
                params.putAll(map)
            }
            enhanceScopesUrl = NetworkUtils.appendQuery(Uri.parse(enhanceScopesUrl), params).toString()
            val intent = Intent(context, ChromeTabActivity::class.java)
            intent.putExtra("com.zoho.accounts.url", enhanceScopesUrl)
            intent.putExtra("com.zoho.accounts.color", Color.BLACK)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return
        }
            // Reached only when no token came back; the dialog receives whatever status the fetch
            // produced.
            dialog.bind(oauthResult.status)
    }

    suspend fun handleUncaughtException(cHandler : CrashHandler, t: Thread, th: Throwable) {
        val mutex = cHandler.mutex
        // Skips handling entirely while another invocation holds the lock.
        if(mutex.isLocked) { return }
        mutex.lock()
        try{
            for (it in cHandler.listeners) {
                it.handle(th)
            }
            val executor = cHandler.defaultHandler
            // A previous handler that is itself a CrashHandler is not called, so control never
            // loops back into this handling; in that case, or with no previous handler, the
            // process kills itself.
            if (executor != null && executor !is CrashHandler) {
                executor.uncaughtException(t, th)
            } else {
                Process.killProcess(Process.myPid())
            }
        }finally {
            mutex.unlock(null)
        }
    }
}
