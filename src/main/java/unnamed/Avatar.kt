package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A filter chip's initial-letter avatar (FilterChip: "an initial-letter avatar"): the letters of [image] centred on a
 * circle of [backgroundColor], as the tree's [ProfileAvatar] draws initials; the caller passes no text colour or style,
 * so the current content colour and text style apply.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    image: LetterFilter,
    size: Dp,
    backgroundColor: Color,
) {
    val letters = (image as FirstLetterFilter).letters // LetterFilter's only kind
    ProfileAvatar(AvatarInitials(letters), size, LocalContentColor.current, LocalTextStyle.current, backgroundColor, modifier)
}
