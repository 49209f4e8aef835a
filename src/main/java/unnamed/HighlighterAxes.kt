package unnamed

import kotlinx.serialization.Serializable

/**
 * The axis highlighters of an insight chart (zdcore insights' HighlighterAxes; HighlighterAxesSerializer gives the
 * elements): x, the x axis's highlighter, and y, one per y axis. The tree holds no separate y-axis highlighter, so
 * the y entries take the same shape as x.
 */
@Serializable
data class HighlighterAxes(
    @JvmField val x: XAxisHighlighter? = null,
    @JvmField val y: List<XAxisHighlighter?>? = null,
)
