package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One token of an insight's text as the server sends it: its text ("token"), its kind
 * ("token-type": how the token is highlighted) and its alternative-values JSON ("alt-token",
 * ALT_TOKEN_STYLE / ALT_TOKEN_VALUES, shown as a tooltip list when the token is tapped).
 */
@Serializable
data class ChartRow(
    @SerialName("token") val name: String = "",
    @SerialName("token-type") val type: CellHighlightType? = null,
    @SerialName("alt-token") val json: String? = null
)
