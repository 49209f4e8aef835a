package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * All four fields are optional and stay null when absent.
 */
@Serializable2
public data class SubTotalConfig2(
    public val rs: Int? = null,
    public val rg: Int? = null,
    public val cs: Int? = null,
    public val cg: Int? = null,
)
