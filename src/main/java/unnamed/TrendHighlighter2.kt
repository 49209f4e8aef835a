/*
 * A serializable pair of optional modifier lists for rising and falling trends; each is null when
 * its key is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrendHighlighter2(
    @SerialName("upTrend")
    val upTrend: List<TrendModifier2>? = null,

    @SerialName("downTrend")
    val downTrend: List<TrendModifier2>? = null
) {

    override fun toString(): String = "TrendHighlighter(upTrend=$upTrend, downTrend=$downTrend)"
}
