/*
 * Builds the sign-up and OAuth sign-in URLs from the shared IAMConfig instance. buildRegisterUrl
 * collects the client id and a service URL made by buildAuthUrl. It then picks a base: the stored
 * idp_login_url, the current data centre's own signup URL, or a /register URL on the current data
 * centre. In that last case it also switches the config to the default data centre's entry.
 * buildAuthUrl puts the OAuth query parameters on baseUrl or on the apim host.
 */
package unnamed

// Moved unchanged out of IamHelper's companion (uncalled) with buildAuthUrl, which only it
// calls: the sign-in SDK's register / auth URL builders; they name SqlDatabase.isNewApp / buildTokenParam, stated nowhere.

import android.content.Context
import android.net.Uri
import android.os.Build
import com.zoho.accounts.zohoaccounts.CryptoUtil
import com.zoho.accounts.zohoaccounts.DataCenter
import com.zoho.accounts.zohoaccounts.DeviceIDHelper
import com.zoho.accounts.zohoaccounts.IAMConfig
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * autoFallbackSignupUrl must not be null, since it is read with !! below.
 */
fun IamHelper.Companion.buildRegisterUrl(context: Context, autoFallbackSignupUrl: Boolean?): String {
    val queryParameters = HashMap<String, String?>()
    val config = IAMConfig.instance

    queryParameters["IAM_CID"] = config.clientId

    // Null here means buildAuthUrl adds no extra keys, as it skips a null or empty
    // customQueryParam.
    val signupOrderMap: HashMap<String, String>? = when {
        SqlDatabase.isNewApp(context) -> hashMapOf("is_new_app" to "true")
        else -> null
    }
    // This URL is built from config.baseUrl before the else branch may change baseUrl, so it
    // points at the old host.
    queryParameters["serviceurl"] =
        buildAuthUrl(context, config.scopes, signupOrderMap, null)
            .plus("&forcelogout=true")
    if (config.isAndroid) {
        queryParameters["is_android"] = "true"
    }
    if (autoFallbackSignupUrl!!) {
        val refName = context.getSharedPreferences(
            "iamlib.properties",
            Context.MODE_PRIVATE
        ).getString("idp_login_url", null)
        return appendQueryParams(Uri.parse(refName), queryParameters).toString()
    } else {
        val customSignupUrl = config.currentDataCenter.signupUrl
        if (!customSignupUrl.isNullOrEmpty()) {
            return appendQueryParams(
                Uri.parse(config.currentDataCenter.signupUrl),
                queryParameters
            ).toString()
        }
        queryParameters["servicename"] = "aaaserver"
        val signupUrl = appendQueryParams(
            Uri.parse("${config.currentDataCenter.dataCenter.baseUrl}/register"),
            queryParameters
        ).toString()
        // Finds the default data centre's entry by code and overwrites its signupUrl in place; if
        // there is none, a new entry is made with the same URL.
        var provider: DataCenterEntry? = null
        for (i in config.dataCenters) {
            if (DataCenter.DEFAULT.code == i.dataCenter.code) {
                provider = i
                provider.signupUrl = signupUrl
                break
            }
        }
        if (provider == null) {
            provider = DataCenterEntry(DataCenter.DEFAULT, signupUrl, null)
        }
        // In both cases this equals signupUrl built above.
        val signupResult = provider.signupUrl
        val signupEndpoint = provider.dataCenter.baseUrl
        val config1 = IAMConfig.instance
        // This changes shared state: later buildAuthUrl calls use the default data centre's
        // trimmed base URL.
        config1.baseUrl = signupEndpoint.trim()
        config1.currentDataCenter = provider
        return signupResult
    }

}

fun IamHelper.Companion.buildAuthUrl(
    context: Context, actualSignIn: String, customQueryParam: HashMap<String, String>?,
    apim: String?,
): String {
    val queryParamHashMap = HashMap<String, String?>()
    val config = IAMConfig.instance

    queryParamHashMap["scope"] = actualSignIn
    queryParamHashMap["client_id"] = config.clientId
    queryParamHashMap["redirect_uri"] = config.redirectUri
    queryParamHashMap["response_type"] = "code"
    val token = com.zoho.accounts.zohoaccounts.Util.getFromStoredPref(context, "publickey")
    queryParamHashMap["ss_id"] = token
    queryParamHashMap["access_type"] = "offline"

    // The token parameter is only added when a token config is set.
    if (config.tokenConfig != null) {
        queryParamHashMap["token"] = SqlDatabase.buildTokenParam()
    }

    // verify_app is the encrypted JSON of device details. If a put throws JSONException, the
    // fields already added are still encrypted. Any other exception leaves the value null.
    var verifyCodeString: String?
    try {
        val model = Build.MODEL
        val brand = Build.BRAND
        val packageName = context.packageName
        // Joined with no separator, so model "A1" and brand "B" give "A1B".
        val deviceName = "$model$brand"

        val internalCall = JSONObject()
        try {
            internalCall.put("deviceModel", model)
            internalCall.put("packageName", packageName)
            internalCall.put("deviceName", deviceName)
            internalCall.put("timestamp", System.currentTimeMillis())

            if (DeviceIDHelper.a(context) != null) {
                internalCall.put("deviceId", DeviceIDHelper.a(context))
            }
        } catch (e: JSONException) {
        }
        verifyCodeString = CryptoUtil.encryptWithKey(internalCall.toString().toByteArray())
    } catch (e: Exception) {
        verifyCodeString = null
    }

    queryParamHashMap["verify_app"] = verifyCodeString

    val config1 = IAMConfig.instance
    if (config1.isAndroid) {
        queryParamHashMap["is_android"] = "true"
    }

    // Put last, so a custom key overrides a same-named key set above.
    if (!customQueryParam.isNullOrEmpty()) {
        queryParamHashMap.putAll(customQueryParam)
    }

    // The host is config.baseUrl unless an apim host is given.
    return if (apim == null) {
        appendQueryParams(
            Uri.parse("${config1.baseUrl}/oauth/v2/mobile/auth"),
            queryParamHashMap
        ).toString()
    } else {
        appendQueryParams(
            Uri.parse("$apim/oauth/v2/mobile/auth"),
            queryParamHashMap
        ).toString()
    }
}
