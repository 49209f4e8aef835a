package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The dashboard web layout as the server wraps it: the layout under "data" (absent or null when the answer is not
 * wrapped; parseGeoData (ExceptionMapper.kt) then reads the bare layout instead).
 */
@Serializable
@SerialName("com.zoho.zdcore.zdservice.dashboard.layout.ZDWebLayoutEnvelope")
data class WebLayoutEnvelope(
    @SerialName("data") val data: WebLayoutData? = null,
)
