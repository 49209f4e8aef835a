package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The report type family (SerializerSupplier's ZDReportType table, discriminator "dashboardReportType"): the chart
 * singletons (BarType, AreaType, BubbleType, Geo, LineType, PieType, ScatterType, StackedBarType) and the data, widget,
 * error and pivot types that resolveDataType gives. Abstract rather than sealed, so the Java singletons can extend it.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("dashboardReportType")
abstract class ChartTypeClass
