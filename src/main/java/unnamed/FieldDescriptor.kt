package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A table's theme properties (the table JSON's theme_prop: ZDThemePropSerializer's five keys): the theme's
 * name and colour, the row spacing, and the font family and size the cells are drawn in (the width providers
 * measure cell text with them). Every key may be missing.
 */
@Serializable
class FieldDescriptor(
    @SerialName("zr_theme_name") val name: String? = null,
    @SerialName("zr_theme_color") val color: String? = null,
    @SerialName("zr_theme_row_spacing") val rowSpacing: String? = null,
    @SerialName("zr_theme_font_family") val fontFamily: String? = null,
    @SerialName("zr_theme_font_size") val fontSize: String? = null,
)
