/*
 * Reads the bundled settings asset on the IO dispatcher and decodes it into a config, returning
 * null on any failure except cancellation.
 */
package com.zoho.dashboards.zdfeature.settings.config

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.concurrent.CancellationException

private const val ASSET_PATH = "settings-config.json"
private const val TAG = "AssetsSettingsConfigSource"

/**
 * Extra keys in the asset are skipped rather than failing the whole decode, and lenient parsing
 * tolerates loosely formatted JSON.
 */
internal val configJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/** Reads the config from `assets/settings-config.json`. */
class AssetsSettingsConfigSource(private val context: Context) : ZDSettingsConfigSource {

    override suspend fun load(): ZDSettingsConfig? = withContext(Dispatchers.IO) {
        try {
            context.assets.open(ASSET_PATH).bufferedReader().use { reader ->
                configJson.decodeFromString(ZDSettingsConfig.serializer(), reader.readText())
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being swallowed as a
            // null result.
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).d("Failed to load settings config: ${e.message}")
            null
        }
    }
}
