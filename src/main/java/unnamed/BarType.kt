package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The bar (and column) chart type, a singleton like LineType and PieType; serialized as "bar" (SerializerSupplier's report types). */
@Serializable
@SerialName("bar")
data object BarType : ChartTypeClass()
