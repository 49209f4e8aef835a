package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to null or an empty list.
 */
@Serializable
data class SubTotalConfig(
    val cs: String? = null,
    val rs: String? = null,
    val cg: String? = null,
    val rg: String? = null,
    val instLevlPositions: List<SubTotalEntry> = emptyList(),
)

/**
 * One axis's own subtotal position in a pivot's subtotal config ([SubTotalConfig.instLevlPositions]): the axis id and
 * the position's name in lower case (TableTotals builds one per axis-bound show/hide entry).
 */
@Serializable
data class SubTotalEntry(val id: String, val position: String)
