package unnamed

import kotlinx.serialization.Serializable

/**
 * One table a report can drill into: its id ([key], the table's objId), its display name
 * ([label]) and the drillable [columns] it offers (the drill-down sheet lists them under it).
 */
@Serializable
data class DrillColumnGroup(
    val key: String = "",
    val label: String = "",
    val columns: List<PreparedDrillColumn> = emptyList(),
)
