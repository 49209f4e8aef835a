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
    val instLevlPositions: List<String?> = emptyList(),
)
