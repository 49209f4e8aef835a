package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The empty state's icon when nothing is there. */
val EmptyStateIcon: ImageVector
    get() = Icons.Outlined.Inbox

/** The empty state's icon when a search found nothing (the state that comes with an action). */
val EmptyStateActionIcon: ImageVector
    get() = Icons.Outlined.SearchOff

/**
 * Empty state with a [text] line: the optional [icon] above it and the optional [action] content below, both in
 * [color] (the message too), centred.
 */
@Composable
fun EmptyState(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.textSecondary,
    icon: ImageVector? = null,
    action: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, tint = color, modifier = Modifier.size(48.dp))
        }
        Text(text = text, color = color, textAlign = TextAlign.Center)
        action?.invoke()
    }
}
