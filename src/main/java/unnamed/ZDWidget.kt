package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The widget report type (data type "widget": resolveDataType); serialized as "widget" (SerializerSupplier's report types). */
@Serializable
@SerialName("widget")
data object ZDWidget : ChartTypeClass()
