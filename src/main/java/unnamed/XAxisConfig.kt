/*
 * Serializable x-axis column settings with defaults for every field; its display text is the
 * column name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class XAxisConfig(
    val vciKey: String = "",
    val id: String = "",
    val colName: String = "",
    val xIDX: Int = -1,
    val subType: String = ""
) : TableAxisConfig() {
    override fun text(): String = colName
}
