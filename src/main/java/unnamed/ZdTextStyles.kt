package unnamed

import androidx.compose.ui.text.TextStyle

/** The app's text styles under the name some widgets pick them by; Default is StyledText's default ([BodyTextStyle]). */
object ZdTextStyles {
    val Default: TextStyle = BodyTextStyle
}
