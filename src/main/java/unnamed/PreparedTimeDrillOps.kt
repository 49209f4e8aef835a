/*
 * A serializable pair of `ZDOperation` lists, absolute and relative; both default to empty, so a
 * field that is absent when decoding becomes an empty list.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PreparedTimeDrillOps(
    val absolute: List<ZDOperation> = emptyList(),
    val relative: List<ZDOperation> = emptyList()
) {
    /**
     * The text is printed under the name `ZDPreparedTimeDrillOps`, not under this class's own
     * name.
     */
    override fun toString(): String {
        return buildString {
            append("ZDPreparedTimeDrillOps(absolute=")
            append(absolute)
            append(", relative=")
            append(relative)
            append(")")
        }
    }
}
