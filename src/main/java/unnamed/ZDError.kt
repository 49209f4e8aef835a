package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The report type of a report the server gives as an error (data type "error": resolveDataType); serialized as "error" (SerializerSupplier's report types). */
@Serializable
@SerialName("error")
data object ZDError : ChartTypeClass()
