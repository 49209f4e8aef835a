// Stand-ins for the Apptics core SDK's service-request helpers (outside code that no registry serves), as
// FeedbackRequestHelper.submitFeedback calls them on CoroutineHelper and RequestFactory: the device key kept at the
// device's registration with the Apptics service, the service's URL config, the payload's encryption, the app's keys
// and the request for the service's client (DataStore2). Plain stand-ins: the Apptics service can't be had, so this
// build never registers the device (nothing stores a "randomId") and holds no device key; the helper therefore
// answers its failed response before any request is built, and the config holds no URL (as UrlConfig).
package unnamed

import android.content.Context

/** The device key registered under [randomId]; none, as the device is never registered. */
fun CoroutineHelper.decodeDeviceKey(context: Context?, randomId: String): String? = null

/** The Apptics service's URL config: no URL, as the service can't be had. */
fun CoroutineHelper.config(): AppticsServiceConfig = AppticsServiceConfig

/** The payload sealed with the registration's key: without a registration there is no key, so it stays as given. */
fun CoroutineHelper.encrypt(context: Context?, payload: String): String = payload

/** The app's Apptics key and id, given at registration: none here. */
fun CoroutineHelper.appKey(): String = ""
fun CoroutineHelper.appId(): String = ""

object AppticsServiceConfig {
    fun baseUrl(): String = ""
    fun endpoint(): String = ""
    fun deviceId(): String = ""
    fun deviceDetails(): String = ""
}

object RequestFactory {
    /** The service request for DataStore2: the URL and each part by name. */
    fun create(
        baseUrl: String, endpoint: String, deviceKey: String, body: String, appKey: String, appId: String,
        deviceDetails: String, deviceId: String,
    ): Map<String, String> = linkedMapOf(
        "url" to baseUrl + endpoint, "deviceKey" to deviceKey, "body" to body, "appKey" to appKey, "appId" to appId,
        "deviceDetails" to deviceDetails, "deviceId" to deviceId,
    )
}
