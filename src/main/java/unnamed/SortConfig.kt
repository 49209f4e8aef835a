/*
 * Serializable sort settings: a required column, optional type, criteria and row basis, and two
 * mutable flags that default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class SortConfig(
    val sortColumn: String,
    val sortType: String?,
    val criteria: String?,
    val basedOnRow: String?,
    var removeSort: Boolean? = null,
    var isCompleteCollapseSort: Boolean? = null
)
