// Stand-in for the sign-in SDK's config reader (an outside sign-in service that no registry serves), which the tree's
// copy of the on-premise sign-in kit (SsoAuthImpl, OAuthFlow, ScopeTokenManager, MultiModeSuspendLambda) calls under
// the name ViewListParser. Plain stand-in: only the members those callers use. It reads the app's sign-in config, the
// one client (OAuthFlow) that SsoAuthImpl.initializeSSO fills with client id and secret, scopes, IAM URL and redirect
// URL, and hands that client out with its hosts mapped onto the local server through LocalServerSetting (unchanged
// while no local server is set). Licence and build checks stay where they are (ZDOnPremiseBuildValidation).
package unnamed

import android.content.Context
import com.zoho.accounts.zohoaccounts.LocalServerSetting

object ViewListParser {
    /**
     * Creates the app's sign-in client for [context] (SsoAuthImpl's lazily made SDK client) and makes it the one
     * that the kit's static readers (OAuthFlow.instance, ScopeTokenManager.appContext) use. initializeSSO fills in
     * its config afterwards.
     */
    @JvmStatic
    fun parse(context: Context): OAuthFlow {
        val appContext = context.applicationContext ?: context
        val client = OAuthFlow()
        client.context = appContext
        OAuthFlow.instance = client
        ScopeTokenManager.appContext = appContext
        return client
    }

    /** The app's sign-in client, made for [context] when none exists yet. */
    @JvmStatic
    fun getInstance(context: Context): OAuthFlow = forLocalServer(OAuthFlow.instance ?: parse(context))

    /** The sign-in config (client id and secret, scopes, redirect URL) that token requests send. */
    @JvmStatic
    fun getAuthConfig(context: Context): ZAuthConfig = getInstance(context)

    /** The client whose id, scopes, redirect URI and secret a sign-in or refresh request carries. */
    @JvmStatic
    fun clientFor(context: Context): OAuthFlow = getInstance(context)

    /** Maps the client's IAM and accounts hosts onto the local server; hosts not configured yet stay unset. */
    private fun forLocalServer(client: OAuthFlow): OAuthFlow {
        try {
            client.serverUrl = LocalServerSetting.transform(client.serverUrl)
        } catch (e: UninitializedPropertyAccessException) {
            // initializeSSO has not run yet: no IAM URL to map.
        }
        try {
            client.accountsServer = LocalServerSetting.transform(client.accountsServer)
        } catch (e: UninitializedPropertyAccessException) {
            // No sign-in has answered yet: no accounts server to map.
        }
        return client
    }
}

/** The redirect URI that the app registered for sign-in (the config's redirect URL). */
fun OAuthFlow.buildRedirectUri(): String = redirectUrl

/** The client secret as a form field carries it (URL-encoded, as ScopeTokenManager sends it). */
fun OAuthFlow.resolveClientSecret(): String = encodedClientSecret
