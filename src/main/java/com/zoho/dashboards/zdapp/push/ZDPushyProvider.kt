package com.zoho.dashboards.zdapp.push

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.pushy.sdk.Pushy
import timber.log.Timber

/**
 * [ZDPushProvider] backed by Pushy.
 *
 * ```kotlin
 * override val zdPushProvider: ZDPushProvider =
 *     ZDPushyProvider(application)
 * ```
 *
 * Optional enterprise Pushy API/MQTT URLs are applied to Pushy when both are set.
 */
public class ZDPushyProvider(
    context: Context,
    private val enterpriseApiUrl: String? = null,
    private val enterpriseMqttUrl: String? = null,
) : ZDPushProvider {

    /**
     * Holding the application context keeps this provider from retaining an activity.
     */
    private val appContext: Context = context.applicationContext

    override val providerId: String = PROVIDER_ID

    override suspend fun token(): String =
        // Pushy's register() runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Enterprise endpoints apply only when both URLs are non-blank; one alone is ignored.
            // The check runs on every token() call.
            if (!enterpriseApiUrl.isNullOrBlank() && !enterpriseMqttUrl.isNullOrBlank()) {
                Pushy.setEnterpriseConfig(enterpriseApiUrl, enterpriseMqttUrl, appContext)
            }
            // Any failure is logged and yields an empty token.
            runCatching { Pushy.register(appContext) }
                .onFailure {
                    Timber.tag(LOG_TAG)
                    Timber.w("Pushy register failed: ${it.message}")
                }
                .getOrDefault("")
        }

    override suspend fun unregisterDevice() {
        // Pushy's unregister() runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Failures are logged and dropped, so callers cannot tell whether Pushy actually
            // forgot the device.
            runCatching { Pushy.unregister(appContext) }
                .onFailure {
                    Timber.tag(LOG_TAG)
                    Timber.w("Pushy unregister failed: ${it.message}")
                }
        }
    }

    private companion object {
        const val LOG_TAG: String = "ZDPushyProvider"

        /** Value of [providerId] for this transport. */
        const val PROVIDER_ID: String = "PUSHY"
    }
}
