/*
 * Serializable tab record; tabId and tabName are required when decoding, and the other three
 * fields default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDTabDetail constructor(
    val tabId: String,
    val tabName: String,
    val reports: List<String>? = null,
    val layoutJson: String? = null,
    val webLayoutJson: String? = null
)
