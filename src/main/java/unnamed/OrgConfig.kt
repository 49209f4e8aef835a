/*
 * Serializable organization settings whose fields all have defaults of empty or false, so input
 * may omit any key.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class OrgConfig internal constructor(
    val orgId: String = "",
    val exportDisabled: Boolean = false,
    val screenshotDisabled: Boolean = false,
    val pivotWebViewEnabled: Boolean = false,
    val restrictedOperations: List<String> = emptyList(),
    val tableWebViewEnabled: Boolean = false,
)
