package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A round avatar of the given size: the initials in [content], centred in textStyle and textColor
 * on a circle of backgroundColor (the home card's owner avatar).
 */
@Composable
fun ProfileAvatar(
    content: AvatarInitials,
    size: Dp,
    textColor: Color,
    textStyle: TextStyle,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.size(size).background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = content.text, color = textColor, style = textStyle, maxLines = 1)
    }
}
