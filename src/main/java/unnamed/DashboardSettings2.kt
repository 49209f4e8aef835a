/*
 * Wraps a serializable string-to-string settings map, empty by default.
 */
package unnamed

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
data class DashboardSettings2(
    val values: Map<String, String> = emptyMap(),
) {
    /**
     * " TRUE " counts as enabled; a missing key gives false.
     */
    fun isEnabled(key: String): Boolean =
        values[key]?.trim()?.lowercase(Locale.ROOT) == "true"
}
