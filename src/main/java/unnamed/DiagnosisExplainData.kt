/*
 * Turns four optional JSON sections of a diagnosis explanation into lists for display.
 * buildCauseAndEffectCharts joins each cause-and-effect entry with the evaluation metrics entry
 * that has the same "period" value, and orders the results by the entry key read as a number. The
 * factor methods read a column order and turn each factor value object into a row in that order.
 * Missing sections give empty lists, and entries of the wrong JSON type are skipped.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

data class DiagnosisExplainData(
    val summary: JsonObject?,
    val factors: JsonObject?,
    val causeAndEffect: JsonObject?,
    val evaluationMetrics: JsonObject?,
) : ChartDataBase() {

    internal fun buildCauseAndEffectCharts(): List<PeriodChartData> = buildList {
        // Indexes the metrics objects by their "period" string; non-object entries are dropped,
        // and when two entries share a period the later one wins.
        val metricsByPeriod = evaluationMetrics
            ?.entries
            ?.asSequence()
            ?.mapNotNull { it.value as? JsonObject }
            ?.associate { element -> getJsonString(element, "period") to element }
            .orEmpty()

        // Each entry's key is parsed as a double and truncated to Int for sorting, e.g. "10" sorts
        // after "2" where string order would not, and "1.7" counts as 1. Entries whose values are
        // not objects are skipped.
        causeAndEffect
            ?.entries
            ?.asSequence()
            ?.mapNotNull { (key, value) ->
                val content = value as? JsonObject ?: return@mapNotNull null
                val period = getJsonString(content, "period")
                val causeChart = getJsonObject(content, "causeChart")
                // Metrics are matched only by an equal period; with no match, the header and value
                // lists come out empty.
                val evaluationMetricsData = metricsByPeriod[period]?.let { getJsonObject(it, "metrics") }
                
                // Entries whose key is not a number are skipped
                key.toDoubleOrNull()?.toInt()?.let { Pair(it, PeriodChartData(
                    period = period ?: "",
                    method = getJsonString(content, "casualPathIdentification"),
                    estimation = getJsonString(content, "casualEffectEstimation"),
                    chartTitle = causeChart?.let { getJsonObject(it, "causeAndEffectChartTitle") }?.let { getJsonString(it, "val") },
                    chartTitleBold = causeChart?.let { getJsonObject(it, "causeAndEffectChartTitle") }?.let { getJsonBoolean(it, "bold") } ?: false,
                    chartJson = causeChart?.let { getJsonObject(it, "causeAndEffectChartJson") },
                    metricHeaders = (evaluationMetricsData?.get("metricsOrder") as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content } ?: emptyList(),
                    metricValues = (evaluationMetricsData?.get("metricsValues") as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()
                )) }
            }
            ?.sortedBy { it.first }
            ?.let { addAll(it.map { it.second }) }
    }

    /**
     * Entries of factorOrder that are not primitives are skipped; a missing factors section gives
     * an empty list.
     */
    fun getFactorOrder(): List<String> =
        (factors
            ?.get("factorOrder") as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.content }
            .orEmpty()

    /**
     * For example, factorOrder ["a","b"] with factorValues [{"a":"x"}] gives [["x",""]], since a
     * key that yields no string becomes empty. Values that are not objects are dropped.
     */
    fun getFactorCombinations(): List<List<String>> {
        val factorOrder = (factors?.get("factorOrder") as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.content }
            .orEmpty()

        return (factors
            ?.get("factorValues") as? JsonArray)
            ?.mapNotNull { it as? JsonObject }
            ?.map { factorData -> factorOrder.map { key -> getJsonString(factorData, key) ?: "" } }
            .orEmpty()
    }

    override fun toString(): String =
        "ZDZiaDiagnosisExplainData(summary=$summary, factors=$factors, causeAndEffect=$causeAndEffect, evaluationMetrics=$evaluationMetrics)"
}
