package com.zoho.zdcore.zdcommon

import io.ktor.client.HttpClientConfig

/**
 * trustSSL is accepted but has no effect on Android.
 */
internal fun HttpClientConfig<*>.configureForPlatform(trustSSL: Boolean) {
    // No platform-specific client configuration on Android.
}
