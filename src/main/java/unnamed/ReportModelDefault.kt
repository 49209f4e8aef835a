package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The table report type (data types summary, tablechart, summaryview, querytable, table: resolveDataType); serialized as "table" (SerializerSupplier's report types). */
@Serializable
@SerialName("table")
data object ReportModelDefault : ChartTypeClass()
