package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so any subset of keys decodes.
 */
@Serializable
data class ChartHighlighters(
    @SerialName("axes") val axes: HighlighterAxes? = null,
    @SerialName("customDataLabels") val customDataLabels: CustomDataLabel? = null,
    @SerialName("customStackLabels") val customStackLabels: List<CustomDataLabel?>? = null,
    /** The highlight rules, as sent (ChartThemeApplier hands them to each series' highlight style). */
    @SerialName("rules") val rules: List<JsonElement>? = null
);
