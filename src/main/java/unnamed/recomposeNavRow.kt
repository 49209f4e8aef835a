package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A settings row drawn as the menu row of its model, on the row's container colour. */
@Composable
fun recomposeNavRow(
    modifier: Modifier,
    model: SettingsRowModel,
    colors: SettingsRowColors,
) {
    ZDMenuRow(modifier = modifier.background(colors.containerColor), item = model.toMenuItem(), colors = colors.itemColors)
}
