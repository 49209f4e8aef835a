/*
 * Registers the device for push notifications. Users for whom SessionHelperFunctions.isCNUser() is
 * true get a Pushy token, all others an FCM token, and the result is then reported to
 * PushNotificationsAPI through registerWithServer. registerForDevice launches on a Main-dispatcher
 * scope, moves to Dispatchers.IO to pick and run a path, and returns to Main to report the
 * outcome. State shared through AppPreferencesHelper decides whether a token is fetched again or
 * reused: isPNRegistered, fCMToken and cNPushToken. Unregistration skips the server call when
 * nothing is registered.
 */
package com.zoho.dashboards.notifications.utils

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcommon.logs.DashboardLogger

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.pushy.sdk.Pushy

class PushNotificationService {

    companion object {

        /**
         * A single API client, shared by every registration and unregistration call in this
         * object.
         */
        val api = PushNotificationsAPI()

        /**
         * Parent job of scope: cancelling it cancels every registration coroutine launched through
         * scope.
         */
        val job: CompletableJob = Job()
        val scope = CoroutineScope(Dispatchers.Main + job)

        /**
         * Registers only when the feature check passes and the stored preference allows push
         * notifications; the empty callback discards the result.
         */
        fun registerIfNeededed() {
            if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.PushNotification)) {
                val registered = AppPreferencesHelper.isPNAllowed
                if (registered) {
                    registerForDevice { }
                }
            }
        }

        /**
         * status starts false and holds whatever the chosen path's callback has set by the time
         * the IO block returns; onCompletion then runs back on the Main dispatcher.
         */
        fun registerForDevice(onCompletion: (Boolean) -> Unit) {
            scope.launch {
                var status = false
                withContext(Dispatchers.IO) {
                    if (SessionHelperFunctions.isCNUser()) {
                        registerWithPushy {
                            status = it
                        }
                    } else {
                        registerWithFCM {
                            status = it
                        }
                    }
                }
                onCompletion(status)
            }
        }

        private fun registerWithFCM(onCompletion: (Boolean) -> Unit) {
            // When already registered, the current FCM token is compared with the stored one. The
            // server is contacted only if the token changed, and the new token is saved before
            // that call.
            if (AppPreferencesHelper.isPNRegistered) {
                DashboardLogger.d("PUSH_NOTIFICATION", "PN Registered Already")
                FCMUtils.getCurrentToken {
                    if (AppPreferencesHelper.fCMToken != it) {
                        AppPreferencesHelper.fCMToken = it
                        DashboardLogger.d("PUSH_NOTIFICATION", "Token Changed So Re-Register")
                        registerWithServer { completionStatus ->
                            onCompletion(completionStatus)
                        }
                    }
                }
            } else {
                // When not yet registered, a token is fetched only if none is stored; otherwise
                // the stored token is sent to the server as is.
                if (AppPreferencesHelper.fCMToken.isEmpty()) {
                    FCMUtils.getCurrentToken {
                        AppPreferencesHelper.fCMToken = it
                        registerWithServer { completionStatus ->
                            onCompletion(completionStatus)
                        }
                    }
                } else {
                    registerWithServer { completionStatus ->
                        onCompletion(completionStatus)
                    }
                }
            }
        }

        private fun registerWithPushy(onCompletion: (Boolean) -> Unit) {
            // Registration runs only when not already registered; a stored Pushy token is reused,
            // and Pushy.register runs only when cNPushToken is empty.
            if (AppPreferencesHelper.isPNRegistered) {
                DashboardLogger.d("PUSH_NOTIFICATION", "Already Registered")
            } else {
                try {
                    AppDelegate.instance?.run {
                        applicationContext?.run {
                            if (AppPreferencesHelper.cNPushToken.isEmpty()) {
                                // For analytics builds, Pushy is pointed at the API and MTT
                                // endpoints from string resources before it registers.
                                if (AppProperties.buildType.isAnalytics()) {
                                    Pushy.setEnterpriseConfig(
                                        getString(R.string.za_pushy_server_api_end_point_url),
                                        getString(R.string.za_pushy_server_mtt_end_point_url),
                                        this
                                    )
                                }
                                // Pushy.register is a blocking call, which is why this path runs
                                // inside Dispatchers.IO; the token is saved before the server
                                // call.
                                val token = Pushy.register(this)
                                AppPreferencesHelper.cNPushToken = token
                            }
                            // isCN = true marks this request as the Pushy path to the API.
                            registerWithServer(true) {
                                onCompletion(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while configuring Pushy or fetching its token shows a generic
                    // error snackbar and prints the stack trace.
                    AppDelegate.instance?.run {
                        SimpleCustomSnackbar.make(getString(R.string.dashboards_unknownError), false)
                            ?.show()
                    }
                    e.printStackTrace()
                }
            }
        }

        /**
         * The default isCN = false is the FCM path; onCompletion is handed straight to the API.
         */
        fun registerWithServer(isCN: Boolean = false, onCompletion: (Boolean) -> Unit) {
            DashboardLogger.d("PUSH_NOTIFICATION", "PN Registration Initializing...")
            api.registerForNotifications(isCN, onCompletion)
        }

        fun unregisterWithServer(isCN: Boolean = false, onCompletion: (Boolean) -> Unit) {
            // Reports success without a network call when nothing is registered, so callers can
            // treat unregistering an unregistered device as done.
            if (!AppPreferencesHelper.isPNRegistered) {
                DashboardLogger.d("PUSH_NOTIFICATION", "PN is not Resgistered")
                onCompletion(true)
            } else {
                DashboardLogger.d("PUSH_NOTIFICATION", "PN Unregistration Initializing...")
                api.unRegisterForNotifications(isCN, onCompletion)
            }
        }

    }

}
