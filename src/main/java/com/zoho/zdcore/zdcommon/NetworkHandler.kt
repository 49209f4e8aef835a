package com.zoho.zdcore.zdcommon

import io.ktor.client.HttpClientConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.Json

internal val mainScope: CoroutineScope = MainScope()

/**
 * Unknown keys are skipped; nulls or unknown enum values fall back to property defaults.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

internal fun HttpClientConfig<*>.configure(trustSSL: Boolean) {
    configureForPlatform(trustSSL)
}
