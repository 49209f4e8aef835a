package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The bubble chart type, a singleton like LineType and PieType; serialized as "bubble" (SerializerSupplier's report types). */
@Serializable
@SerialName("bubble")
data object BubbleType : ChartTypeClass()
