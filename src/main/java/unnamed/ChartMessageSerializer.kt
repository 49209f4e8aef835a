package unnamed

import kotlinx.serialization.KSerializer

/** The serializer of [ChartMessage] ([ZDChartMessage]) under the name the prepared chart input's serializer uses. */
val ChartMessageSerializer: KSerializer<ZDChartMessage> = ZDChartMessage.serializer()
