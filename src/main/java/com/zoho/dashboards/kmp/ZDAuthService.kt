/*
 * Supplies the shared auth layer with Android-side session, host and device details by reading
 * app-wide singletons such as AppProperties, SessionHelperFunctions and the SSO implementation
 * from AppDelegate. Request headers start in the companion's getSystemHeaders, which gathers OS,
 * build, device, locale and Play services values. getAuthHeader adds the OAuth token on top of
 * those headers. Sign-in flags, email and the last on-premise host are read from the session
 * helpers on every access rather than stored here.
 */
package com.zoho.dashboards.kmp

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.webkit.WebView

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.CustomTrustManager
import com.zoho.dashboards.common.SessionHelperFunctions

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import unnamed.AuthService
import com.google.android.gms.common.wrappers.Wrappers
import unnamed.GooglePlayChecker
import androidx.compose.ui.text.intl.LocaleList
import com.google.android.gms.common.GoogleApiAvailabilityLight
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig

class ZDAuthService : AuthService {
  override fun getAppDomain(): String {
    val removeHttpPrefix = AppProperties.zADomainUrl.removePrefix("http://")
    return removeHttpPrefix.removePrefix("https://")
  }

  override suspend fun getAuthHeader(): Map<Any, Any> {
    val headers = getSystemHeaders()
    // Copied to a mutable map so the token can be added; the result holds the system headers plus
    // at most one Authorization entry.
    val mutableHeaders = headers.toMutableMap()

    // Turns the token callback into a suspend call. The coroutine resumes from within the callback;
    // a null token leaves Authorization out.
    return suspendCoroutine { continuation ->
      SessionHelperFunctions.getOauthToken { token, errorType ->
        if (token != null) mutableHeaders["Authorization"] = "Zoho-oauthtoken $token"
        // errorType is ignored, so a failed token fetch still resumes with the system headers
        // alone; resume is called once per callback invocation.
        continuation.resume(mutableHeaders.toMap<Any, Any>())
      }
    }
  }

  override fun configureOnPremiseCustomTrustManager(config: HttpClientConfig<OkHttpConfig>) {
    // engine {} keeps the previous engine config and runs this block after it, so the previous
    // handler still runs together with the custom trust manager setup.
    config.engine { CustomTrustManager.trustSSLSocket(this) }
  }

  override fun getUserAgent(): String {
    // Without an app instance this returns an empty string; otherwise a WebView is created only to
    // read its default user agent string.
    val context = AppDelegate.instance ?: return ""
    return WebView(context).settings.userAgentString ?: ""
  }

  override fun transformURL(url: String): String {
    // Falls back to the original URL when the SSO implementation returns null.
    return AppDelegate.zdFeatureImpl.getSSOImplementation(false).transformURL(url) ?: url
  }

  override fun getHostName(isPublic: Boolean): String {
    return AppProperties.getHostName(isPublic)
  }

  override fun getUserEmail(): String {
    return SessionHelperFunctions.email
  }

  override fun getMDMHeader(): Map<Any, Any> {
    val sso = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
    // toMap makes a separate copy typed as Map<Any, Any> for the shared interface.
    return sso.getMDMHeaders().toMap<Any, Any>()
  }

  override fun checkSessionAndLogout(callback: (Boolean) -> Unit) {
    // Passes the helper's Boolean to the caller unchanged.
    SessionHelperFunctions.checkAndLogoutUserDuringInvalidOAuth { isAuthTokenExpired ->
      callback(isAuthTokenExpired)
    }
  }

  /**
   * Read through the getter on each access, so later session changes show up without rebuilding
   * this object.
   */
  override val isCloudUserSignedIn: Boolean get() {
    return SessionHelperFunctions.isCloudUserSignedIn()
  }

  override val isOnPremiseUserSignedIn: Boolean get() {
    return SessionHelperFunctions.isOnPremiseUserSignedIn()
  }

  override val isUserSignedIn: Boolean get() {
    return SessionHelperFunctions.isUserSignedIn()
  }

  override fun lastOnPremiseHost(): String? {
    // The helper's property is spelled lastOnPermiseHost; a null value is returned as is.
    return SessionHelperFunctions.lastOnPermiseHost
  }

  companion object {
    /**
     * Returns "APK - <installed Play services versionCode> & Client -<version from this app's
     * manifest meta-data>", or "Not Available" when there is no app context or Play services is
     * not reported available; for example 233012000 and 12451000 give "APK - 233012000 & Client
     * -12451000".
     */
    private fun getGooglePlayServicesVersion(): String {
      val appContext = AppDelegate.instance?.applicationContext ?: return "Not Available"
      val googlePlayServicesAvailable =
        GooglePlayChecker.instance.isGooglePlayServicesAvailable(appContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
      // Stays -1 when this app's package info or the meta-data entry is missing.
      var googlePlayServicesCode = -1
      val googlePlayServicesVersionCode: Int
      // 0 means Play services is available
      if (googlePlayServicesAvailable == 0) {
        var appGooglePlayServicesInfo: PackageInfo? = null
        try {
          // Looks up this app's own package with GET_META_DATA so the manifest's Play services
          // version entry can be read.
          appGooglePlayServicesInfo = Wrappers.packageManager(appContext)
            .getPackageInfo(appContext.packageName, PackageManager.GET_META_DATA)
        } catch (ignore: PackageManager.NameNotFoundException) {
        }
        if (appGooglePlayServicesInfo != null) {
          val metaData = appGooglePlayServicesInfo.applicationInfo?.metaData
          googlePlayServicesCode = metaData?.getInt("com.google.android.gms.version", -1) ?: -1
        }
        try {
          val packageInfo =
            appContext.packageManager.getPackageInfo(
              "com.google.android.gms",
              0
            )
          googlePlayServicesVersionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
          Log.w("GooglePlayServicesUtil", "Google Play services is missing.")
          // Play services was reported available but its package was not found: APK is reported as
          // 0 and the client code is kept.
          return "APK - " + "0" + " & Client -" + googlePlayServicesCode
        }
        return "APK - $googlePlayServicesVersionCode & Client -$googlePlayServicesCode"
      }
      return "Not Available"
    }

    fun getSystemHeaders(isWebView: Boolean = false): Map<String, Any> {
      val sysHeaders = mutableMapOf<String, Any>()
      val appDelegate = AppDelegate.instance
      // Null when AppDelegate has no instance, which falls into the "U" branch below.
      val orientationMode = appDelegate?.resources?.configuration?.orientation

      var orientation = "U"

      // Maps orientation to one letter: landscape "L", portrait "P", anything else including null
      // "U".
      when (orientationMode) {
        Configuration.ORIENTATION_LANDSCAPE -> orientation = "L"
        Configuration.ORIENTATION_PORTRAIT -> orientation = "P"
        else -> orientation = "U"
      }
      sysHeaders["OS"] = "Android"
      sysHeaders["OS_V"] = Build.VERSION.RELEASE
      sysHeaders["PN"] = AppProperties.productName
      sysHeaders["PV"] = AppDelegate.buildConfig.versionName
      sysHeaders["DT"] = if (AppProperties.deviceType.isSmartPhone()) "aPhone" else "Tablet"
      sysHeaders["O"] = orientation
      sysHeaders["DM"] = Build.MODEL
      val sso = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
      // DC is set only when both the SSO user details and their location are non-null.
      sso.getUserDetails()?.let { userDetail ->
        userDetail.location?.let { territory -> sysHeaders["DC"] = territory }
      }
      // Language code of the first entry in the current locale list, for example "en".
      sysHeaders["L"] = LocaleList.current.first().platformLocale.language

      sysHeaders["AB"] = Build.DISPLAY
      sysHeaders["PV_CODE"] = AppDelegate.buildConfig.versionCode
      sysHeaders["SDK"] = Build.VERSION.SDK_INT
      // Runs the Play services lookup on every header build, so each call queries the package
      // manager.
      sysHeaders["GPSV"] = getGooglePlayServicesVersion()
      sysHeaders["D_MAN"] = Build.MANUFACTURER
      // Fixed string, independent of the DT value computed above.
      sysHeaders["app-user-agent"] = "ZohoReports_iPad_v1.0"
      sysHeaders["report_host"] = AppProperties.zADomainUrl
      // Callers building WebView headers pass true, which leaves User-Agent out; the default false
      // includes it.
      if (!isWebView)
        sysHeaders["User-Agent"] = AppProperties.userAgent
      return sysHeaders
    }
  }
}
