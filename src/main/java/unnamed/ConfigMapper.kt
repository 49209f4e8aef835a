/*
 * Maps a diagnostic's recommendations to display items, logging and dropping untitled ones,
 * numbering the rest, and turning narration into tooltips.
 */
package unnamed

object ConfigMapper {

    fun toRecommendations(diagnostic: ZDDiagnostic): List<Any> {
        // Numbering counts only recommendations that have a title
        var position = 0
        // A null recommendations list yields an empty result.
        return diagnostic.recommendations?.mapNotNull {
            val title = it?.title
            if (title == null) {
                "Skipping recommendation with null title: $it".let { de ->
                    val logger = AppLogger.instance
                    logger.tag("ZD_RECOMMENDATION")
                    logger.error(de)
                }
                null
            } else {
                // Incremented before use, so entries null, A, B give "1. A" and "2. B".
                position++
                DiagnoseRecommendationItem(
                    title = "$position. $title",
                    narration = it?.narration?.a?.let { path -> ChartBuilder.buildTooltips(path) }
                )
            }
        } ?: emptyList()
    }
}
