/*
 * Receives FCM callbacks and hands their work to the application's ZDPushRuntime, launching it in
 * the runtime's coroutine scope so each callback returns at once. Data messages go to
 * ZDPushPayloadHandler with their encryptedData and addInfo entries, either of which may be null,
 * and refreshed tokens go to the runtime's registrar. When the application is not a ZDAppHost,
 * both callbacks do nothing. Errors are logged, while cancellation is rethrown.
 */
package com.zoho.dashboards.zdapp.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zoho.dashboards.zdapp.di.ZDAppHost
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import unnamed.LogHolder

/** FCM receiver. Dispatches the raw payload to [ZDPushPayloadHandler] and new tokens to the
 *  registrar, both through the [ZDPushRuntime] of the application. */
class ZDPushMessagingService : FirebaseMessagingService() {

    private fun pushRuntime(): ZDPushRuntime? =
        (this.application as? ZDAppHost)?.pushRuntime

    override fun onMessageReceived(message: RemoteMessage) {
        val runtime = pushRuntime() ?: return
        // A message with an empty data map has nothing to present, so it is logged and dropped.
        if (message.data.isEmpty()) {
            LogHolder.tag(LOG_TAG)
            LogHolder.debug("FCM data empty")
            return
        }
        runtime.scope.launch {
            try {
                ZDPushPayloadHandler.presentFromFcm(
                    message.data["encryptedData"],
                    message.data["addInfo"],
                    runtime,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogHolder.tag(LOG_TAG); LogHolder.error("onMessageReceived failed: ${e.message}")
            }
        }
    }

    override fun onNewToken(token: String) {
        val runtime = pushRuntime() ?: return
        runtime.scope.launch {
            try {
                runtime.registrar.register(token)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogHolder.tag(LOG_TAG); LogHolder.error("onNewToken register failed: ${e.message}")
            }
        }
    }

    private companion object {
        const val LOG_TAG = "ZDPushMessagingService"
    }
}
