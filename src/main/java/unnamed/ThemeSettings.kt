package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The theme block of a web layout ([WebLayoutData.themes]): the font family the layout's pages use, if set. */
@Serializable
data class ThemeSettings(
    @SerialName("font.family")
    val fontFamily: String? = null,
)
