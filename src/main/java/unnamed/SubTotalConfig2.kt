/*
 * Serializable set of four optional integers, each null when its key is missing.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class SubTotalConfig2(
    public val rs: Int? = null,
    public val rg: Int? = null,
    public val cs: Int? = null,
    public val cg: Int? = null,
)
