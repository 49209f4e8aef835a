@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A report type that resolveDataType maps to no chart, table, widget, error or pivot type: it keeps the raw data
 * type, view type and category as given ([type], [graphType], [graphSubType]; DashboardReportTypeSerializer's
 * three required elements, descriptor "unknown").
 */
@Serializable
@SerialName("unknown")
data class ReportHeaderTemplate(
    @JvmField val type: String,
    @JvmField val graphType: String,
    @JvmField val graphSubType: String,
) : ChartTypeClass() {

    /** Builds the type from decoded elements: bit n of [seen] is set when element n was read; all three are required. */
    constructor(seen: Int, type: String?, graphType: String?, graphSubType: String?) : this(
        type.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, serializer().descriptor) }!!,
        graphType!!,
        graphSubType!!,
    )
}
