package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * Both fields default to null, so keys missing from the input still decode.
 */
@Serializable2
public data class ZDDriverColumnDetail(
    public val name: String? = null,
    public val value: List<String>? = null,
)
