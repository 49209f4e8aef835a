/*
 * A serializable pair that holds one message as raw HTML and as plain text.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDChartMessage(val rawHtml: String, val plainText: String)
