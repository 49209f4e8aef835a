/*
 * Serializable diagnostic payload in which every field is optional, with a companion builder that
 * turns a RecommendationDto and optional evaluation metrics into a ZDHostState. The builder
 * derives the chart, the text item list and the metrics table separately. Each of these stays null
 * when its source is absent.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ZDDiagnostic(
    val title: List<ChartRow>? = null,
    val pictorialVal: WidgetPayload? = null,
    val extremeValues: JsonObject? = null,
    val drivers: ZDDrivers? = null,
    val missingDrivers:ZDMissingDrivers? = null,
    val diagnosticInfo: Attributes? = null,
    val diagnosticModelExplainability: ZDDiagnosticModelExplainability? = null,
    val recommendations:List<ZDRecommendation?>? = null,
    val isRecommendationsEnabledForView:Boolean=false
){
    companion object {
        fun buildDiagnostic(
            recommendationDto: RecommendationDto,
            datasets:ZDEvaluationMetricsPeriod?,
            filtersAdded:Boolean
        ): ZDHostState {
            // A chart is built only when the DTO has a chart with a hostState, and it is always
            // built with forceDark off.
            val chart = recommendationDto.chart?.hostState?.let { ChartBuilder.buildChart(null, value = it, forceDark = false) }
            val textSource = recommendationDto.chart?.textSource?.let {
                // formatted text and plain text are added to the list differently
                val builder = ItemList(1)
                // In both branches a null text becomes an empty string.
                if (it.isFormatted) {
                    builder.addPlain(it.text ?: "", null)
                } else {
                    builder.appendItem(it.text ?: "")
                }
                builder.toItemList()
            }
            // Each metrics row becomes a map keyed by fixed column labels, and missing values
            // become empty strings. Null data gives an empty row list, and null headersOrder gives
            // an empty header list.
            val evalMetrics = datasets?.metrics?.let {
                DiagnoseEvaluationMetricsData(
                    it.headersOrder.orEmpty(), it.data?.map {
                        mapOf(
                            "keyDrivers" to it.keyDrivers?.name.orEmpty(),
                            "ATE" to it.ATE.orEmpty(),
                            "Edge Weight" to it.EdgeWeight.orEmpty(),
                            "P-Value" to it.PValue.orEmpty(),
                            "CI" to it.CI.orEmpty(),
                            "R-Squared" to it.RSquared.orEmpty(),
                            "Adjusted R2" to it.AdjustedR2.orEmpty(),
                            "F-Static" to it.FStatic.orEmpty(),
                            "BIC" to it.BIC.orEmpty(),
                            "AIC" to it.AIC.orEmpty(),
                        )
                    }.orEmpty()
                )
            }
            // Title, pictorialVal and extremeValues pass straight from the DTO into the result.
            return ZDHostState(title = recommendationDto.title, pictorialVal = recommendationDto.pictorialVal , extremeValues = recommendationDto.extremeValues,
                textSource = textSource, chart = chart, evaluationMetrics = evalMetrics)
        }
    }
}
