package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The design kit's text roles as TextStyles, under the name the filter capsule passes to Text's `style`: each is the
 * [ZDTextStyle] role of that name ([zdTextStyle]).
 */
object AppTextStyle {
    val Title: TextStyle
        @Composable get() = zdTextStyle(ZDTextStyle.Title)

    val Caption: TextStyle
        @Composable get() = zdTextStyle(ZDTextStyle.Caption)

    val Label: TextStyle
        @Composable get() = zdTextStyle(ZDTextStyle.Label)
}
