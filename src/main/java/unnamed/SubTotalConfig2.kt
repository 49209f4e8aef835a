package unnamed

/**
 * All four fields are optional and stay null when absent.
 */
@Serializable2
public data class SubTotalConfig(
    public val rs: Int? = null,
    public val rg: Int? = null,
    public val cs: Int? = null,
    public val cg: Int? = null,
)
