package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The title of an insight's drivers table (the server's driver title): its text tokens
 * ("insightval") and its info tokens ("insightinfo"), each an insight token list.
 */
@Serializable
data class ContentMetaDto(
    @JvmField @SerialName("insightval") val insightVal: List<ChartRow>? = null,
    @JvmField @SerialName("insightinfo") val insightInfo: List<ChartRow>? = null
)
