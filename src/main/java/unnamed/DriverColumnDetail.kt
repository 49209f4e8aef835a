package unnamed

/**
 * Both fields default to null, so keys missing from the input still decode.
 */
@Serializable2
public data class ZDDriverColumnDetail(
    public val name: String? = null,
    public val value: List<String>? = null,
)
