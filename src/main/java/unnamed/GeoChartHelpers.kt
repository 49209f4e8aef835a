package unnamed

import kotlinx.serialization.json.Json
import timber.log.Timber

/** Small helpers the chart, layout and launcher code share. */
object GeoChartHelpers {
    /** Server layouts carry more keys than [ZDWebConfig] reads; those are skipped. */
    private val layoutJson = Json { ignoreUnknownKeys = true }

    /** Logs [error] with [message] under [tag]. */
    @JvmStatic
    fun logError(error: Throwable, tag: String, message: String) {
        Timber.tag(tag).e(error, message)
    }

    /** True when [text] holds at least one character that is not whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** Decodes a dashboard web layout, or gives null when [json] is not a valid one. */
    @JvmStatic
    fun parseJsonOrNull(json: String): ZDWebConfig? =
        runCatching { layoutJson.decodeFromString(ZDWebConfig.serializer(), json) }.getOrNull()
}
