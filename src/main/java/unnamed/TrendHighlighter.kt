/*
 * Serializable holder for optional text styles of up and down trends.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TrendHighlighter(
    val upTrend: List<TextUI>? = null,
    val downTrend: List<TextUI>? = null,
) {
    companion object
}
