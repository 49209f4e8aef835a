/*
 * Builds and sends a feedback request from a JSON object and returns the store's ApiResponse.
 * submitFeedback first turns the saved randomId preference into a device key. It then gathers the
 * base URL, endpoint, app and device details from CoroutineHelper, encrypts the JSON text, builds
 * the request with RequestFactory.create and runs it on the store. A missing key, a thrown error
 * other than cancellation, and a null result from the store all produce a new ApiResponse with
 * success false and status UNKNOWN_FAILURE.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

class FeedbackRequestHelper(
    private val context: Context?,
    private val client: AppticsManager,
    coroutineScope: TimeProvider,
    private val store: DataStore2,
    private val prefs: SharedPreferences,
    private val dispatcher: AppticsTokenManager
) {
    suspend fun submitFeedback(json: JSONObject): ApiResponse {
        val coreHelper = CoroutineHelper
        val randomId = prefs.getString("randomId", null)
        // If the preference is absent, decodeDeviceKey is never called and deviceKey stays null.
        val deviceKey = randomId?.let { coreHelper.decodeDeviceKey(context, it) }

        // A missing key returns before any config or encrypt call, so no request is ever built for
        // it.
        if (deviceKey == null) {
            val errorResponse = ApiResponse(null)
            errorResponse.success = false
            errorResponse.setStatus(FailureReason.UNKNOWN_FAILURE)
            return errorResponse
        }

        return try {
            val baseUrl = coreHelper.config().baseUrl()
            val endpoint = coreHelper.config().endpoint()
            val payload = json.toString()
            // Only the JSON body is encrypted; the device key, app key, app id and device details
            // reach RequestFactory.create as separate arguments.
            val encryptedBody = coreHelper.encrypt(context, payload)
            val appKey = coreHelper.appKey()
            val appId = coreHelper.appId()
            val deviceId = coreHelper.config().deviceId()

            val request = RequestFactory.create(
                baseUrl,
                endpoint,
                deviceKey,
                encryptedBody,
                appKey,
                appId,
                coreHelper.config().deviceDetails(),
                deviceId
            )

            store.runSuspending(request)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops, instead of receiving
            // a failure response.
            if (e is CancellationException) throw e
            // Any other throwable becomes null here. The elvis below then turns it into the same
            // UNKNOWN_FAILURE response as a null result from the store.
            null
        } ?: run {
            val errorResponse = ApiResponse(null)
            errorResponse.success = false
            errorResponse.setStatus(FailureReason.UNKNOWN_FAILURE)
            errorResponse
        }
    }
}
