package unnamed

import kotlinx.serialization.Serializable

/** The pie (and donut) chart type, a singleton like LineType and StackedBarType. */
@Serializable
data object PieType : ChartTypeClass()
