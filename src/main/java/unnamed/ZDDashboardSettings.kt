package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ZDDashboardSettings(
    val allowDrill: String = "true",
    val allowExport: String = "true",
    val allowInsights: String = "true",
    val allowVUD: String = "true",
    val showContextualMoreOptionForReport: String = "true",
    val fitToGrid: String = "true",
    val hideColumn: String = "true",
    val allowEmbeddedInsights: String = "true"
) {
    /** The insights feature and access options: no key holds them, so they read "true" like every option's default. */
    val insightsFeatureOption: String get() = "true"
    val insightsAccessOption: String get() = "true"

    /**
     * Shared default instance; all fields are val, so callers cannot alter it.
     */
    companion object {
        @JvmField
        public final val defaultSettings = ZDDashboardSettings()

        private val lenientJson = Json { ignoreUnknownKeys = true }

        /** The settings that [json] holds, or null when it is not a settings JSON object. */
        fun fromJson(json: String): ZDDashboardSettings? =
            runCatching { lenientJson.decodeFromString(serializer(), json) }.getOrNull()
    }
}
