package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The view properties every prepared chart or widget shares. [chartAttributes] (the chart
 * configuration parsed from the report's template) is kept in memory only, so the serialized
 * form is an empty object.
 */
@Serializable
data class CommonWidgetData(
    @Transient val chartAttributes: ChartConfig? = null,
)
