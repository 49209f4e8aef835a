package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The content of a top-bar icon button (SelectionComponents' tabButton): the loading spinner while the item loads,
 * else the icon item's drawable in [tint] (as tabItem draws it), reporting its position in the root to
 * [onPositioned] so a click reports where the icon sits. [alpha] is already applied by the button.
 */
@Composable
fun tabButtonIcon(item: FolderEntry2, alpha: Float, tint: Color, onPositioned: (Offset) -> Unit) {
    if (item.isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(19.dp), strokeWidth = 2.5.dp)
    } else if (item is ActionIcon) {
        Icon(
            painter = painterResource(item.icon),
            contentDescription = "This is " + item.description,
            modifier = Modifier
                .testTag(item.tag)
                .onGloballyPositioned { onPositioned(it.positionInRoot()) },
            tint = tint,
        )
    }
}
