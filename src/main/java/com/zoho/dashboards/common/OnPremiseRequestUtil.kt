/*
 * Decides whether an on-premise server can be used by the app, and checks host and port text typed
 * for one. buildValidation fetches the server's build details, then on the current activity's UI
 * thread runs a fixed chain of checks: request error, expired license, product or build-type
 * match, minimum build, then API version. At the first failure it shows an alert and reports
 * through returnBlock; if every check passes it reports success. It also writes the server's build
 * number into the companion's shared buildNumber, which isFeatureSupported reads, so that check
 * only means something after a response has been parsed. checkIfTrustedUrl probes a URL's
 * certificate in a throwaway WebView and reports once through UrlTrustCallBack; showConsentDialog
 * then asks the user.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.zoho.dashboards.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

import org.json.JSONObject

class OnPremiseRequestUtil {
    /**
     * Opens a GET connection with a 3.5 s connect timeout and a 30 s read timeout, connects, then
     * always disconnects. The response code is never read, so any answer from the server counts as
     * success; only a thrown exception marks the host unreachable in isURLReachable.
     */
    @Throws(IOException::class)
    private fun executeReq(urlObject: URL) {
        (urlObject.openConnection() as? HttpURLConnection)?.let {
            it.readTimeout = 30000
            it.connectTimeout = 3500
            it.requestMethod = "GET"
            it.doInput = true
            try {
                it.connect()
            } finally {
                it.disconnect()
            }
        }
    }

    /**
     * returnBlock reports (result, errorResult). It is (false, false) after a request error,
     * (false, true) after a server or compatibility failure, and (true, false) when all checks
     * pass. onActionTap and onNetworkError run only when the user taps the alert, while
     * returnBlock is called as soon as the alert is shown.
     */
    fun buildValidation(
        host: String,
        onActionTap: () -> Unit,
        onNetworkError: () -> Unit,
        onlogoutTap: (() -> Unit)? = null,
        returnBlock: (result: Boolean, errorResult: Boolean) -> Unit
    ) {
        val urlString = "${host}/zd/zrop/getBuildDetails"

        // productName and minBuild below come from the app's own build type: 1 for the Plus
        // variant, 0 otherwise. minBuild is compared with the server's buildtype, and productName
        // with its productname.
        NetworkHandler().sendOnPremiseRequestWith(urlString, HTTPMethod.GET) { json, _, type ->
            val (productName, minBuild) = if (AppProperties.buildType.isAnalyticsPlus()) {
                listOf<Any>("Sample Insight Suite", 1)
            } else {
                listOf("Sample Insight", 0)
            }
            val expectMinBuild = AppProperties.buildType.isAnalyticsPlus()
            val appVersion = (AppDelegate.buildConfig.versionName)
            // Keeps the first three characters of versionName as a number, e.g. "5.4.2" gives
            // "5.4", which is 5.4. versionName must have at least three characters for substring
            // to succeed.
            val curAppVersion = appVersion.substring(IntRange(0, 2)).toDoubleOrNull() ?: 0.0
            // With no current activity the callback returns without calling returnBlock, so the
            // caller gets no answer.
            val activity = AppDelegate.currentActivity ?: return@sendOnPremiseRequestWith
            // Local so it can capture activity, the callbacks and the two derived values; it is
            // run through runOnUiThread below because it shows dialogs.
            fun handleBuildValidation(
                json: JSONObject?,
                type: ErrorType
            ) {
                if (type != ErrorType.None) {
                    when (type) {
                        ErrorType.NoNetworkConnection -> DialogUtils.showOnPremiseAlertView(
                            activity,
                            activity.getString(R.string.dashboards_noInternetConnection_title),
                            activity.getString(R.string.dashboards_noInternetConnection_message)
                        ) {
                            onNetworkError.invoke()
                        }

                        ErrorType.HostNotFound -> DialogUtils.showOnPremiseAlertView(
                            activity,
                            activity.getString(R.string.loginView_unknownHost_text),
                            activity.getString(R.string.loginView_hostNotFoundMessage)
                        ) {
                            onNetworkError.invoke()
                        }

                        else -> DialogUtils.showOnPremiseAlertView(
                            activity,
                            activity.getString(R.string.loginView_connectionError),
                            activity.getString(R.string.loginView_unableToFetchServerDetails)
                        ) {
                            onNetworkError.invoke()
                        }
                    }
                    // Called right after showing the alert, not when it is tapped.
                    returnBlock.invoke(false, false)
                    return
                }

                //region validate the received json
                val jsonResult = JSONObject(json?.toString() ?: "").optJSONObject("response")
                // Written to the shared companion field before any check, so it holds this
                // server's value even when validation later fails.
                buildNumber = jsonResult?.optString("buildnumber") ?: ""
                val serverName = jsonResult?.optString("productname") ?: ""
                // Whether buildtype is present decides which compatibility check runs below: a
                // numeric match with minBuild, or a product-name match.
                val buildType = if (jsonResult?.has("buildtype") == true) jsonResult.getInt("buildtype") else null
                val appVersion = jsonResult?.optString("appversion") ?: ""
                val dashboardsApiVersion = jsonResult?.optString("dashboardsappversion") ?: ""
                // Despite its name, isTrial holds the license's IS_EXPIRED flag; a missing
                // licenseDetails object or key gives false.
                val isTrial = jsonResult?.optJSONObject("licenseDetails")
                    ?.let {
                        val isExpired = it.optBoolean("IS_EXPIRED")
                        isExpired
                    } ?: false

                if (isTrial) {

                    // The logout callback handles the tap when one is given; otherwise onActionTap
                    // does.
                    DialogUtils.showOnPremiseAlertView(
                        context = activity,
                        title = activity.getString(R.string.loginView_licenseError),
                        message = activity.getString(R.string.loginView_licenseExpired_message),
                        onActionTap = onlogoutTap ?: onActionTap
                    )
                    returnBlock.invoke(
                        false,
                        true
                    )
                    return
                }

                if (buildType != null) {
                    // For example, the Plus variant expects 1, so a server reporting buildtype 0
                    // is rejected.
                    if (buildType != minBuild) {
                        DialogUtils.showOnPremiseAlertView(
                            activity,
                            activity.getString(R.string.loginView_connectionError),
                            activity.getString(R.string.loginView_appNotCompatible, serverName)
                        ) {
                            onActionTap.invoke()
                        }
                        returnBlock.invoke(
                            false,
                            true
                        )
                        return
                    }
                } else {
                    // White-label builds skip the product-name match.
                    if (!AppProperties.buildType.isWhiteLabel() && productName != serverName) {
                        DialogUtils.showOnPremiseAlertView(
                            activity,
                            activity.getString(R.string.loginView_connectionError),
                            activity.getString(R.string.loginView_appNotCompatible, serverName)
                        ) {
                            onActionTap.invoke()
                        }
                        returnBlock.invoke(
                            false,
                            true
                        )
                        return
                    }
                }


                // For example, build "5250" is below 5300 and is rejected as too old. An empty
                // buildNumber splits to one empty part, which reads as 0, so it is rejected too.
                if (!compareBuild("5300", buildNumber)) {
                    DialogUtils.showOnPremiseAlertView(
                        activity,
                        activity.getString(R.string.loginView_connectionError),
                        activity.getString(R.string.loginView_serverIsOld, serverName)
                    ) {
                        onActionTap.invoke()
                    }
                    returnBlock.invoke(
                        false,
                        true
                    )
                    return
                }

                when {
                    // The branches are tried in order and the first match wins. Servers below 5600
                    // skip the API-version check entirely.
                    !compareBuild("5600", buildNumber) -> Unit

                    AppProperties.buildType.isAnalytics()
                            || AppProperties.buildType == BuildType.MEAP
                            || AppProperties.buildType.isWhiteLabel() -> {
                        val onPremApiVersion = appVersion.toDoubleOrNull()
                        // A server appversion that is empty or not a number gives null and allows
                        // login. For example, a server at "5.5" against app version 5.4 blocks
                        // login.
                        val shouldRestrictLogin = onPremApiVersion != null && (onPremApiVersion > curAppVersion)

                        if (shouldRestrictLogin) {
                            DialogUtils.showOnPremiseAlertView(
                                activity,
                                activity.getString(R.string.loginView_connectionError),
                                activity.getString(R.string.loginView_appIsOLD, serverName)
                            ) {
                                onActionTap.invoke()
                            }
                            returnBlock.invoke(false, true)
                            return
                        }
                    }

                    // Other build types continue only when the server reports exactly "V1"; any
                    // other value, including an empty one, falls through to the blocking else
                    // branch.
                    dashboardsApiVersion == "V1" -> {
                        val onPremApiVersion = dashboardsApiVersion.toDoubleOrNull()
                        val shouldRestrictLogin = onPremApiVersion != null && (onPremApiVersion > curAppVersion)

                        if (shouldRestrictLogin) {
                            DialogUtils.showOnPremiseAlertView(
                                activity,
                                activity.getString(R.string.loginView_connectionError),
                                activity.getString(R.string.loginView_appIsOLD, serverName)
                            ) {
                                onActionTap.invoke()
                            }
                            returnBlock.invoke(false, true)
                            return
                        }
                    }

                    else -> {
                        DialogUtils.showOnPremiseAlertView(
                            activity,
                            activity.getString(R.string.loginView_connectionError),
                            activity.getString(R.string.loginView_appIsOLD, serverName)
                        ) {
                            onActionTap.invoke()
                        }
                        returnBlock.invoke(false, true)
                        return
                    }
                }
                // Reached only when no earlier check returned.
                returnBlock.invoke(
                    true,
                    false
                )
            }
            // The validation runs on the activity's UI thread because it shows dialogs.
            activity.runOnUiThread { handleBuildValidation(json, type) }
        }
    }

    /**
     * checkIfTrustedUrl calls either proceedWithOutConsent or askConsentAndProceed, once per
     * check.
     */
    interface UrlTrustCallBack {
        fun proceedWithOutConsent()
        fun askConsentAndProceed()
        fun errorInHostName(error: ErrorType)

    }

    /**
     * Called from the buttons of showConsentDialog.
     */
    interface RequestCallBackForConsent {
        fun proceed()
        fun decline()
    }

    /**
     * context must not be null; the !! throws before any callback fires.
     */
    fun checkIfTrustedUrl(url: String, context: Context?, urlTrustCallBack: UrlTrustCallBack) {
        // A one-element array lets the WebViewClient and the delayed runnable share and change one
        // flag. Each path reports only if nothing has reported yet.
        val exceptionOccurred = booleanArrayOf(false)
        // A fresh WebView with cleared caches, form data, history and SSL preferences, so an
        // earlier proceed decision cannot hide a certificate error.
        val webView = WebView(context!!).apply {
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
            clearMatches()
        }
        webView.loadUrl(url)
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // A load error that is not an SSL error gives no certificate answer, so the URL is
                // treated as usable.
                if (!exceptionOccurred[0]) {
                    exceptionOccurred[0] = true
                    urlTrustCallBack.proceedWithOutConsent()
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The base implementation cancels the load. The flag then decides the report:
                // askConsentAndProceed when the session is not yet trusted, otherwise
                // proceedWithOutConsent.
                super.onReceivedSslError(view, handler, error)
                val isTrustedUrl = SessionHelperFunctions.isTrusted
                if (isTrustedUrl.not() && !exceptionOccurred[0]) {
                    exceptionOccurred[0] = true
                    urlTrustCallBack.askConsentAndProceed()
                } else if (!exceptionOccurred[0]) {
                    exceptionOccurred[0] = true
                    urlTrustCallBack.proceedWithOutConsent()
                }
                // The timeout runnable also calls destroy later, so the WebView is destroyed on
                // both paths.
                webView.destroy()
            }
        }
        // A two-second fallback on the main looper. WebViewClient callbacks also run on that
        // thread, so the shared flag lets only the first of the three paths report. If nothing has
        // gone wrong by then, the URL counts as usable.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!exceptionOccurred[0]) {
                exceptionOccurred[0] = true
                urlTrustCallBack.proceedWithOutConsent()
            }
            webView.destroy()
        }, 2000)
    }

    /**
     * The positive button calls proceed and the negative one calls decline. Closing the dialog any
     * other way, such as with Back while it is cancelable, calls neither.
     */
    fun showConsentDialog(url: String?, context: Context, callBackForConsent: RequestCallBackForConsent) {
        AlertDialog.Builder(context)
            .apply {
                setTitle(context.resources.getString(R.string.loginView_network_ssl_bypass_consent_title_connection_not_private))
                if (TextUtils.isEmpty(url)) setMessage(context.resources.getString(R.string.loginView_network_ssl_bypass_consent_message))
                else setMessage(context.resources.getString(R.string.loginView_network_ssl_bypass_consent_message))
                setPositiveButton(context.resources.getString(R.string.loginView_network_ssl_bypass_consent_positive_btn_text)) { _, _ ->
                    callBackForConsent.proceed()
                }
                setNegativeButton(context.resources.getString(R.string.loginView_network_ssl_bypass_consent_negative_btn_text)) { _, _ ->
                    callBackForConsent.decline()
                }
            }
            .show()
    }

    companion object {
        var instance: OnPremiseRequestUtil? = null
        /**
         * The lowest server build on which isFeatureSupported returns true.
         */
        const val minSupportVersion = 5400
        var buildNumber: String = ""

        /**
         * For example, "5400" gives true and "5399" gives false. "" or a dotted build such as
         * "5400.1" fails toIntOrNull and gives false.
         */
        fun isFeatureSupported(): Boolean {
            val number = buildNumber.toIntOrNull()
            return number != null && number >= minSupportVersion
        }
    }

    /**
     * Returns true when receivedVersion is at least minVersion, comparing dot-separated parts from
     * left to right. A part that is not a number counts as 0.
     */
    fun compareBuild(minVersion: String, receivedVersion: String): Boolean {
        val minBuild = minVersion.split(".")
        val actualBuild = receivedVersion.split(".")

        for (i in minBuild.indices) {
            // A received version with fewer parts passes once its shared parts are equal, e.g.
            // compareBuild("5.3", "5") is true.
            if (i >= actualBuild.size) return true
            else {
                val actualBuildValue = actualBuild[i].toIntOrNull() ?: 0
                val minBuildValue = minBuild[i].toIntOrNull() ?: 0
                // The first part that differs decides the result. For example, with minimum
                // "5600", "5612" passes and "5599" fails.
                if (actualBuildValue > minBuildValue) {
                    return true
                } else if (actualBuildValue == minBuildValue) {
                    continue // compare between where the index is same
                } else {
                    return false
                }
            }
        }

        // Every part is equal, so the versions are equal and the check passes.
        return true
    }

    /**
     * Blocks while connecting, so it must not run on the main thread, where Android rejects
     * network calls. It returns false with no network, or on any exception such as a malformed URL
     * or a timeout.
     */
    fun isURLReachable(host: String): Boolean {
        var reachable = false
        if (DashboardUtils.isNetworkAvailable()) {
            try {
                executeReq(URL(host))
                reachable = true
            } catch (e: Exception) {
                // host could not be reached
            }
        }
        return reachable
    }

    fun isValidSiteAddress(value: String): Boolean {
        val hostName = Pattern.compile(ValidationRegex.Hostname.pattern).matcher(value).matches()
        val ip = Pattern.compile(ValidationRegex.IP.pattern).matcher(value).matches()
        val ipHasUrl = Pattern.compile(ValidationRegex.IPAddress.pattern).matcher(value).matches()
        val nameHasUrl = Pattern.compile(ValidationRegex.SiteAddress.pattern).matcher(value).matches()

        return (hostName || ip || ipHasUrl || nameHasUrl)
    }

    /**
     * Blank input passes too, so an empty port field counts as valid. Only spaces and newlines are
     * trimmed, so a tab makes blank input fail.
     */
    fun isValidPort(value: String): Boolean {
        val result = Pattern.compile(ValidationRegex.Port.pattern).matcher(value).matches()
        if (result) {
            return true
        } else {
            val modValue = value.trim { it == ' ' || it == '\n' } // Remove leading and trailing spaces
            return modValue.isEmpty()
        }
    }

    /**
     * SiteAddress and IPAddress build on the patterns of entries declared above them. An entry
     * that referenced one declared later would see it uninitialized while the enum is being set
     * up.
     */
    enum class ValidationRegex(val pattern: String) {
        Port(pattern = "(6553[0-5])|(655[0-2][0-9])|(65[0-4][0-9]{2})|(6[0-4][0-9]{3})|([1-5][0-9]{4})|([0-5]{1,5})|([0-9]{1,4})"),
        Hostname(pattern = "(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z0-9]|[A-Za-z0-9][A-Za-z0-9\\-]*[A-Za-z0-9])"),
        SiteAddress(pattern = "(https://)?${Hostname.pattern}(:(${Port.pattern}))?"),
        IP(pattern = "((2[0-5]{2})|([0-1]?[0-9]{1,2}))((\\.((2[0-5]{2})|([0-1]?[0-9]{1,2}))){3})"),
        IPAddress(pattern = "(https://)?${IP.pattern}(:(${Port.pattern}))?")
    }

    enum class ValidationType {
        none, siteAddress, hostName, port
    }
}
