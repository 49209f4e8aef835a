package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One column's subtotal type in the pivot config's subTotalTypeConf list (ZDPivotConfigs.addSubTotalType keeps one entry per
 * column id): the column id, sent as "instId", and the subtotal type's name, as SubTotalTypeConfSerializer names the two
 * elements.
 */
@Serializable
data class SubTotalTypeEntry(
    @SerialName("instId") val colID: String? = null,
    val type: String? = null,
)
