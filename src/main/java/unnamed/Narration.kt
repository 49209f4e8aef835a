package unnamed

import kotlinx.serialization.Serializable

/**
 * A recommendation's narration ([ZDRecommendation.narration]), a plain holder with only what the tree reads of it: [a], its
 * token list (ConfigMapper hands it to ChartBuilder.buildTooltips as the text's rows). JSON keys are the member names as read.
 */
@Serializable
class Narration(val a: List<ChartRow>? = null)
