package unnamed

/**
 * One insight entry of a group, as the report insights screen keeps it (InsightsData.chartConfigMap, built by
 * ReportInsightsViewModel): its chart's values, the text shown (the chart's ellipsis text, or the entry's own
 * message when it has no chart), the chart's columns, its secondary message and sub-header, and the data points.
 * Written from its constructor calls; nothing reads its members yet.
 */
class VbCell(
    val values: List<Any?>,
    val message: AnnotatedTextSource,
    val columns: Any?,
    val secondaryMessage: AnnotatedTextSource?,
    val subHeader: AnnotatedTextSource? = null,
    val topDataList: List<*>? = null,
)
