package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * What the chart parser read from a report's data for a card: the raw [payload], the keys of the
 * root and chart objects, the number of configured columns ([yAxisIndex], null without a
 * "columns" array), whether the data says "no data", the title and the HTML card content, and the
 * root object itself ([content]).
 */
@Serializable
data class DataSnapshot(
    val payload: RawPayload,
    val rootKeys: List<String> = emptyList(),
    val chartKeys: List<String> = emptyList(),
    val yAxisIndex: Int? = null,
    val noDataDetected: Boolean = false,
    val formattedTitle: String = "",
    val htmlCardContent: String = "",
    val content: JsonElementWrapper? = null,
)

/** [DataSnapshot]'s serializer, under the name the prepared-chart serializer uses. */
val DataSnapshotSerializer: KSerializer<DataSnapshot>
    get() = DataSnapshot.serializer()
