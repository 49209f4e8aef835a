package unnamed

/**
 * What ChartJsonParser.buildSeries returns: the parsed series, and whether any series shows data labels
 * ([hasPerSeries]), stack labels ([hasFormatSeries]) or axis formats ([barWith]).
 */
data class SeriesResult(
    val series: List<ZDChartSeries>,
    val hasPerSeries: Boolean,
    val hasFormatSeries: Boolean,
    val barWith: Boolean,
)
