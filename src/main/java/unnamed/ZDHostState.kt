package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * The state a diagnostic insight's screen is drawn from ([ZDDiagnostic.buildDiagnostic]): the insight's title rows,
 * its pictorial value and extreme values as the server sent them, its text, its chart (null when the insight has
 * none) and its evaluation metrics table (null when there are no metrics).
 */
data class ZDHostState(
    val title: List<ChartRow>? = null,
    val pictorialVal: WidgetPayload? = null,
    val extremeValues: JsonObject? = null,
    val textSource: AnnotatedTextSource? = null,
    val chart: ChartConfig5? = null,
    val evaluationMetrics: DiagnoseEvaluationMetricsData? = null,
)
