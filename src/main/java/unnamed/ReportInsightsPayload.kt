package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * The report insights' "insights_data" as deliverInsights (ReportInsightsViewModel) decodes and reads it: the
 * narration segments, the data-points flag and the insight groups with their entries and charts. A plain holder
 * with exactly the members read there; the JSON keys, where the first-commit reader of the same answer
 * (ZiaInsights' ZiaInsightsData: "Main Narration" / "Insights") names them, are its keys. The texts (message, info, the chart's
 * labels) are insight token lists (token / token-type / alt-token objects, as parseTokenList reads them). (Not
 * [InsightsData], the screen's model built from it.)
 */
@Serializable
data class ReportInsightsPayload(
    @SerialName("Main Narration") val segments: List<Segment>? = null,
    val hasDataPoints: Boolean = false,
    @SerialName("Insights") val groups: List<Group> = emptyList(),
) {
    @Serializable
    data class Segment(@SerialName("tablename") val tableName: String? = null, @SerialName("value") val header: String? = null, @SerialName("columnname") val columnName: String? = null, val type: String? = null)

    @Serializable
    data class Group(@SerialName("Group") val title: String? = null, @SerialName("InsightValues") val entries: List<Entry> = emptyList())

    @Serializable
    data class Entry(
        val categoryName: String? = null,
        val subcategoryName: String? = null,
        @SerialName("insightinfo") val info: JsonArray = JsonArray(emptyList()),
        @SerialName("insightval") val message: JsonArray = JsonArray(emptyList()),
        val dataFields: List<JsonElement>? = null,
        val chart: Chart? = null,
    )

    @Serializable
    data class Chart(
        val labels: Labels? = null,
        val columns: JsonElement? = null,
        val rows: List<JsonElement> = emptyList(),
        val chartType: String? = null,
    )

    @Serializable
    data class Labels(val secondaryText: JsonArray? = null, val ellipsisText: JsonArray? = null, val subHeaderText: JsonArray? = null)
}
