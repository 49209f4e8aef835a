/*
 * Holds one period's chart settings and metric table, and turns the JSON metric rows into a text
 * grid ordered by metricHeaders.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal data class PeriodChartData(
    val period: String,
    val method: String?,
    val estimation: String?,
    val chartTitle: String?,
    val chartTitleBold: Boolean,
    val chartJson: JsonObject?,
    val metricHeaders: List<String>,
    val metricValues: List<JsonObject>
) {
    /**
     * Gives one string per header per row. Arrays join their elements' JSON text with ", ", so
     * strings keep their quotes. Primitives give their unquoted content, and missing keys give "".
     * Under keyDrivers an object yields its "val" string, else its JSON text.
     */
    fun buildMetricRows(): List<List<String>> = metricValues.map { row ->
        metricHeaders.map { header ->
            val jsonValue = row[header]
            val driverObj = if (header == "keyDrivers") jsonValue as? JsonObject else null
            val value = when (jsonValue) {
                is JsonArray -> jsonValue.joinToString(", ") { it.toString() }
                is JsonObject -> driverObj?.let { getJsonString(it, "val") } ?: jsonValue.toString()
                is JsonPrimitive -> jsonValue.content
                else -> ""
            }
            MetricCell(value, driverObj != null && getJsonBoolean(driverObj, "bold"))
        }
    }.map { cells -> cells.map { it.text } }

    override fun toString(): String =
        "ZDZiaCauseEffectPeriodData(period=$period, method=$method, estimation=$estimation, " +
            "chartTitle=$chartTitle, chartTitleBold=$chartTitleBold, chartJson=$chartJson, " +
            "metricHeaders=$metricHeaders, metricValues=$metricValues)"
}
