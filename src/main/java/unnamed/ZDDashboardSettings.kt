package unnamed

import kotlinx.serialization.Serializable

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
    /**
     * Shared default instance; all fields are val, so callers cannot alter it.
     */
    companion object {
        @JvmField
        public final val defaultSettings = ZDDashboardSettings()
    }
}
