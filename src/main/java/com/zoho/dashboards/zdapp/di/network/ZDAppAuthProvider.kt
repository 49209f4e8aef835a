/*
 * Supplies the network layer with authentication data backed by the SSO kit: request headers,
 * OAuth tokens, host names, user state, URL transforms and sign-out. Most calls fetch the kit
 * chosen by the constructor's isOnPremise flag, while the cloud and on-premise signed-in
 * properties and the trust-manager setup ask for a specific kit. getAuthHeader builds device and
 * app headers, then suspends until the kit returns a token. configureOnPremiseCustomTrustManager
 * adds an OkHttp step to the Ktor engine config that installs a custom trust manager and a
 * hostname check tied to the last on-premise server URL.
 */
package com.zoho.dashboards.zdapp.di.network

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.auth.clearDataAndNotify
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseTrustManager
import com.zoho.dashboards.zdapp.launcher.resolveSystemTrustManager
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import unnamed.AuthProvider
import unnamed.Edition
import unnamed.GeoChartHelpers
import io.ktor.client.engine.okhttp.OkHttpConfig
import unnamed.Logs
import unnamed.SsoCallback
import unnamed.SsoError
import kotlin.text.removePrefix as dropPrefix
import kotlin.text.isBlank as isBlankText
import kotlinx.coroutines.launch as launchTask
import unnamed.matchesText
import kotlin.text.substringBefore as takeBefore
import io.ktor.client.HttpClientConfig

/**
 * buildType is read only during construction to compute productName. getOnPremiseHostFn defaults
 * to returning an empty string, and clearDispatcher runs the sign-out work.
 */
class ZDAppAuthProvider(
    private val context: Context,
    private val ssoKitProvider: ZDSSOKitProvider,
    private val isOnPremise: Boolean,
    private val appVersionName: String,
    private val appVersionCode: Int,
    buildType: Edition,
    private val getHostNameFn: (isAuth: Boolean) -> String,
    private val getZaDomainUrlFn: () -> String,
    private val getOnPremiseHostFn: () -> String = { "" },
    private val clearDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : AuthProvider {

    companion object {
        private const val LOG_TAG = "ZDAppAuthProvider"
        private fun emptyString() = ""

        /**
         * Sets a custom TLS trust manager on the given OkHttp client builder for on-premise usage.
         *
         * @param host           The on-premise server base URL.
         * @param sslContext     The SSL context to use for TLS.
         * @param trustManager   The trust manager to apply.
         * @param clientBuilder  The OkHttp client builder to configure.
         */
        private fun configureOkHttpClient(
            host: String,
            sslContext: SSLContext,
            trustManager: ZDOnPremiseTrustManager,
            clientBuilder: OkHttpClient.Builder
        ) {
            val customHost = host
                .dropPrefix("https://")
                .dropPrefix("http://")
                .takeBefore("/")
                .takeBefore(":")

            // The socket factory is paired with the same trust manager the SSL context was
            // initialised with. The !! throws if the context returns no factory.
            clientBuilder.sslSocketFactory(
                sslContext.socketFactory!!,
                trustManager
            )
            // Every TLS hostname check is decided by matchesHost against the host taken from the
            // server URL, replacing OkHttp's default verification.
            clientBuilder.hostnameVerifier { hostname, session -> matchesHost(customHost, hostname, session) }
        }

        // Chains the OkHttp setup after any builder block configured earlier.
        private fun configureTrustManagerLambda(
            host: String,
            sslContext: SSLContext,
            trustManager: ZDOnPremiseTrustManager,
            conf: OkHttpConfig,
        ) {
            // config {} keeps the earlier block and runs this one after it.
            conf.config {
                // Here this is the OkHttpClient.Builder being configured.
                configureOkHttpClient(host, sslContext, trustManager, this)
            }
        }

        /**
         * An empty host rejects every hostname. The SSL session is not consulted, so the result
         * depends only on matchesText.
         */
        private fun matchesHost(host: String, hostname: String, session: SSLSession?) =
            host.isNotEmpty() && hostname.matchesText(host)
    }

    // Computed once, at construction. The JVM name keeps the property getter from clashing with
    // the getProductName() function.
    @get:JvmName("productNameValue") val productName: String = resolveProductName(buildType)

    // Returns a new mutable map on each call so that getAuthHeader can add Authorization without
    // affecting earlier results.
    private fun buildSystemHeaders(): MutableMap<Any, Any> {
        // Read when the headers are built, so the value follows the current rotation. An undefined
        // orientation becomes "U".
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "P"
            Configuration.ORIENTATION_LANDSCAPE -> "L"
            else -> "U"
        }

        val deviceModel = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        val applicationBuild = Build.DISPLAY
        val manufacturer = Build.MANUFACTURER

        val headers = mutableMapOf<Any, Any>()
        headers["OS"] = "Android"
        headers["OS_V"] = androidVersion
        headers["PN"] = productName
        headers["PV"] = appVersionName
        headers["PV_CODE"] = appVersionCode
        headers["DM"] = deviceModel
        headers["O"] = orientation
        headers["SDK"] = sdkVersion
        headers["D_MAN"] = manufacturer
        headers["AB"] = applicationBuild
        headers["app-user-agent"] = "ZohoReports_iPad_v1.0"
        // The domain function is called anew for each header build.
        headers["report_host"] = getZaDomainUrlFn()

        // DC is added only when user details exist and carry a non-null location.
        val userDetails = ssoKitProvider.getSSOKit(isOnPremise).getUserDetails()
        userDetails?.location?.let { dc ->
            headers["DC"] = dc
        }
        return headers
    }

    private fun resolveProductName(buildType: Edition): String {
        return when (buildType) {
            Edition.ZA -> "ZA"
            Edition.ZAD -> "ZAD"
            Edition.ZD -> "ZD"
            Edition.MEAP -> "MEAP"
            Edition.MEAPD -> "MEAPD"
            // For white-label builds the installed app's label is appended, so a label "Reports"
            // gives "WL-ZA-Reports". If the package cannot be found, the result is just "WL".
            Edition.WL -> try {
                val pm = context.packageManager
                val ai = pm.getApplicationInfo(context.applicationInfo.packageName, 0)
                val applicationLabel = pm.getApplicationLabel(ai)
                "WL-ZA-$applicationLabel"
            } catch (e: PackageManager.NameNotFoundException) {
                GeoChartHelpers.logError(e, LOG_TAG, "White-label application package not found")
                "WL"
            }
        }
    }

    override fun checkSessionAndLogout(callback: (Boolean) -> Unit) {
        // The handler logs exceptions thrown by either launched task, so a failed clear does not
        // crash the app. In that case the callback is not invoked here.
        val exHandler = CoroutineExceptionHandler { _, exception ->
            Logs.logger.tag(LOG_TAG)
            Logs.logger.error("logout clear failed: ${exception.message}")
        }

        // A new scope is created on each call. The inner launch uses it too, so both tasks share
        // the dispatcher and exception handler.
        val scope = CoroutineScope(clearDispatcher + exHandler)

        scope.launchTask {
            ssoKitProvider.getSSOKit(isOnPremise).signOutUser(object : SsoCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    // The clear runs as a new task in the outer scope rather than
                    // inline in the SSO callback.
                    scope.launchTask {
                        val app = context.requireZDApp()
                        clearDataAndNotify(app, callback)
                    }
                }

                // When sign-out fails, no data is cleared and the caller receives false.
                override fun onError(error: SsoError) {
                    Logs.logger.tag(LOG_TAG)
                    Logs.logger.warn("Sign-out failed: $error")
                    callback(false)
                }
            })
        }
    }

    override fun configureOnPremiseCustomTrustManager(httpClientConfig: HttpClientConfig<OkHttpConfig>) {
        // This always reads the on-premise kit, whatever isOnPremise was set to.
        val lastOnPremiseUrl = ssoKitProvider.getSSOKit(isOnPremise = true).getServerBaseUrl()
        // Without a known server URL the engine config is left untouched, so the default system
        // trust and hostname checks stay in effect.
        if (lastOnPremiseUrl == null || lastOnPremiseUrl.isBlankText()) {
            Logs.logger.tag(LOG_TAG)
            Logs.logger.warn("No on-premise server URL known — skipping trust manager installation.")
            return
        }
        try {
            // The system trust manager is wrapped in the on-premise trust manager, and that
            // wrapper is what the SSL context and OkHttp both receive.
            val trustManager = resolveSystemTrustManager().let { tm -> ZDOnPremiseTrustManager(tm, true) }
            val sslContext = SSLContext.getInstance("TLS").also { ssl ->
                ssl.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            }
            // The engine config is replaced only after the SSL context is built, so an exception
            // above leaves the previous config in place.
            // engine {} runs the previous engine config first, then this block.
            httpClientConfig.engine {
                configureTrustManagerLambda(lastOnPremiseUrl, sslContext, trustManager, this)
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed, and the method returns normally.
            val msg = "Failed to configure on-premise Ktor SSL: ${e.message}"
            Logs.logger.tag(LOG_TAG)
            Logs.logger.warn(msg)
        }
    }

    override fun getAppDomain(): String {
        return getZaDomainUrlFn()
    }

    // The system headers are built before the token request, so they reflect the device state at
    // call time.
    override suspend fun getAuthHeader(): Map<Any, Any> {
        val headers = buildSystemHeaders()

        // Each callback path resumes exactly once. A token error or a null token still returns the
        // headers, only without Authorization.
        return suspendCoroutine { cont ->
            ssoKitProvider.getSSOKit(isOnPremise).getOAuthToken(object : SsoCallback<String?> {
                override fun onSuccess(data: String?) {
                    data?.let {
                        headers["Authorization"] = "Zoho-oauthtoken $it"
                    }
                    cont.resume(headers)
                }

                override fun onError(error: SsoError) {
                    Logs.logger.tag(LOG_TAG)
                    Logs.logger.warn("OAuth token retrieval failed: $error")
                    cont.resume(headers)
                }
            })
        }
    }

    override fun getHostName(isPublic: Boolean): String {
        // The flag is passed through unchanged to getHostNameFn.
        return getHostNameFn(isPublic)
    }

    override fun getMDMHeader(): Map<Any, Any> {
        val sdkHeaders = ssoKitProvider.getSSOKit(isOnPremise).getMDMHeaders()
        return sdkHeaders.toMap<Any, Any>()
    }

    fun getProductName(): String = productName

    override fun getUserAgent(): String {
        // For example, version "5.2" on Android 14 with model "X1" gives "ZohoAnalytics/5.2
        // (Android 14; X1)".
        return "ZohoAnalytics/" + appVersionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")"
    }

    override fun getUserEmail(): String {
        // Returns an empty string when there are no user details or the email is null.
        return ssoKitProvider.getSSOKit(isOnPremise).getUserDetails()?.email ?: emptyString()
    }

    // The cloud and on-premise properties check their own kit and ignore isOnPremise.
    // isUserSignedIn uses the configured one.
    override val isCloudUserSignedIn: Boolean get() {
        return ssoKitProvider.getSSOKit(isOnPremise = false).isUserSignedIn()
    }

    override val isOnPremiseUserSignedIn: Boolean get() {
        return ssoKitProvider.getSSOKit(isOnPremise = true).isUserSignedIn()
    }

    override val isUserSignedIn: Boolean get() {
        return ssoKitProvider.getSSOKit(isOnPremise).isUserSignedIn()
    }

    override fun lastOnPremiseHost(): String {
        return getOnPremiseHostFn()
    }

    override fun transformURL(url: String): String {
        val sdk = ssoKitProvider.getSSOKit(isOnPremise)
        // When the kit returns null, the original URL is passed back unchanged.
        return sdk.transformURL(url) ?: url
    }
}
