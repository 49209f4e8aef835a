/*
 * Registers or unregisters this device for push notifications at the server's notification/device
 * endpoint, using the Pushy token for CN users and the FCM token otherwise. Callers reach it
 * through a lazily created shared instance typed as the protocol. toggleRegisteration reads the
 * stored registered flag and routes to unregister, to PushNotificationService when no token is
 * stored yet, or to register. Register and unregister first make sure an installation ID exists,
 * fetching it through getInstallationKey and calling themselves again. They then send the same
 * config JSON, URL-encoded in the query string, and update the stored registered flag from the
 * response status.
 */
package com.zoho.dashboards.notifications.utils

import android.os.Build
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.zdcommon.logs.DashboardLogger
import me.pushy.sdk.Pushy
import org.json.JSONObject
import java.net.URLEncoder

class PushNotificationsAPI : PushNotificationsAPIProtocol {

    companion object {
        private var instance: PushNotificationsAPIProtocol? = null

        /**
         * Read from preferences on every access, so it reflects an ID just stored by
         * getInstallationKey.
         */
        val INSTALLATION_ID: String
            get() = AppPreferencesHelper.installationId

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getSharedInstance(): PushNotificationsAPIProtocol {
            instance?.let {
                return it
            } ?: run {
                instance = PushNotificationsAPI()
                return instance!!
            }
        }
    }

    /**
     * One handler is shared by every request this instance makes.
     */
    val networkHandler = NetworkHandler()

    /**
     * Built on each access from the current host name, so a changed host applies to the next
     * request.
     */
    private val PUSHNOTIFICATION_URL get() = "${AppProperties.hostName}/notification/device"

    /**
     * The flag is captured before any request. The callback's first argument is the resulting
     * state: the flipped flag on success, or the unchanged flag on failure. Example: the device is
     * registered and unregistering succeeds, so onCompletion(false, true) runs and both
     * isPNRegistered and isPNAllowed become false.
     */
    override fun toggleRegisteration(onCompletion: (Boolean, Boolean) -> Unit) {
        val isRegistered: Boolean = AppPreferencesHelper.isPNRegistered
        val toggleCallBack: (Boolean) -> Unit = {
            if (it) {
                onCompletion(!isRegistered, it)
                AppPreferencesHelper.isPNRegistered = !isRegistered
                AppPreferencesHelper.isPNAllowed = !isRegistered
            } else {
                onCompletion(isRegistered, it)
            }
        }

        if (isRegistered) {
            unRegisterForNotifications(SessionHelperFunctions.isCNUser(), toggleCallBack)
        } else if (getPushToken(SessionHelperFunctions.isCNUser()).isNullOrEmpty()) {
            PushNotificationService.registerForDevice(toggleCallBack)
        } else {
            registerForNotifications(SessionHelperFunctions.isCNUser(), toggleCallBack)
        }
    }

    override fun getInstallationKey(onCompletion: (Boolean) -> Unit) {
        // A missing data object or an empty installationId counts as failure and leaves the stored
        // ID unchanged; the error argument is not inspected.
        networkHandler.sendRequestWith(url = PUSHNOTIFICATION_URL, method = HTTPMethod.GET, null, orgId = null) { response: JSONObject?, _, error: ErrorType ->
            val newInstallationId = response?.optJSONObject("data")?.optString("installationId")?.takeIf { it.isNotEmpty() }
            newInstallationId?.let {
                AppPreferencesHelper.installationId = it
                onCompletion(true)
            } ?: kotlin.run {
                onCompletion(false)
            }
        }
    }

    override fun registerForNotifications(isCN: Boolean, onCompletion: (Boolean) -> Unit) {

        // If installation ID is empty, fetch it first and retry
        if (PushNotificationsAPI.INSTALLATION_ID.isEmpty()) {
            // If the fetch fails, onCompletion reports failure without a retry.
            getInstallationKey() {
                if (it) {
                    // After a successful fetch the new ID has just been stored, so this call goes
                    // on to send the request.
                    registerForNotifications(isCN, onCompletion)
                } else {
                    onCompletion(false)
                }
            }
            return
        }

        // Only the token, installation ID, OS level, device model and provider vary; every other
        // field is a constant or an empty string.
        val config = JSONObject()
        config.put("package", AppDelegate.buildConfig.applicationId)
        config.put("registrationKey", getPushToken(isCN))
        config.put("installationId", PushNotificationsAPI.INSTALLATION_ID)
        config.put("osInfo", Build.VERSION.SDK_INT) // Android version
        config.put("channel", "CNS")
        config.put("deviceInfo", Build.MODEL) // Android model
        config.put("os", "ANDROID")
        config.put("appId", "")
        config.put("ip", "")
        config.put("provider", getServiceProvider(isCN))
        config.put("deviceToken", "")
        config.put("apnsMode", "")
        config.put("deviceId", "")
        config.put("appGroup", "")

        // The whole config travels as a single encoded query parameter, and the request body is
        // passed as null.
        val body = "config=" + URLEncoder.encode(config.toString(), "UTF-8")
        networkHandler.sendRequestWith(url = "${PUSHNOTIFICATION_URL}?${body}", method = HTTPMethod.POST, null, orgId = null) { response: JSONObject?, _, error: ErrorType ->
            if(response?.optString("status") == "success") {
                AppPreferencesHelper.isPNRegistered = true
                DashboardLogger.e("PUSH_NOTIFICATION", "Registration Successful")
                onCompletion(true)
            } else {
                onCompletion(false)
                DashboardLogger.e("PUSH_NOTIFICATION", "Registration Failed")
                AppPreferencesHelper.isPNRegistered = false
            }
        }
    }

    /**
     * Uses the same isCN test as getServiceProvider, so registrationKey and provider always refer
     * to the same service.
     */
    private fun getPushToken(isCN: Boolean): String? {
        return if (isCN) AppPreferencesHelper.cNPushToken else AppPreferencesHelper.fCMToken
    }

    /**
     * Sends the same payload as registration but with DELETE. On success it clears the registered
     * flag and, for CN users, also unregisters from Pushy.
     */
    override fun unRegisterForNotifications(isCN: Boolean, onCompletion: (Boolean) -> Unit) {
        DashboardLogger.e("PUSH_NOTIFICATION", "Un-Registration Intialized")
        if (PushNotificationsAPI.INSTALLATION_ID.isEmpty()) {
            getInstallationKey() {
                if (it) {
                    unRegisterForNotifications(isCN, onCompletion)
                } else {
                    onCompletion(false)
                }
            }
            return
        }

        val config = JSONObject()
        config.put("package", AppDelegate.buildConfig.applicationId)
        config.put("registrationKey", getPushToken(isCN))
        config.put("installationId", PushNotificationsAPI.INSTALLATION_ID)
        config.put("osInfo", Build.VERSION.SDK_INT) // Android version
        config.put("channel", "CNS")
        config.put("deviceInfo", Build.MODEL) // Android model
        config.put("os", "ANDROID")
        config.put("appId", "")
        config.put("ip", "")
        config.put("provider", getServiceProvider(isCN))
        config.put("deviceToken", "")
        config.put("apnsMode", "")
        config.put("deviceId", "")
        config.put("appGroup", "")

        val body = "config=" + URLEncoder.encode(config.toString(), "UTF-8")
        networkHandler.sendRequestWith(url = "${PUSHNOTIFICATION_URL}?${body}", method = HTTPMethod.DELETE, null, orgId = null) { response: JSONObject?, _, error: ErrorType ->
            if(response?.optString("status") == "success") {
                DashboardLogger.e("PUSH_NOTIFICATION", "UnRegistration Successful")
                AppPreferencesHelper.isPNRegistered = false
                onCompletion(true)
                // Pushy is unregistered only after the server confirms, and after onCompletion has
                // already run.
                if (isCN) {
                    unRegisterPushy()
                }
            } else {
                DashboardLogger.e("PUSH_NOTIFICATION", "UnRegistration Failed")
                onCompletion(false)
            }
        }
    }

    private fun getServiceProvider(cn:Boolean) = if (cn) "PUSHY" else "FCM"

    /**
     * Nothing happens when no application context is available. Clearing cNPushToken means the
     * next toggle goes through PushNotificationService for a new token.
     */
    private fun unRegisterPushy() {
        AppDelegate.getInstance()?.applicationContext?.let {
            Pushy.unregister(it)
            AppPreferencesHelper.cNPushToken = ""
        }
    }

}
