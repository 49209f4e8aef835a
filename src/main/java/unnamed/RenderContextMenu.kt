package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller, ComposeContentLambda9, is named by nothing.

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.DropdownMenu

@Composable
fun renderContextMenu(
    modifier: Modifier = Modifier,
    box: Boolean,
    expanded: () -> Unit,
    onAddressClick: List<ZDMenuItem>,
    onNotificationClick: MenuColors = defaultMenuColors(),
    testTag: String = "zd_context_menu",
) {
    DropdownMenu(
        expanded = box,
        onDismissRequest = expanded,
        modifier = modifier.width(250.dp).testTag(testTag).menuContainer(),
        shape = RoundedCornerShape(26.dp),
        containerColor = onNotificationClick.containerColor,
    ) {
        // Items are drawn in list order. An empty list gives an empty menu.
        for (item in onAddressClick) {
            renderItemCard(Modifier, item, onNotificationClick)
        }
    }
}
