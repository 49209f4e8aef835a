package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The pivot report type (data type "pivot": resolveDataType); serialized as "pivot" (SerializerSupplier's report types). */
@Serializable
@SerialName("pivot")
data object ZDPivot : ChartTypeClass()
