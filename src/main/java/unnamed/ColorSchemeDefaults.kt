package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Plain text styles of a given size and colour (everything else as in [TextStyle.Default]). */
object ColorSchemeDefaults {

    /** Text of [fontSize] in [color] (the week and year grid items' labels). */
    fun withSize(fontSize: TextUnit, color: Color): TextStyle = TextStyle(color = color, fontSize = fontSize)

    /** Text of [fontSize] in [color] (the grid settings' heading and fields). */
    fun textStyle(fontSize: TextUnit, color: Color): TextStyle = TextStyle(color = color, fontSize = fontSize)
}
