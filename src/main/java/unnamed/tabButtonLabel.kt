package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The label of a top-bar text button (SelectionComponents' tabButton / tabItem): the item's string resource in
 * [tint], tagged with the item's tag; a loading item shows the same small spinner as the icon items instead.
 */
@Composable
fun tabButtonLabel(item: SelectedTabItem, tint: Color) {
    if (item.isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(19.dp), strokeWidth = 2.5.dp)
    } else {
        Text(
            text = stringResource(item.text),
            modifier = Modifier.testTag(item.tag),
            color = tint,
        )
    }
}
