package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.components.styling.ZD_SECTION_HEADER

/**
 * The app's text styles (Lato, built by TextStyle.Companion's builders in components/styling/ZDTextStyle.kt), under
 * the names these callers use: each takes a size and a colour. A caller's name does not say which weight it meant,
 * so the builders give the regular weight (the one most of the app's own text uses) and titles the medium one.
 */
object TextStyles {
    fun create(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle = TextStyle.getRegular(fontSize, color)

    fun style(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle = TextStyle.getRegular(fontSize, color)

    fun textStyle(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle = TextStyle.getRegular(fontSize, color)

    fun bodyStyle(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle = TextStyle.getRegular(fontSize, color)

    fun titleStyle(fontSize: TextUnit, color: Color = Color.Unspecified): TextStyle = TextStyle.getMedium(fontSize, color)

    /** A section's upper-case label (the share screen's publish label): the app's section-header style. */
    fun labelStyle(): TextStyle = TextStyle.ZD_SECTION_HEADER
}

/** The app's text styles ([TextStyles]) under the name the share-view screens use. */
val zdTypography: TextStyles
    get() = TextStyles

/** The app's text styles ([TextStyles]) under the name the dashboard filter view uses. */
val defaultFont: TextStyles
    get() = TextStyles
