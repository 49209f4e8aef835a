package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The area chart type, a singleton like LineType and PieType; serialized as "area" (SerializerSupplier's report types). */
@Serializable
@SerialName("area")
data object AreaType : ChartTypeClass()
