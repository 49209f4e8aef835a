package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of keys decodes.
 */
@Serializable
data class ChartHighlighters(
    @SerialName("axes") val axes: HighlighterAxes? = null,
    @SerialName("customDataLabels") val customDataLabels: CustomDataLabel? = null,
    @SerialName("customStackLabels") val customStackLabels: List<CustomDataLabel?>? = null
);
