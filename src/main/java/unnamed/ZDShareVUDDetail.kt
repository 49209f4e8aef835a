/*
 * A serializable pair of column-name lists; each list defaults to empty when absent from the
 * input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class ZDShareVUDDetail(
    val defaultVudColumns: List<String> = emptyList(),
    val vudAllowedColumns: List<String> = emptyList()
)
