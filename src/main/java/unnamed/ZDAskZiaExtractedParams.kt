/*
 * Serializable holder of optional extracted values; every property defaults to null, so an empty
 * object decodes to all nulls.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ZDAskZiaExtractedParams(
    public val finalValues: ZiaFinalValues? = null,
    public val name: List<String>? = null,
    public val type: List<String>? = null,
    public val exportType: List<String>? = null,
    public val successMessage: List<String>? = null,
    public val useMailId: List<String>? = null,
)
