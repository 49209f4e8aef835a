package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The columns an Ask Zia chart was built from, one optional list per role (x axis, y axis, colour
 * axis, tooltip, pivot column and row, data column, group by, data, summarize, filter columns). A
 * list the answer did not send stays null and is left out when written.
 */
@Serializable
data class AskZiaChartColumns(
    @SerialName("xaxis") val xAxis: List<String>? = null,
    @SerialName("yaxis") val yAxis: List<String>? = null,
    @SerialName("coloraxis") val colorAxis: List<String>? = null,
    @SerialName("tooltip") val tooltip: List<String>? = null,
    @SerialName("column") val column: List<String>? = null,
    @SerialName("row") val row: List<String>? = null,
    @SerialName("datacolumn") val dataColumn: List<String>? = null,
    @SerialName("groupby") val groupBy: List<String>? = null,
    @SerialName("data") val data: List<String>? = null,
    @SerialName("summarize") val summarize: List<String>? = null,
    @SerialName("filtercolumns") val filterColumns: List<String>? = null,
)
