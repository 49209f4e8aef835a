package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A chart's anomaly settings: [data] holds the anomaly batches (an object keyed by batch), and
 * [columnIndex] is the row column whose cell holds a point's anomaly values (null when none).
 */
@Serializable
data class AnomalyConfig(val data: JsonCell, val columnIndex: Int? = null)

/** The serializer of [AnomalyConfig] under the name the prepared chart input's serializer uses. */
val AnomalyConfigSerializer: KSerializer<AnomalyConfig> = AnomalyConfig.serializer()
